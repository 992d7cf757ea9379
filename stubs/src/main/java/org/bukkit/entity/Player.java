// Stand-in of the Bukkit API (only what the plug-in calls), not the real one.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.Scoreboard;

import standin.Server;

/** An online player of the stand-in server; what it is sent and what it opens is printed. */
public class Player extends Entity implements CommandSender {

	private final String name;
	private final Set<String> permissions = new HashSet<>();
	private final Set<String> hidden = new HashSet<>();
	private final Inventory inventory, enderChest;
	private String displayName;
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20;
	private int foodLevel = 20;
	private boolean allowFlight, flying;
	private Scoreboard scoreboard;

	/** A permission "*" grants every one. */
	public Player(String name, Location location, String... permissions) {
		super("player", location);
		this.name = name;
		this.displayName = name;
		for (String permission : permissions) {
			this.permissions.add(permission.toLowerCase());
		}
		inventory = new Inventory("inventory of " + name, 36);
		enderChest = new Inventory("ender chest of " + name, 27);
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		// Hashes the bare name; a real server uses the account's UUID, or in offline mode one
		// hashed from "OfflinePlayer:" plus the name.
		return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
	}

	public boolean hasPermission(String permission) {
		return permissions.contains("*") || permissions.contains(permission.toLowerCase());
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public void kickPlayer(String reason) {
		System.out.println("[" + name + "] kicked: " + reason);
		Server.current.quit(this);
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		// Takes any value; real Bukkit throws IllegalArgumentException below 0 or above the
		// maximum health.
		this.health = health;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
	}

	public void setFlying(boolean flying) {
		this.flying = flying;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	public void teleport(Entity target) {
		location = target.getLocation();
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Inventory getEnderChest() {
		return enderChest;
	}

	/** Slot 0 is the hand. */
	public ItemStack getItemInHand() {
		return inventory.getItem(0);
	}

	public void openInventory(Inventory inventory) {
		System.out.println("[" + name + "] opens " + inventory);
	}

	public void openWorkbench(Location location, boolean force) {
		// Both arguments are ignored here; real Bukkit opens at the location and needs a workbench
		// block there unless force is true.
		System.out.println("[" + name + "] opens a workbench");
	}

	/** Stops this player from seeing the other; a player always sees itself. */
	public void hidePlayer(Player other) {
		if (other != this) {
			hidden.add(other.getName());
		}
	}

	public void showPlayer(Player other) {
		hidden.remove(other.getName());
	}

	public boolean canSee(Player other) {
		return !hidden.contains(other.getName());
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	@Override
	public String toString() {
		return name + ": display name " + displayName + ", game mode " + gameMode + ", health " + health
				+ ", food " + foodLevel + ", allow flight " + allowFlight + ", flying " + flying + ", at " + location
				+ ", team " + (scoreboard == null ? null : scoreboard.getEntryTeam(name)) + ", " + inventory;
	}
}
