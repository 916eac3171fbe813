// Stand-in for the Bukkit API type of this name (not Bukkit's code): only what EasyCommands calls.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    boolean hasPermission(String name);
}
