// Bukkit API stand-in: an arrow, in its shooter's world.
package org.bukkit.entity;

import org.bukkit.World;
import org.bukkit.projectiles.ProjectileSource;

public class Arrow implements Entity {
	private final Player shooter;

	public Arrow(Player shooter) { this.shooter = shooter; }
	public ProjectileSource getShooter() { return shooter; }
	public World getWorld() { return shooter.getWorld(); }
	public String getName() { return "Arrow"; }
	public void sendMessage(String message) {}
}
