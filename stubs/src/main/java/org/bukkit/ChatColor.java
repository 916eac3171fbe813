// Stand-in for the Bukkit API type of this name (not Bukkit's code): only what EasyCommands calls.
package org.bukkit;

public enum ChatColor {
    BLUE('9'), WHITE('f');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
