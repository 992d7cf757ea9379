/*
 * Opens an online player's inventory window for the sending player, who needs system.invsee and
 * must give exactly one name. A wrong argument count or a missing permission sends
 * messages.invseewrong or messages.noperm from the config, with %Player% replaced and & codes
 * translated. Console senders get nothing, and every path returns true.
 */
package Pelvanix.commands;

import Pelvanix.main.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class invsee implements CommandExecutor {
	private main plugin;
	public static String pre = "§f[§5§lSystem§f] ";
	public static String noperm = "§f[§5§lSystem§f] §cDu hast nicht genug rechte!";
	
	
	public invsee() {
		plugin = plugin;
		
	}

    public boolean onCommand(CommandSender sender, Command cmd, String lable, String[] args) {
    	
    	if(sender instanceof Player) {
    		Player p = (Player) sender;
    		
    		if(p.hasPermission("system.invsee")) {
    			
    			if (args.length == 1) {
    				
    				Player target = Bukkit.getPlayer(args[0]);
    				
    				if (target == null) {
    					p.sendMessage(pre + "§cSpieler §6" + args[0] + "§c konnte nicht gefunden werden!");
    					return true;
    				}
    				// The target's live player inventory is opened, so changes made in the window
    				// apply to the target.
    				p.openInventory(target.getInventory());
    				
    			} else {
    				
    				String msg = main.config.getString("messages.invseewrong");
    				// %Player% is replaced with the viewer's own name, not the requested player's.
    				msg = msg.replace("%Player%", p.getName());
    				
    				p.sendMessage(ChatColor.translateAlternateColorCodes('&', pre + msg));
    				
    			}
    			
    		} else {
    			
    			String msg = main.config.getString("messages.noperm");
				 msg = msg.replace("%Player%", p.getName());
				 
				 p.sendMessage(ChatColor.translateAlternateColorCodes('&', pre + msg));
    		}
    		
    	}
    	
    	
    	
    	return true;
    }
	
}
