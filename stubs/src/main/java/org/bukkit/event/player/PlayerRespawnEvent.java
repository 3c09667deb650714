// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerRespawnEvent extends PlayerEvent {
	/**
	 * Final, with no setRespawnLocation as Bukkit has.
	 */
	private final Location respawnLocation;

	public PlayerRespawnEvent(Player who, Location respawnLocation) {
		super(who);
		this.respawnLocation = respawnLocation;
	}

	public Location getRespawnLocation() { return respawnLocation; }
}
