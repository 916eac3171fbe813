// Stand-in for the Bukkit API type of this name (not Bukkit's code): only what EasyCommands calls.
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
