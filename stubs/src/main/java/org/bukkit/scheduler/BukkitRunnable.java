// Stand-in of the Bukkit API (only what the plug-in calls), not the real one.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

import standin.Server;

/** Runs on the stand-in server's scheduler, which counts ticks. */
public abstract class BukkitRunnable implements Runnable {

	public void runTaskLater(Plugin plugin, long delay) {
		Server.current.schedule(this, delay, 0);
	}

	public void runTaskTimer(Plugin plugin, long delay, long period) {
		Server.current.schedule(this, delay, period);
	}
}
