// Bukkit API stand-in: no armour here, so the final damage is the damage.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {
	public enum DamageCause {
		FALL, VOID, LAVA, DROWNING, LIGHTNING, BLOCK_EXPLOSION, FIRE, FALLING_BLOCK, STARVATION, SUFFOCATION, ENTITY_ATTACK, PROJECTILE
	}

	private final Entity entity;
	private final DamageCause cause;
	/**
	 * Final here, with no setDamage as Bukkit's event has.
	 */
	private final double damage;

	public EntityDamageEvent(Entity damagee, DamageCause cause, double damage) {
		this.entity = damagee;
		this.cause = cause;
		this.damage = damage;
	}

	public Entity getEntity() { return entity; }
	public DamageCause getCause() { return cause; }
	public double getFinalDamage() { return damage; }
}
