/*
 * Toggles a player's name in the public static god list when they run /god with no arguments and
 * hold system.god. The list stores names, so an entry follows the name rather than the UUID. Any
 * argument leaves the list unchanged and sends a usage hint.
 */
package Pelvanix.commands;

import Pelvanix.main.main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class God implements CommandExecutor {
	private main plugin;
	public static String pre = "§f[§5§lSystem§f] ";
	public static String noperm = "§f[§5§lSystem§f] §cDu hast nicht genug rechte!";
	public static ArrayList<String> god = new ArrayList<>();
		
	public God() {
		plugin = plugin;
		
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (!(sender instanceof Player)) {
			sender.sendMessage("Du musst ein Spieler sein!");
			return true;
		}
		Player p = (Player) sender;
		
		if(p.hasPermission("system.god")) {
			
			if (args.length == 0) {
			
				
				// Present names are removed and absent ones added, so two calls in a row restore
				// the starting state.
				if (god.contains(p.getName())) {
					
					god.remove(p.getName());
					p.sendMessage("§6Du bist nun nicht mehr im Godmode!");
					
				} else {
					 god.add(p.getName());
					 p.sendMessage("§6Du bist nun im Godmode");
					
				}
		
			} else {
				
				 String msg = main.config.getString("messages.Godwrong");
				 msg = msg.replace("%Player%", p.getName());		
				// Any non-zero argument count ends here with the fixed hint.
				p.sendMessage("§7<&c/God&7>");
				
			}
		
		
		
	} else {
		
		p.sendMessage(noperm);
		
	}
		// Successful toggles return false, so Bukkit also prints usage; only the console refusal
		// returns true.
		return false;
	

	}
	
}
