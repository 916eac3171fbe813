/*
 * Toggles night vision for the sender or a named online player under the nv or nightvision label,
 * guarded by the ec.nightvision permission. Unlike Fly and God it keeps no list. The state is read
 * from the player's active potion effects, so night vision from any other source counts as on and
 * gets removed. Console senders are refused before the permission check.
 */
package com.braberen.easycommands.commands;

import com.braberen.easycommands.files.Config;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.jetbrains.annotations.NotNull;

public class NightVision implements CommandExecutor {
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, String label, String[] args) {

        if (label.equalsIgnoreCase("nightvision") || label.equalsIgnoreCase("nv")) {
                if (!(sender instanceof Player)) {
                sender.sendMessage(ChatColor.BLUE + "[EasyC] " + ChatColor.WHITE + Config.get().getString("no-player"));
                return true;
            }

            Player player = (Player) sender;

            if (!player.hasPermission("ec.nightvision")) {
                player.sendMessage(ChatColor.BLUE + "[EasyC] " + ChatColor.WHITE + Config.get().getString("no-perm"));
            } else {
                if (args.length == 0) {
                    // Having the effect means it is turned off. removePotionEffect clears it
                    // whatever its remaining time or level.
                    if (player.hasPotionEffect(PotionEffectType.NIGHT_VISION)) {
                        player.removePotionEffect(PotionEffectType.NIGHT_VISION);
                        player.sendMessage(ChatColor.BLUE + "[EasyC] " + ChatColor.WHITE + Config.get().getString("nv-off"));
                    } else {
                        // Duration is in ticks: 99999 ticks at 20 per second last about 83
                        // minutes. Amplifier 1 is level II, and ambient and particles are both
                        // false, so no particles show.
                        player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 99999, 1, false, false));
                        player.sendMessage(ChatColor.BLUE + "[EasyC] " + ChatColor.WHITE + Config.get().getString("nv-on"));
                    }
                } else {
                    // Only args[0] is used, and any further arguments are ignored.
                    Player target = Bukkit.getPlayerExact(args[0]);
                    if (target == null) {
                        player.sendMessage(ChatColor.BLUE + "[EasyC] " + ChatColor.WHITE + args[0] + " " + Config.get().getString("not-online"));
                    } else {
                        if (target.hasPotionEffect(PotionEffectType.NIGHT_VISION)) {
                            target.removePotionEffect(PotionEffectType.NIGHT_VISION);
                            // The "'s " is added here, so the default text gives "Alex's night
                            // vision has been turned off".
                            player.sendMessage(ChatColor.BLUE + "[EasyC] " + ChatColor.WHITE + args[0] + "'s " + Config.get().getString("nv-off-other"));
                            target.sendMessage(ChatColor.BLUE + "[EasyC] " + ChatColor.WHITE + Config.get().getString("nv-off"));
                        } else {
                            target.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 99999, 1, false, false));
                            player.sendMessage(ChatColor.BLUE + "[EasyC] " + ChatColor.WHITE + args[0] + "'s " + Config.get().getString("nv-on-other"));
                            target.sendMessage(ChatColor.BLUE + "[EasyC] " + ChatColor.WHITE + Config.get().getString("nv-on"));
                        }
                    }
                }
            }
        return true;
        }
        return false;
    }
}
