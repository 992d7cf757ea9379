// Stand-in of the Bukkit API (only what the plug-in calls), not the real one.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.entity.Player;

public class Team {

	private final Scoreboard board;
	private final String name;
	private final Set<String> entries = new HashSet<>();
	private String prefix = "";

	Team(Scoreboard board, String name) {
		this.board = board;
		this.name = name;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	/** An entry is in one team of a scoreboard at a time. */
	public void addPlayer(Player player) {
		for (Team team : board.teams.values()) {
			team.entries.remove(player.getName());
		}
		entries.add(player.getName());
	}

	public boolean hasEntry(String entry) {
		return entries.contains(entry);
	}

	@Override
	public String toString() {
		return name;
	}
}
