/*
 * Transfers money by updating both the scoreboard objective main.obj and the per-player values
 * that Readfile reads and Createfile writes. First there must be exactly two arguments, the second
 * a valid int. Then the sender needs system.pay and the target must be online. A player sender
 * must pay at least 1, must not pay themselves, and must hold at least the amount. A non-player
 * sender only credits the target, with no debit and no range check.
 */
package Pelvanix.commands;

import Pelvanix.commands.program.Createfile;
import Pelvanix.commands.program.Readfile;
import Pelvanix.main.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Pay implements CommandExecutor{
	public static String pre = "§f[§5§lSystem§f] ";
	/**
	 * The amount is static, so it is shared by every call to this command.
	 */
	public static int amount;
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
	
		if (args.length == 2) {
			try {
				// Parsing here only validates the input; the value is parsed again where it is
				// used.
				Integer.parseInt(args[1]);
			} catch (NumberFormatException e) {
				sender.sendMessage("§cBenutze: /pay [player] <amount>");
				return false;
			}
			Player target = Bukkit.getPlayer(args[0]);

			if (sender.hasPermission("system.pay"))  {
			
			
			if (target != null) {
				
				if(sender instanceof Player) {
					Player player  = (Player) sender;
					

					
					// Zero and negative amounts go to messages.paynegative instead.
					if ( Integer.parseInt(args[1]) >= 1)
					{
						
						// An identity comparison blocks paying oneself, which replies with
						// messages.payyourself.
						if (target != player) 
						{
							amount = Integer.parseInt(args[1]);
							// With 100 stored and a payment of 30, the check passes (100 is not
							// below 30); a payment of 120 stops here with no change.
							if (Readfile.readFile(sender.getName()) < amount)
							{
								sender.sendMessage(pre+"§cDu hast nicht genug Geld!");
								return false;
							}
							// The scores are set first, then the files; each value is computed
							// from a fresh file read that is still unchanged at that point. The
							// sender's score becomes 100−30=70 and the file written later is also
							// 70.
							main.obj.getScore(args[0]).setScore(Readfile.readFile(args[0])+amount);
							
							
							try 
							{
								// Pauses the command's thread for 100 ms between the two score
								// updates; an interrupt is only printed and the transfer
								// continues.
								Thread.sleep(100);
							} 
							catch (InterruptedException e) 
							{
								e.printStackTrace();
							}
							main.obj.getScore(sender.getName()).setScore(Readfile.readFile(sender.getName())-amount);
							Createfile.openwriteclose(args[0], Readfile.readFile(args[0])+amount);
							Createfile.openwriteclose(sender.getName(), Readfile.readFile(sender.getName())-amount);
							target.sendMessage(pre+"§6Dir wurde §a§l$ "+amount+"§6 von §a"+player.getName()+"§6 gezahlt!");
							sender.sendMessage(pre+"§6Du hast §a"+target.getName()+" §a§l$ "+amount+"§6 bezahlt!");
						} 
						else
						{
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', pre + main.config.getString("messages.payyourself")));
						}
					} 
					
					else 
					{
						 String msg = main.config.getString("messages.paynegative");
						 sender.sendMessage(ChatColor.translateAlternateColorCodes('&', pre+msg));
					}
					
					
					
				} else {
					// The console path credits any parsed int, negatives included, and debits no
					// one.
					amount = Integer.parseInt(args[1]);
					
					main.obj.getScore(args[0]).setScore(Readfile.readFile(args[0])+amount);
					Createfile.openwriteclose(args[0], Readfile.readFile(args[0])+amount);
				target.sendMessage("§6Dir wurde §a§l$ "+amount+"§6 von §a§a&ke§b&kk§c&kv§d&kg§6bezahlt!");
				sender.sendMessage("§6Du hast §a"+target.getName()+" §a§l$ "+amount+"§6 gezahlt!");
				}	
			}
			else {
				sender.sendMessage("§cSpieler §6"+args[0]+"§c konnte nicht gefunden werden!");
			}
			
	}
			else
			{
				 // This refusal reads config.noperm rather than a messages.* key.
				 sender.sendMessage(ChatColor.translateAlternateColorCodes('&', pre + main.config.getString("config.noperm")));
			}
	} else
	{
		sender.sendMessage("§cBenutze: /pay [player] <amount>");	
	}
		// Every path that gets this far returns false, so Bukkit also prints usage.
		return false;
	
	}

	
}
