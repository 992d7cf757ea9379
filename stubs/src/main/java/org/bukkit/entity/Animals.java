// Stand-in of the Bukkit API (only what the plug-in calls), not the real one.
package org.bukkit.entity;

import org.bukkit.Location;

public class Animals extends Entity {

	public Animals(Location location) {
		super("animal", location);
	}
}
