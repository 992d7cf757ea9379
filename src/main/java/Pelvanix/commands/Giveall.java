/*
 * Gives a copy of the stack in the sender's hand to every other online player, dropping it at
 * their feet when their inventory has no empty slot. The sender keeps their own stack. Each online
 * player, the sender included, receives the announcement.
 */
package Pelvanix.commands;

import Pelvanix.main.main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Giveall implements CommandExecutor {

	private main plugin;
	public static String pre = "§f[§5§lSystem§f] ";
	public static String noperm = "§f[§5§lSystem§f] §cDu hast nicht genug rechte!";
	
	public Giveall() {
		plugin = plugin;
	}
	
	
@SuppressWarnings("deprecation")
@Override
public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
{
	if (!(sender instanceof Player)) 
	{
		sender.sendMessage("Du musst ein Spieler sein!");
		return true;
	}
	
	
	Player p = (Player) sender;
	
	if (!(p.hasPermission("system.giveall"))) 
	{
		p.sendMessage(noperm);
		return true;
	}
	
	
	// The hand getter is deprecated, which the suppression covers; an empty hand may show up as
	// null or AIR, and both are refused.
	ItemStack hand = p.getItemInHand();
	
	if ( (hand != null) && (hand.getType() != Material.AIR))
	{
		int amount = hand.getAmount();
		// The announcement uses the display name from the item's meta, not the material name.
		String name = hand.getItemMeta().getDisplayName();
		
		for (Player all : Bukkit.getOnlinePlayers())
		{
			
			all.sendMessage(pre + "§6Jeder Spieler hat §b" + amount + "§b " + name + "§6 erhalten!");
			
			// An identity comparison skips the sender, so holding 16 diamonds gives each other
			// player 16 while the sender still has 16.
			if (all != p) 
			{
				
				// firstEmpty returns -1 when no slot is free; then the whole stack is dropped
				// naturally at the player's location.
				if(all.getInventory().firstEmpty() == -1) 
				{
					all.getWorld().dropItemNaturally(all.getLocation(), hand);
					
				} else 
				{
					all.getInventory().addItem(hand);	
					
					
				}
			}
		} 
		return true;
	} 
	else 
	{
		p.sendMessage(pre + "§e Du musst ein Item in der Hand halten!");
	}
	
	return true;

}
	
	
}
