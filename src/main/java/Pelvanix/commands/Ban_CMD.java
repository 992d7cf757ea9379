/*
 * Bans an online player: the target's name is stored as a key in the shared config `main.cfg`,
 * with the banning player's name as its value, then saved, and the target is kicked with a
 * permanent-ban message. Unban_CMD deletes that same key. Only player senders holding system.ban
 * act; console senders and wrong argument counts get no reply.
 */
package Pelvanix.commands;

import Pelvanix.main.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Ban_CMD implements CommandExecutor {
	
	private main plugin;
	public static String pre = "§f[§5§lSystem§f] ";
	public static String noperm = "§f[§5§lSystem§f] §cDu hast nicht genug rechte!";
	
	public Ban_CMD() {
		plugin = plugin;
	}


	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {	
		
		if(sender instanceof Player) {
			Player p = (Player) sender;
			
			
			if (p.hasPermission("system.ban")) {
				
				if(args.length == 1) {
					Player target = Bukkit.getPlayer(args[0]);
					
					if(target != null) {
						
						// The key is the target's name as the server reports it, not the typed
						// argument; the entry is written and saved before the kick happens.
						main.cfg.set(target.getName(), p.getName());
						main.save();
						
					// The appeal hint is read from ban.teamspeak in the same config, and any &
					// colour codes in it are translated.
					target.kickPlayer("§cDu wurdest von §adiesem Server §cgebannt! " + "\n"
			 				+ "§aLänge§7: §4" + "PERMANENT" + " \n" + "§aBannersteller§7: §4" + p.getName() + " \n"
			 				 + "\n\n" + "§7Du kannst einen Entbannungsantrag auf unserem TeamSpeak "
			 				 + ChatColor.translateAlternateColorCodes('&', main.cfg.getString("ban.teamspeak") + " erstellen!"));
			 		p.sendMessage(pre + "§6Du hast den Spieler §c" + target.getName() + " §6gebannt");
					} else {
						p.sendMessage(pre + "§cDer Spieler §6" + args[0] + " §cist nicht online");
					}
						
		}
				
			
			} else {
				
				p.sendMessage(noperm);
				
			}
		}
		
		
		
		// Every path returns true, so Bukkit never adds the command's usage text.
		return true;
	
	

	}
	
}
