/*
 * Opens a crafting window for a player sender who holds system.workbench and passes no arguments;
 * any argument gets a hint instead.
 */
package Pelvanix.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class workbench implements CommandExecutor {
	public static String pre = "§f[§5§lSystem§f] ";

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("Du musst ein Spieler sein!");
			return true;
		}
		Player player = (Player) sender;
		// Only the command named workbench acts; any other name returns true silently.
		if (cmd.getName().equalsIgnoreCase("workbench")) {

			if (player.hasPermission("system.workbench")) {

				if (args.length == 0) {
	
					// A null location with force set to true opens the crafting window without
					// needing a crafting table block.
					player.openWorkbench(null, true);
						
				} else {

						player.sendMessage(pre + "§6Versuchs mal mit /Workbench oder /Craft");
					
				}
				
					
					
				
			} else {
				player.sendMessage(pre + "§cDu hast nicht genug Rechte!");

			}
			
		}
		
	return true;	
	}

}
