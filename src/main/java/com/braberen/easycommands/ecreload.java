/*
 * Reloads the Config message file for any sender, ignoring label and arguments, then sends a plain
 * confirmation without the [EasyC] prefix.
 */
package com.braberen.easycommands;

import com.braberen.easycommands.files.Config;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.jetbrains.annotations.NotNull;

public class ecreload implements CommandExecutor {
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        Config.reload();
        sender.sendMessage("Config reloaded.");
        return true;
    }
}
