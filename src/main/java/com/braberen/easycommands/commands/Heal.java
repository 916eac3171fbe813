/*
 * Refills health to 20 for the sender or, given a name, for another online player, and tells both
 * of them the outcome. It has the same shape as Feed: a label check, a player-only check, the
 * ec.heal permission, then the self or target branch. Messages come from Config behind the blue
 * "[EasyC] " prefix.
 */
package com.braberen.easycommands.commands;

import com.braberen.easycommands.files.Config;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class Heal implements CommandExecutor {
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, String label, String[] args) {



        // Returning false for other labels lets Bukkit show the usage text.
        if (label.equalsIgnoreCase("heal")) {
            if (!(sender instanceof Player)) {
                sender.sendMessage(ChatColor.BLUE + "[EasyC] " + ChatColor.WHITE + Config.get().getString("no-player"));
                return true;
            }

            Player player = (Player) sender;
            if (sender.hasPermission("ec.heal")) {
                if (args.length == 0) {
                    // Health is a double, so any value below 20, such as 19.5, counts as missing
                    // and is set to exactly 20.
                    if (player.getHealth() < 20) {
                        player.setHealth(20);
                        player.sendMessage(ChatColor.BLUE + "[EasyC] " + ChatColor.WHITE + Config.get().getString("h-refill"));
                    } else if (player.getHealth() >= 20){
                        player.sendMessage(ChatColor.BLUE + "[EasyC] " + ChatColor.WHITE + Config.get().getString("h-full"));
                    }
                } else {
                    // Only the first argument is looked up, and null means no online player has
                    // that exact name.
                    Player target = Bukkit.getPlayerExact(args[0]);
                    if (target == null) {
                        player.sendMessage(ChatColor.BLUE + "[EasyC] " + ChatColor.WHITE + args[0] + " " + Config.get().getString("not-online"));
                    } else if (target.getHealth() < 20) {
                        target.setHealth(20);
                        // The name is joined with no space, as in "Alex" plus "'s health has been
                        // refilled".
                        player.sendMessage(ChatColor.BLUE + "[EasyC] " + ChatColor.WHITE + args[0]  + Config.get().getString("h-refill-other"));
                        target.sendMessage(ChatColor.BLUE + "[EasyC] " + ChatColor.WHITE + Config.get().getString("h-refill"));
                    } else if (target.getHealth() >= 20) {
                        player.sendMessage(ChatColor.BLUE + "[EasyC] " + ChatColor.WHITE + args[0] + Config.get().getString("h-full-other"));
                        target.sendMessage(ChatColor.BLUE + "[EasyC] " + ChatColor.WHITE + Config.get().getString("h-full"));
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
