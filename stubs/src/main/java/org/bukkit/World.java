// Stand-in of the Bukkit API (only what the plug-in calls), not the real one.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {

	private final String name;
	private final List<Entity> entities = new ArrayList<>();
	private long time;
	private boolean storm, thundering;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** A copy, so that entities can be removed while it is walked. */
	public List<Entity> getEntities() {
		return new ArrayList<>(entities);
	}

	public void addEntity(Entity entity) {
		entities.add(entity);
	}

	public void removeEntity(Entity entity) {
		entities.remove(entity);
	}

	public Item dropItemNaturally(Location location, ItemStack item) {
		Item drop = new Item(location, item);
		addEntity(drop);
		return drop;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setStorm(boolean storm) {
		this.storm = storm;
	}

	public void setThundering(boolean thundering) {
		this.thundering = thundering;
	}

	@Override
	public String toString() {
		List<String> kinds = new ArrayList<>();
		for (Entity entity : entities) {
			kinds.add(entity.toString());
		}
		return name + ": time " + time + ", storm " + storm + ", thundering " + thundering + ", entities " + kinds;
	}
}
