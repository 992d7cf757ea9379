/*
 * Refuses login to players whose name is a key in main.cfg. The kick message calls the ban
 * permanent, shows the value stored under that key as the issuer and adds the configured
 * ban.teamspeak value.
 */
package Pelvanix.listeners;

import Pelvanix.main.main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class Ban_LIS implements Listener {
	
	

	@EventHandler
	public void onLogin(PlayerLoginEvent e) {
	 if (main.cfg.contains(e.getPlayer().getName())) {
			e.disallow(PlayerLoginEvent.Result.KICK_OTHER, "§cDu bist von §adiesem Server §cgebannt! \n"
		+ "§aLänge§7: §4PERMANENT \n" 
					+ "§aBannersteller§7: §4" + main.cfg.getString(e.getPlayer().getName()) + " \n\n"
							+ "\n§7Du kannst einen Entbannungsantrag auf unserem "
							+"TeamSpeak " + main.cfg.getString("ban.teamspeak") + " erstellen!");
			}
	}

}
