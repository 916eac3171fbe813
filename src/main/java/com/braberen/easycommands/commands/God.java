/*
 * Toggles invulnerability for the sender or, given a name, for another online player, under the
 * god or godmode label and the ec.god permission. Like Fly, it decides on or off from a list held
 * by its single registered executor, not from the player's current state. It keeps that list in
 * step with setInvulnerable. Non-players are refused before the permission check.
 */
package com.braberen.easycommands.commands;

import com.braberen.easycommands.files.Config;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class God implements CommandExecutor {
    /**
     * Players this executor has made invulnerable. A player's entry is removed on the next toggle
     * for that player.
     */
    private final ArrayList<Player> god_list = new ArrayList<>();

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        // Labels other than these two return false, so Bukkit prints the usage text.
        if (label.equalsIgnoreCase("god") ||label.equalsIgnoreCase("godmode")) {
            if (!(sender instanceof Player)) {
                sender.sendMessage(ChatColor.BLUE + "[EasyC] " + ChatColor.WHITE + Config.get().getString("no-player"));
                return true;
            }

            Player player = (Player) sender;
                if (player.hasPermission("ec.god")) {
                if (args.length == 0) {
                    // A player not yet listed is added, told and made invulnerable. A listed
                    // player gets the reverse.
                    if (!god_list.contains(player)) {
                        god_list.add(player);
                        player.sendMessage(ChatColor.BLUE + "[EasyC] " + ChatColor.WHITE + Config.get().getString("god-on"));
                        player.setInvulnerable(true);
                    } else {
                        god_list.remove(player);
                        player.sendMessage(ChatColor.BLUE + "[EasyC] " + ChatColor.WHITE + Config.get().getString("god-off"));
                        player.setInvulnerable(false);
                    }
                } else {
                    Player target = Bukkit.getPlayerExact(args[0]);
                    if (target == null) {
                        player.sendMessage(ChatColor.BLUE + "[EasyC] " + ChatColor.WHITE + args[0] + " " + Config.get().getString("not-online"));
                    } else if (god_list.contains(target)) {
                        god_list.remove(target);
                        // Unlike Feed and Heal, a space follows the name here, so the default text
                        // yields "Alex is no longer invulnerable".
                        player.sendMessage(ChatColor.BLUE + "[EasyC] " + ChatColor.WHITE + args[0] + " " + Config.get().getString("god-off-other"));
                        target.sendMessage(ChatColor.BLUE + "[EasyC] " + ChatColor.WHITE + Config.get().getString("god-off"));
                        target.setInvulnerable(false);

                    } else {
                        god_list.add(target);
                        player.sendMessage(ChatColor.BLUE + "[EasyC] " + ChatColor.WHITE + args[0] + " " + Config.get().getString("god-on-other"));
                        target.sendMessage(ChatColor.BLUE + "[EasyC] " + ChatColor.WHITE + Config.get().getString("god-on"));
                        target.setInvulnerable(true);
                    }
                }
            } else {
                player.sendMessage(ChatColor.BLUE + "[EasyC] " + ChatColor.WHITE + Config.get().getString("no-perm"));
            }
        return true;
        }
        return false;
    }
}
