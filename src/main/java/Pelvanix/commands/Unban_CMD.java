/*
 * Lifts a ban by deleting the entry for the given name from the shared config that Ban_CMD writes,
 * then saving it. Only player senders holding system.unban act, and the name is looked up exactly
 * as typed. A wrong argument count or a console sender gets no reply.
 */
package Pelvanix.commands;

import Pelvanix.main.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Unban_CMD implements CommandExecutor {
	
		private main plugin;
		public static String pre = "§f[§5§lSystem§f] ";
		public static String noperm = "§f[§5§lSystem§f] §cDu hast nicht genug rechte!";
		
		
		public Unban_CMD() {
			plugin = plugin;
		}


		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {	
			
			if(sender instanceof Player) {
				Player p = (Player) sender;
				
				if(p.hasPermission("system.unban")) {
					if(args.length == 1) {
						
						// Ban_CMD stored keys under the player's reported name, so the argument
						// has to match that key.
						if(main.cfg.contains(args[0])) {
							
							String path = args[0];
							// The value is cleared and saved straight away, so the change reaches
							// the stored file before the confirmation is sent.
							main.cfg.set(path, null);
							main.save();
					        p.sendMessage(pre + "§6Du hast den Spieler §c" + args[0] + " §6entgebannt");
						} else {
							p.sendMessage(pre + "§cDer Spieler §6" + args[0] + " §cist nicht gebannt");
								
						 
						}
						
				} 
					
				} else {
					p.sendMessage(noperm);
				}
				
			}
			
			return true;
		}

}
