/*
 * Toggles permission to fly for the sender or for a named online player. The on/off state is not
 * read from the player but kept in a list owned by this executor. EasyCommands registers one Fly
 * instance, so every call shares that list. Console senders are refused, and every path returns
 * true, so Bukkit never shows the usage text.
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

public class Fly implements CommandExecutor {
    /**
     * Membership means this command last turned flight on. A player allowed to fly some other way
     * is not in the list, so the next toggle turns flight on.
     */
    private final ArrayList<Player> list_of_flying_people = new ArrayList<>();
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, String[] args) {

        if (sender instanceof Player) {
            Player player = (Player) sender;
           if (player.hasPermission("ec.fly")) {
                if (args.length == 0) {
                    // The toggle is decided by list membership, so each removal pairs with
                    // setAllowFlight(false) and each addition with true.
                    if (list_of_flying_people.contains(player)) {
                        list_of_flying_people.remove(player);
                        player.sendMessage(ChatColor.BLUE + "[EasyC] " + ChatColor.WHITE + Config.get().getString("fl-off"));
                        player.setAllowFlight(false);
                    } else {
                        list_of_flying_people.add(player);
                        player.sendMessage(ChatColor.BLUE + "[EasyC] " + ChatColor.WHITE + Config.get().getString("fl-on"));
                        player.setAllowFlight(true);
                    }
                } else {
                    // Only args[0] is used, and the result is null when no online player has that
                    // exact name.
                    Player target = Bukkit.getPlayerExact(args[0]);
                    if (target == null) {
                        player.sendMessage(ChatColor.BLUE + "[EasyC] " + ChatColor.WHITE + args[0] + " " + Config.get().getString("not-online"));
                    } else if (list_of_flying_people.contains(target)){
                        list_of_flying_people.remove(target);
                        player.sendMessage(ChatColor.BLUE + "[EasyC] " + ChatColor.WHITE + args[0] + Config.get().getString("fl-off-other"));
                        target.sendMessage(ChatColor.BLUE + "[EasyC] " + ChatColor.WHITE + Config.get().getString("fl-off"));
                        target.setAllowFlight(false);
                    } else {
                        list_of_flying_people.add(target);
                        // With the default text starting with a space, "Alex" gives "Alex is free
                        // to fly".
                        player.sendMessage(ChatColor.BLUE + "[EasyC] " + ChatColor.WHITE + args[0] + Config.get().getString("fl-on-other"));
                        target.sendMessage(ChatColor.BLUE + "[EasyC] " + ChatColor.WHITE + Config.get().getString("fl-on"));
                        target.setAllowFlight(true);
                    }
                }
            } else {
               player.sendMessage(ChatColor.BLUE + "[EasyC] " + ChatColor.WHITE + Config.get().getString("no-perm"));
            }
        } else {
            sender.sendMessage(ChatColor.BLUE + "[EasyC] " + ChatColor.WHITE + Config.get().getString("no-player"));
        }

        return true;
    }
}
