// Stand-in of the Bukkit API (only what the plug-in calls), not the real one.
package org.bukkit.event;

public abstract class Event {
}
