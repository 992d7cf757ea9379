// Stand-in of the Bukkit API (only what the plug-in calls), not the real one.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** The two chat events; everyone gets String.format(format, display name, message). */
public abstract class ChatEvent extends PlayerEvent {

	private String message, format;

	protected ChatEvent(Player player, String message, String format) {
		super(player);
		this.message = message;
		this.format = format;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}
}
