/*
 * Refills the hunger bar to 20, either for the player who ran the command or, given a name, for
 * another online player, and reports the result to both. Only players may use it, and the single
 * ec.feed permission covers both forms. Each reply is the blue "[EasyC] " prefix followed by a
 * text read from Config.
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

public class Feed implements CommandExecutor {
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, String label, String[] args) {



        // Any other label returns false, which makes Bukkit show the command's usage text.
        if (label.equalsIgnoreCase("feed")) {
            if (!(sender instanceof Player)) {
                sender.sendMessage(ChatColor.BLUE + "[EasyC] " + ChatColor.WHITE + Config.get().getString("no-player"));
                return true;
            }

            Player player = (Player) sender;
            if (sender.hasPermission("ec.feed")) {
                if (args.length == 0) {
                    // 20 is a full food bar. A level above 20 matches neither branch, so nothing
                    // is sent.
                    if (player.getFoodLevel() < 20) {
                        player.setFoodLevel(20);
                        player.sendMessage(ChatColor.BLUE + "[EasyC] " + ChatColor.WHITE + Config.get().getString("f-refill"));
                    } else if (player.getFoodLevel() == 20){
                        player.sendMessage(ChatColor.BLUE + "[EasyC] " + ChatColor.WHITE + Config.get().getString("f-full"));
                    }
                } else {
                    // Only args[0] is used. getPlayerExact matches a whole name, not a prefix, and
                    // returns null when nobody online has it.
                    Player target = Bukkit.getPlayerExact(args[0]);
                    if (target == null) {
                        player.sendMessage(ChatColor.BLUE + "[EasyC] " + ChatColor.WHITE + args[0] + " " + Config.get().getString("not-online"));
                    } else if (target.getFoodLevel() < 20) {
                        // The typed name is joined with no space, so "Alex" and "'s food has been
                        // refilled" give "Alex's food has been refilled".
                        player.sendMessage(ChatColor.BLUE + "[EasyC] " + ChatColor.WHITE + args[0] + Config.get().getString("f-refill-other"));
                        target.sendMessage(ChatColor.BLUE + "[EasyC] " + ChatColor.WHITE + Config.get().getString("f-refill"));
                        target.setFoodLevel(20);
                    } else if (target.getFoodLevel() >= 20) {
                        player.sendMessage(ChatColor.BLUE + "[EasyC] " + ChatColor.WHITE + args[0] + Config.get().getString("f-full-other"));
                        target.sendMessage(ChatColor.BLUE + "[EasyC] " + ChatColor.WHITE + Config.get().getString("f-full"));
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
