// Stand-in of the Bukkit API (only what the plug-in calls), not the real one.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent extends ChatEvent {

	public AsyncPlayerChatEvent(Player player, String message, String format) {
		super(player, message, format);
	}
}
