// Stand-in of the Bukkit API (only what the plug-in calls), not the real one.
package org.bukkit.entity;

import org.bukkit.Location;

public class Monster extends Entity {

	public Monster(Location location) {
		super("monster", location);
	}
}
