/*
 * Sets up the plugin by preparing the message configuration, binding each command name to its
 * executor and registering the join listener. Config.setup runs first so every later Config.get
 * call has a file to work on. Defaults are added, merged into that file and saved before any
 * executor could read a message. The plugin instance, and with it the vanish list, is passed to
 * Vanish and JoinEvent.
 */
package com.braberen.easycommands;

import com.braberen.easycommands.commands.Feed;
import com.braberen.easycommands.commands.Fly;
import com.braberen.easycommands.commands.God;
import com.braberen.easycommands.commands.Heal;
import com.braberen.easycommands.commands.NightVision;
import com.braberen.easycommands.commands.Vanish;
import com.braberen.easycommands.events.JoinEvent;
import com.braberen.easycommands.files.Config;

import java.util.ArrayList;
import java.util.Objects;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class EasyCommands extends JavaPlugin {
    /**
     * List of players held on the plugin instance, reachable from other classes through the
     * instance given to Vanish and JoinEvent.
     */
    public ArrayList<Player> vanish_list = new ArrayList<>();
    @Override
    public void onEnable() {

        this.getConfig().options().copyDefaults();
        // Writes the bundled config.yml to the data folder only if no file exists there yet.
        saveDefaultConfig();

        Config.setup();
        // Each default fills only a key the file lacks. The -other texts are appended straight
        // after a player name, so their spacing matters: "Alex" plus "'s health has been refilled"
        // reads as one sentence.
        Config.get().addDefault("no-perm", "You are not allowed to use this command");
        Config.get().addDefault("no-player", "You are not a player");
        Config.get().addDefault("not-online", "is not online");
        Config.get().addDefault("h-refill", "Your health has been refilled");
        Config.get().addDefault("h-refill-other", "'s health has been refilled");
        Config.get().addDefault("h-full", "Your health is already full");
        Config.get().addDefault("h-full-other", "'s health is already full");
        Config.get().addDefault("f-refill", "Your food has been refilled");
        Config.get().addDefault("f-refill-other", "'s food has been refilled");
        Config.get().addDefault("f-full", "Your food is already full");
        Config.get().addDefault("f-full-other", "'s food is already full");
        Config.get().addDefault("fl-on", "You are free to fly");
        Config.get().addDefault("fl-on-other", " is free to fly");
        Config.get().addDefault("fl-off", "Fly has been disabled");
        Config.get().addDefault("fl-off-other", "'s fly has been disabled");
        Config.get().addDefault("nv-on", "Night vision has been turned on");
        Config.get().addDefault("nv-off", "Night vision has been turned off");
        Config.get().addDefault("nv-on-other", "night vision has been turned on");
        Config.get().addDefault("nv-off-other", "night vision has been turned off");
        Config.get().addDefault("god-on", "You are invulnerable now");
        Config.get().addDefault("god-on-other", "is invulnerable now");
        Config.get().addDefault("god-off", "You are no longer invulnerable");
        Config.get().addDefault("god-off-other", "is no longer invulnerable");
        Config.get().addDefault("vanish-on", "You are invisible now");
        Config.get().addDefault("vanish-on-other", "is invisible now");
        Config.get().addDefault("vanish-off", "You are no longer invisible");
        Config.get().addDefault("vanish-off-other", "is no longer invisible");


        // Copying defaults before saving writes the missing keys into the file and keeps any
        // values the server owner has already edited.
        Config.get().options().copyDefaults(true);
        Config.save();

        // getCommand returns null for a name not declared in plugin.yml, and requireNonNull then
        // throws, which stops enabling at this line.
        Objects.requireNonNull(getCommand("nv")).setExecutor(new NightVision());
        Objects.requireNonNull(getCommand("heal")).setExecutor(new Heal());
        Objects.requireNonNull(getCommand("feed")).setExecutor(new Feed());
        Objects.requireNonNull(getCommand("fly")).setExecutor(new Fly());
        Objects.requireNonNull(getCommand("ecreload")).setExecutor(new ecreload());
        Objects.requireNonNull(getCommand("god")).setExecutor(new God());
        Objects.requireNonNull(getCommand("vanish")).setExecutor(new Vanish(this));

        getServer().getPluginManager().registerEvents(new JoinEvent(this), this);
    }

    @Override
    public void onDisable() {

    }
}
