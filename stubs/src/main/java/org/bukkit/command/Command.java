// Stand-in of the Bukkit API (only what the plug-in calls), not the real one.
package org.bukkit.command;

/** A command that plugin.yml declares; its executor is the plug-in until one is set. */
public class Command {

	private final String name;
	private CommandExecutor executor;

	public Command(String name, CommandExecutor executor) {
		this.name = name;
		this.executor = executor;
	}

	public String getName() {
		return name;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
