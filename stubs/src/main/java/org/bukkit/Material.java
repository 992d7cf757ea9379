// Stand-in of the Bukkit API (only what the plug-in calls), not the real one.
package org.bukkit;

public enum Material {
	AIR, APPLE, BREAD, COBBLESTONE, DIAMOND, DIAMOND_SWORD, DIRT, IRON_INGOT, STONE
}
