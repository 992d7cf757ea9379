// Stand-in of the Bukkit API (only what the plug-in calls), not the real one.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

public class Objective {

	private final Map<String, Integer> scores = new HashMap<>();

	public void setDisplaySlot(DisplaySlot slot) {
	}

	public void setDisplayName(String displayName) {
	}

	public Score getScore(String entry) {
		return new Score(entry);
	}

	public class Score {

		private final String entry;

		Score(String entry) {
			this.entry = entry;
		}

		public int getScore() {
			return scores.getOrDefault(entry, 0);
		}

		public void setScore(int score) {
			scores.put(entry, score);
		}
	}
}
