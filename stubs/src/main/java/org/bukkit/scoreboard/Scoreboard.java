// Stand-in of the Bukkit API (only what the plug-in calls), not the real one.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {

	final Map<String, Team> teams = new HashMap<>();

	public Team registerNewTeam(String name) {
		Team team = new Team(this, name);
		teams.put(name, team);
		return team;
	}

	public Team getTeam(String name) {
		return teams.get(name);
	}

	/** The team that holds the entry, or null. */
	public Team getEntryTeam(String entry) {
		for (Team team : teams.values()) {
			if (team.hasEntry(entry)) {
				return team;
			}
		}
		return null;
	}

	public Objective registerNewObjective(String name, String criteria) {
		return new Objective();
	}
}
