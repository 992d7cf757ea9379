/*
 * For senders with the system.color permission, turns ampersand color codes in chat messages into
 * Minecraft color codes before delivery.
 */
package Pelvanix.listeners;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Chatcolor implements Listener{

	@EventHandler
	public void onChat2(AsyncPlayerChatEvent e) {
		if(e.getPlayer().hasPermission("system.color")) {
			e.setMessage(ChatColor.translateAlternateColorCodes('&', e.getMessage()));
		}
	}
}
