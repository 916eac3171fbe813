/*
 * Toggles whether a player is hidden from everyone online, either the sender or a named target,
 * with the plugin's shared vanish_list as the only record of who is hidden. The handler checks the
 * label, then that the sender is a player holding ec.vanish, then flips the state: hide from each
 * online player, add to the list and apply invisibility, or the reverse. Every reply is a Config
 * string behind a coloured tag.
 */
package com.braberen.easycommands.commands;

import com.braberen.easycommands.EasyCommands;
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

/**
 * The stored plugin gives access to vanish_list and is passed as the owner to each hidePlayer and
 * showPlayer call.
 */
public class Vanish implements CommandExecutor {

    EasyCommands plugin;
    public Vanish(EasyCommands plugin){
        this.plugin = plugin;
    }
	
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
    	Player player;
        // Any other label returns false so Bukkit prints the usage text; every handled path, even
        // a refusal, returns true.
        if(label.equalsIgnoreCase("vanish")) {
            if (sender instanceof Player){
            	player = (Player) sender;
            	if(player.hasPermission("ec.vanish")) {
            		 if(args.length == 0) {
                     	// Membership in vanish_list alone decides the direction; whether the
                     	// player is actually hidden or invisible is not checked.
                     	if(plugin.vanish_list.contains(player)) {
                     		// Only players online right now are affected; anyone joining later is
                     		// not hidden from here.
                     		for(Player players : Bukkit.getOnlinePlayers()) {
                     			players.showPlayer(plugin, player);
                     		}
                     		plugin.vanish_list.remove(player);
                     		player.sendMessage(ChatColor.BLUE+"[EasyC] "+ChatColor.WHITE+Config.get().getString("vanish-off"));
       	                    player.removePotionEffect(PotionEffectType.INVISIBILITY);
                     	}else {
                     		for(Player players : Bukkit.getOnlinePlayers()) {
                     			players.hidePlayer(plugin, player);
                     		}
                     		plugin.vanish_list.add(player);
                     		player.sendMessage(ChatColor.BLUE+"[EasyC] "+ChatColor.WHITE+Config.get().getString("vanish-on"));
       	                    // 99999 ticks at 20 per second is about 83 minutes; amplifier 1, and
       	                    // both false flags mean no ambient marker and no particles.
       	                    player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 99999, 1, false, false));
                     	}
                     }else {
                     	// The name must match exactly, so a partial name gets the not-online
                     	// reply; any arguments after the first are ignored.
                     	Player target = Bukkit.getPlayerExact(args[0]);
                     	if(target == null) {
                     		player.sendMessage(ChatColor.BLUE+"[EasyC] "+ChatColor.WHITE+args[0]+" "+Config.get().getString("not-online"));
                     	}else {
                     		if(plugin.vanish_list.contains(target)) {
                         		for(Player players : Bukkit.getOnlinePlayers()) {
                         			players.showPlayer(plugin, target);
                         		}
                         		plugin.vanish_list.remove(target);
                         		// The sender gets the message naming the target, and the target
                         		// gets the plain one, so a player naming themselves receives both.
                         		player.sendMessage(ChatColor.BLUE+"[EasyC] "+ChatColor.WHITE+args[0]+" "+Config.get().getString("vanish-off-other"));
                         		target.sendMessage(ChatColor.BLUE+"[EasyC] "+ChatColor.WHITE+Config.get().getString("vanish-off"));
           	                    target.removePotionEffect(PotionEffectType.INVISIBILITY);
                         	}else {
                         		for(Player players : Bukkit.getOnlinePlayers()) {
                         			players.hidePlayer(plugin, target);
                         		}
                         		plugin.vanish_list.add(target);
                         		player.sendMessage(ChatColor.BLUE+"[EasyC] "+ChatColor.WHITE+args[0]+" "+Config.get().getString("vanish-on-other"));
                         		target.sendMessage(ChatColor.BLUE+"[EasyC] "+ChatColor.WHITE+Config.get().getString("vanish-on"));
           	                    target.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 99999, 1, false, false));
                         	}
                     	}
                     	
                     }
            	}else {
            		player.sendMessage(ChatColor.BLUE+"[EasyC] "+ChatColor.WHITE+Config.get().getString("no-perm"));
            	}
            }else {
            	// Console cannot vanish anyone, even with a name, because the player check comes
            	// first.
            	sender.sendMessage(ChatColor.BLUE+"[EasyC] "+ChatColor.WHITE+Config.get().getString("no-player"));
            }
        }else {
            return false;
        }
        return true;
    }
}
