// Bukkit API stand-in: a named world; its effects are printed.
package org.bukkit;

public class World {
	private final String name;

	public World(String name) { this.name = name; }
	public String getName() { return name; }

	public <T> void playEffect(Location location, Effect effect, T data) {
		System.out.println("[" + name + "] effect " + effect + " " + data + " at " + location);
	}
}
