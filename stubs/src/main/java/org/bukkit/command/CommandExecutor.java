// Stand-in of the Bukkit API (only what the plug-in calls), not the real one.
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
