// Bukkit API stand-in.
package org.bukkit.command;

import java.util.*;

/**
 * Unlike Bukkit's Command, declares no abstract execute method.
 */
public abstract class Command {
	private final String name;
	private List<String> aliases = new ArrayList<>();

	protected Command(String name) { this.name = name; }
	public String getName() { return name; }
	public List<String> getAliases() { return aliases; }

	public Command setAliases(List<String> aliases) {
		this.aliases = aliases;
		return this;
	}
}
