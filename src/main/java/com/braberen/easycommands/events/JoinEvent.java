/*
 * When a player joins, hides from that player each player held in the plugin's vanish_list, so
 * players already vanished stay unseen by anyone who joins after them.
 */
package com.braberen.easycommands.events;

import com.braberen.easycommands.EasyCommands;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinEvent implements Listener {

    EasyCommands plugin;
    public JoinEvent(EasyCommands plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        for (Player vanished : plugin.vanish_list) {
            event.getPlayer().hidePlayer(plugin, vanished);
        }
    }
}
