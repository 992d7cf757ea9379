// Stand-in of the Bukkit API (only what the plug-in calls), not the real one.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {

	private final Material type;
	private final int amount;
	private final String displayName;

	public ItemStack(Material type, int amount, String displayName) {
		this.type = type;
		this.amount = amount;
		this.displayName = displayName;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public ItemMeta getItemMeta() {
		return new ItemMeta();
	}

	public class ItemMeta {

		/** The name given to the stack, or "" when it has none. */
		public String getDisplayName() {
			return displayName == null ? "" : displayName;
		}
	}

	@Override
	public String toString() {
		return amount + " " + type + (displayName == null ? "" : " \"" + displayName + "\"");
	}
}
