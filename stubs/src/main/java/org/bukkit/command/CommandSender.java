// Stand-in of the Bukkit API (only what the plug-in calls), not the real one.
package org.bukkit.command;

public interface CommandSender {

	String getName();

	boolean hasPermission(String permission);

	void sendMessage(String message);
}
