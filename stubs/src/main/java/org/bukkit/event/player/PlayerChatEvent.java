// Stand-in of the Bukkit API (only what the plug-in calls), not the real one.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerChatEvent extends ChatEvent {

	public PlayerChatEvent(Player player, String message, String format) {
		super(player, message, format);
	}
}
