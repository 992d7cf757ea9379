// Stand-in of the Bukkit API (only what the plug-in calls), not the real one.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

/** A dropped item stack. */
public class Item extends Entity {

	public Item(Location location, ItemStack stack) {
		super(stack == null ? "item" : "item " + stack, location);
	}
}
