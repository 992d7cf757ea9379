/*
 * Shows or sets an online player's money, gated by system.ecoshow. With one argument it reports
 * the balance Readfile returns for the target's name. With two it parses an int, puts it on the
 * scoreboard objective main.obj, and writes it with Createfile, so the score and the file agree.
 * Every path ends by returning false.
 */
package Pelvanix.commands;

import Pelvanix.commands.program.Createfile;
import Pelvanix.commands.program.Readfile;
import Pelvanix.main.main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class EcoSet implements CommandExecutor {

	public static String pre = "§f[§5§lSystem§f] ";
	public static String noperm = "§f[§5§lSystem§f] §cDu hast nicht genug rechte!";
	private main plugin;
	/**
	 * Holds the amount parsed in the two-argument form; it is assigned before each use.
	 */
	int amount;
	
	public EcoSet() {
		plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		
		if (sender.hasPermission("system.ecoshow")) {
		
		if (args.length == 1) {

			Player target = Bukkit.getPlayer(args[0]);
			
			if(target != null) 
			{
				sender.sendMessage(pre + "§6Geld von §a" + target.getName() + "§6: §a"+ Readfile.readFile(target.getName()) +"§6§l $");
					}
				else 
			{
				sender.sendMessage(pre + "§cSpieler §6" + args[0] + "§c konnte nicht gefunden werden!");
					}

				}
		else if (args.length == 2) {
			
			Player target = Bukkit.getPlayer(args[0]);
			if (target != null) {
				try {
					// "/eco Alex 250" stores 250; "abc" or a number outside the int range prints
					// the usage text; a negative such as -5 parses and is stored as is.
					amount = Integer.parseInt(args[1]);
				} catch (NumberFormatException e) {
					sender.sendMessage(pre + "§cBenutzte: /eco [spieler] <amount> um das Geld eines Spieler zu setzten ODER /eco [Spieler] Um zu sehen wie viel geld ein Speler hat!");
					return false;
				}
				// The score and the file are keyed by args[0] as typed, while the reply messages
				// use target.getName().
				main.obj.getScore(args[0]).setScore(amount);
				Createfile.openwriteclose(args[0], amount);
				target.sendMessage(pre + "§6Dein Geld wurde zu §a" + amount + "§a $ §6gesetzt!");
				sender.sendMessage(pre + "§6Das Geld von §a" + args[0] + "§6 wurde zu §a" + amount + "§6gesetzt!");
				
			} else {
				sender.sendMessage(pre + "§cSpieler §6" + args[0] + "§c konnte nicht gefunden werden!");
			}
			
		} else {
			
			sender.sendMessage(pre + "§cBenutzte: /eco [spieler] <amount> um das Geld eines Spieler zu setzten ODER /eco [Spieler] Um zu sehen wie viel geld ein Speler hat!");
			
		}
		
	} else 
	{
		sender.sendMessage(noperm);
	}
		// Bukkit also prints the command's usage after every path that reaches here.
		return false;
	}

}
