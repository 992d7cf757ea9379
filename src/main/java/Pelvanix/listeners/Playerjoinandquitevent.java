/*
 * Replaces join and quit broadcasts with the player's rank prefix and name, and reformats chat.
 * Rank comes from the first permission held in the order Owner, Admin, Moderator, Dev, Supporter,
 * Premium, otherwise the plain player prefix. Each message is the prefix.join or prefix.leave
 * text, then that rank's text from main.config, then the name, with ampersand color codes
 * translated.
 */
package Pelvanix.listeners;

import Pelvanix.main.main;

import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Playerjoinandquitevent implements Listener {

	private  main plugin;

	public Playerjoinandquitevent(main plugin) {
		this.plugin = plugin;
	} 

	@EventHandler
	public void onJoin(PlayerJoinEvent e) throws IOException {
 
		Player p = e.getPlayer();

		// The order sets precedence: a player holding both Prefix.Owner and Prefix.Admin gets the
		// owner prefix.
		if(p.hasPermission("Prefix.Owner")) {
			e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', 
					main.config.getString("prefix.join") + main.config.getString("prefix.owner") + p.getName()));
		} else if(p.hasPermission("Prefix.Admin")) {
			e.setJoinMessage(ChatColor.translateAlternateColorCodes('&',
					main.config.getString("prefix.join") + main.config.getString("prefix.admin") + p.getName()));
		} else if(p.hasPermission("Prefix.Moderator")) {
			e.setJoinMessage(ChatColor.translateAlternateColorCodes('&',
					main.config.getString("prefix.join") + main.config.getString("prefix.mod") + p.getName()));
		} else if(p.hasPermission("Prefix.Dev")) {
			e.setJoinMessage(ChatColor.translateAlternateColorCodes('&',
					main.config.getString("prefix.join") + main.config.getString("prefix.dev") + p.getName()));
		} else if(p.hasPermission("Prefix.Supporter")) {
			e.setJoinMessage(ChatColor.translateAlternateColorCodes('&',
					main.config.getString("prefix.join") + main.config.getString("prefix.sup") + p.getName()));
		} else if(p.hasPermission("Prefix.Premium")) {
			e.setJoinMessage(ChatColor.translateAlternateColorCodes('&',
					main.config.getString("prefix.join") + main.config.getString("prefix.prem") + p.getName()));
		} else {
			// Players holding none of the six permissions land here.
			e.setJoinMessage(ChatColor.translateAlternateColorCodes('&',
					main.config.getString("prefix.join") + main.config.getString("prefix.player") + p.getName()));
		}
	} 

	@EventHandler
	public void onQuit(PlayerQuitEvent e) throws IOException {
  
		Player p = e.getPlayer();

		// Same order as onJoin, so a player's quit rank matches their join rank.
		if(p.hasPermission("Prefix.Owner")) {
			e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', 
					main.config.getString("prefix.leave") + main.config.getString("prefix.owner") + p.getName()));
		} else if(p.hasPermission("Prefix.Admin")) {
			e.setQuitMessage(ChatColor.translateAlternateColorCodes('&',
					main.config.getString("prefix.leave") + main.config.getString("prefix.admin") + p.getName()));
		} else if(p.hasPermission("Prefix.Moderator")) {
			e.setQuitMessage(ChatColor.translateAlternateColorCodes('&',
					main.config.getString("prefix.leave") + main.config.getString("prefix.mod") + p.getName()));
		} else if(p.hasPermission("Prefix.Dev")) {
			e.setQuitMessage(ChatColor.translateAlternateColorCodes('&',
					main.config.getString("prefix.leave") + main.config.getString("prefix.dev") + p.getName()));
		} else if(p.hasPermission("Prefix.Supporter")) {
			e.setQuitMessage(ChatColor.translateAlternateColorCodes('&',
					main.config.getString("prefix.leave") + main.config.getString("prefix.sup") + p.getName()));
		} else if(p.hasPermission("Prefix.Premium")) {
			e.setQuitMessage(ChatColor.translateAlternateColorCodes('&',
					main.config.getString("prefix.leave") + main.config.getString("prefix.prem") + p.getName()));
		} else {
			e.setQuitMessage(ChatColor.translateAlternateColorCodes('&',
					main.config.getString("prefix.leave") + main.config.getString("prefix.player") + p.getName()));
		}
	}
	@SuppressWarnings("deprecation") @EventHandler
	public void onChat(PlayerChatEvent event) {
		Player player = event.getPlayer();
		String Msg = event.getMessage();
		// The message is written into the format itself, so each % is doubled to survive the
		// format's String.format step: 50% is stored as 50%% and shown as 50%. Text set on the
		// event after this handler is not shown, because the format no longer holds the message
		// placeholder.
		event.setFormat(ChatColor.GRAY + player.getName() + ChatColor.GOLD + " >> " + ChatColor.GRAY + Msg.replace("%", "%%"));

	}
	public void onChat2(AsyncPlayerChatEvent e) {
		// Applies the same ampersand translation as Chatcolor, then sends the sender the event's
		// current format string.
		if(e.getPlayer().hasPermission("system.color")) {
			e.setMessage(ChatColor.translateAlternateColorCodes('&', e.getMessage()));
		}
		e.getPlayer().sendMessage(e.getFormat());
	}
}
