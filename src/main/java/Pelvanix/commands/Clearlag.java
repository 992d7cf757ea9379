/*
 * Removes dropped items, animals and monsters from the world named "world". This happens on demand
 * through /clearlag, and every 6000 ticks once ClearLagTime has been called. Both paths go through
 * removeEntities, and only the timer path broadcasts.
 */
package Pelvanix.commands;

import Pelvanix.main.main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Monster;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Clearlag implements CommandExecutor {
	public static String pre = "§f[§5§lSystem§f] ";
	public static Boolean ClearLagTrue;

	// Every 5 minutes (6000 ticks) the same entities as /clearlag are removed.
	public static void ClearLagTime() {
		// The first run is 6000 ticks after scheduling, then every 6000 ticks until the task is
		// cancelled; each call to ClearLagTime starts its own timer.
		new BukkitRunnable() {

			@Override
			public void run() {
				removeEntities();
				Bukkit.broadcastMessage(pre + "§6Entitys wurden entfernt!");
			}
		}.runTaskTimer(JavaPlugin.getPlugin(main.class), 6000L, 6000L);
	}

	public static void removeEntities() {
		// Only the world named "world" is scanned; players match none of the three types and are
		// never removed.
		for (Entity entity : Bukkit.getWorld("world").getEntities()) {
			if (entity instanceof Item || entity instanceof Animals || entity instanceof Monster) {
				entity.remove();
			}
		}
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Without the name match or the permission, it falls through to false with no message, and
		// Bukkit shows the usage.
		if (cmd.getName().equalsIgnoreCase("ClearLag")) {
			if (sender.hasPermission("system.clearlag")) {
				
				removeEntities();

				sender.sendMessage(pre + "§6Entitys wurden entfernt!");
				return true;
				
			}
		}
			return false;
		
	}

}
