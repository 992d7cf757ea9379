// Stand-in of the Bukkit API (only what the plug-in calls), not the real one.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;

import standin.Server;

public final class Bukkit {

	public static Player getPlayer(String name) {
		// Exact lookup, ignoring case; real Bukkit's getPlayer also matches a player by the start
		// of the name.
		return Server.current.players.get(name.toLowerCase());
	}

	public static Collection<Player> getOnlinePlayers() {
		return new ArrayList<>(Server.current.players.values());
	}

	public static World getWorld(String name) {
		return Server.current.world.getName().equals(name) ? Server.current.world : null;
	}

	public static int broadcastMessage(String message) {
		for (Player all : getOnlinePlayers()) {
			all.sendMessage(message);
		}
		Server.current.console.sendMessage(message);
		return Server.current.players.size();
	}

	public static PluginManager getPluginManager() {
		return Server.current.pluginManager;
	}

	public static ScoreboardManager getScoreboardManager() {
		return new ScoreboardManager();
	}
}
