/*
 * Opens an ender-chest inventory for the sending player. With no arguments it opens their own,
 * which needs system.enderchest. With one name it opens an online player's chest, which
 * additionally needs system.enderchest.other. Console senders are refused.
 */
package Pelvanix.commands;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Enderchest implements CommandExecutor {

	public static String pre = "§f[§5§lSystem§f] ";
	public static ArrayList<UUID> enderchest = new ArrayList<>();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!(sender instanceof Player)) {
			sender.sendMessage("Du musst ein Spieler sein!");
			return true;
		}

		Player p = (Player) sender;

		if (!(p.hasPermission("system.enderchest"))) {
			p.sendMessage(pre + "§cDazu hast du keine Rechte!");
			return true;
		}

		if (args.length == 0) {
			// The live ender-chest inventory is opened, so items moved in the window change the
			// chest itself.
			p.openInventory(p.getEnderChest());
		} else if (args.length == 1) {
			// Reaching this check means system.enderchest already passed, so viewing another
			// player's chest needs both permissions.
			if (!(p.hasPermission("system.enderchest.other"))) {
				p.sendMessage(pre + "§cDazu hast du keine Rechte!");
				return true;
			}
			Player target = Bukkit.getPlayer(args[0]);
			if (target == null) {
				p.sendMessage(pre + "§cDieser Spieler ist nicht online!");
				return true;
			}

			p.openInventory(target.getEnderChest());
			p.sendMessage(pre + "§6 Du schaust nun in die Enderchest von " + target.getName() + "§6");
			enderchest.contains(p.getUniqueId());
		} else {
			p.sendMessage(pre + "§6 Verwendung: §e/" + label + "§6<Spieler>");
		}
		// Early refusals return true, but successful opens and the usage hint reach this false, so
		// Bukkit also prints usage.
		return false;
	}
}
