// Stand-in of the Bukkit API (only what the plug-in calls), not the real one.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

/** An entity of the given kind; the stand-in server's spawn makes one of any other kind. */
public class Entity {

	private final String kind;
	protected Location location;

	public Entity(String kind, Location location) {
		this.kind = kind;
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public void remove() {
		getWorld().removeEntity(this);
	}

	@Override
	public String toString() {
		return kind;
	}
}
