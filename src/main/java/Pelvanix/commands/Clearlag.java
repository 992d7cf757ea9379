package Pelvanix.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Monster;

public class Clearlag implements CommandExecutor {
	public static String pre = "§f[§5§lSystem§f] ";
	public static Boolean ClearLagTrue;

	public static void ClearLagTime() {
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (cmd.getName().equalsIgnoreCase("ClearLag")) {
			if (sender.hasPermission("system.clearlag")) {
				
				for (Entity entity : Bukkit.getWorld("world").getEntities()) {
					if (entity instanceof Item || entity instanceof Animals || entity instanceof Monster) {
						entity.remove();
					}
				}

				sender.sendMessage(pre + "§6Entitys wurden entfernt!");
				return false;
				
			}
		}
			return false;
		
	}

}
