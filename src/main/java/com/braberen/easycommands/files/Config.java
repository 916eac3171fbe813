/*
 * Holds one static messages.yml configuration shared by every caller. setup creates the file in
 * the plug-in's data folder when it is absent and loads it, get returns the loaded copy, save
 * writes it back and reload rereads the file. setup must run first, because the others use the
 * file and configuration it sets.
 */
package com.braberen.easycommands.files;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config {
    private static File file;
    private static FileConfiguration messages;

    public static void setup() {
        // getPlugin("EasyCommands") must already return the plug-in here, or this line throws a
        // NullPointerException.
        file = new File(Bukkit.getServer().getPluginManager().getPlugin("EasyCommands").getDataFolder(), "messages.yml");
        if (!file.exists()) {
            try {
                // createNewFile throws if the data folder does not exist yet; the trace is printed
                // and loading still goes ahead.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        messages = YamlConfiguration.loadConfiguration(file);
    }

    public static FileConfiguration get() {
        return messages;
    }

    public static void save() {
        try {
            messages.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void reload() {
        messages = YamlConfiguration.loadConfiguration(file);
    }
}
