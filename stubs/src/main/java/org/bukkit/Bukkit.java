// Bukkit API stand-in: static access to the running server.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	private static Server server;

	public static Server getServer() { return server; }
	/**
	 * Replaces any earlier server; Bukkit throws when one is already set.
	 */
	public static void setServer(Server server) { Bukkit.server = server; }
	public static World getWorld(String name) { return server.getWorld(name); }
	public static BukkitScheduler getScheduler() { return server.scheduler; }

	public static int broadcastMessage(String message) {
		System.out.println(message);
		for (Player p : server.players.values()) p.sendMessage(message);
		return server.players.size();
	}
}
