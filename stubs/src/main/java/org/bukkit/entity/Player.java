// Bukkit API stand-in: an online player; what he is sent is printed as [name] text.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.inventory.*;
import org.bukkit.potion.*;
import org.bukkit.projectiles.ProjectileSource;

public class Player implements HumanEntity, Damageable, ProjectileSource {
	private final String name;
	private Location location;
	private GameMode gameMode = GameMode.SURVIVAL;
	private final PlayerInventory inventory = new PlayerInventory();
	public double health = 20;
	public boolean op;
	public Player killer;
	public final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public String getName() { return name; }
	public Player getPlayer() { return this; }
	public Location getLocation() { return location; }
	public World getWorld() { return location.getWorld(); }
	public double getHealth() { return health; }
	public GameMode getGameMode() { return gameMode; }
	public void setGameMode(GameMode mode) { gameMode = mode; }
	/**
	 * Ignores the permission name; only the op flag counts.
	 */
	public boolean hasPermission(String name) { return op; }
	public PlayerInventory getInventory() { return inventory; }
	public EntityEquipment getEquipment() { return inventory; }
	public Player getKiller() { return killer; }
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
	/**
	 * Shown as a chat line, not played.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) { sendMessage("(sound " + sound + ")"); }
	public boolean performCommand(String command) { return Bukkit.getServer().dispatchCommand(this, command); }

	/**
	 * Fires no PlayerTeleportEvent and never fails, unlike Bukkit.
	 */
	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	/** While an effect is on, another of its type is refused. */
	public boolean addPotionEffect(PotionEffect effect) { return effects.putIfAbsent(effect.getType(), effect) == null; }
}
