/*
 * Clears chat for everyone lacking system.cc by flooding them with blank lines, then broadcasts
 * who cleared it. Senders without system.cc get messages.noperm from the config, with %Player%
 * replaced by their name.
 */
package Pelvanix.commands;

import Pelvanix.main.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChatClear implements CommandExecutor {
	private main plugin;
	public static String pre = "§f[§5§lSystem§f] ";
	public static String noperm = "§f[§5§lSystem§f] §cDu hast nicht genug rechte!";
	
	
	public ChatClear() {
		plugin = plugin;
		
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {	
		
		
		if(sender.hasPermission("system.cc") == false) {
			
			String msg = main.config.getString("messages.noperm");
			 msg = msg.replace("%Player%", sender.getName());
			 
			 sender.sendMessage(ChatColor.translateAlternateColorCodes('&', pre + msg));
			 
			 // Returning false here also makes Bukkit print the command's usage.
			 return false;
		}
		
		// Push old messages out of view for players without the bypass permission
		for(int i = 0; i < 105; i++) {
		// Each of the 105 rounds sends one blank line to every online player without system.cc;
		// with 3 such players that is 315 messages, while holders of system.cc keep their history.
		for (Player all:Bukkit.getOnlinePlayers()) {

			
			if (all.hasPermission("system.cc") == false) {
				
				all.sendMessage("");
				
			}
			

			}
		}
		
		// The broadcast reaches every player, including those whose chat was kept.
		Bukkit.broadcastMessage(pre+"Der Chat wurde von §a§l"+sender.getName()+"§f geleert");
		
		return true;
		
		

	}
	
	


}
