// Stand-in of the Bukkit API (only what the plug-in calls), not the real one.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class Inventory {

	private final String title;
	private final ItemStack[] slots;

	public Inventory(String title, int size) {
		this.title = title;
		this.slots = new ItemStack[size];
	}

	public ItemStack getItem(int slot) {
		return slots[slot];
	}

	/** The first empty slot, or -1 when full. */
	public int firstEmpty() {
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] == null) {
				return i;
			}
		}
		return -1;
	}

	/** Puts the stack in the first empty slot; nothing happens when full. */
	public void addItem(ItemStack item) {
		int slot = firstEmpty();
		if (slot >= 0) {
			slots[slot] = item;
		}
	}

	@Override
	public String toString() {
		List<String> contents = new ArrayList<>();
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] != null) {
				contents.add(i + ": " + slots[i]);
			}
		}
		return title + " " + contents;
	}
}
