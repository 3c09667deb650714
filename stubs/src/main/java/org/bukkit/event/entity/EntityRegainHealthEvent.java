// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityRegainHealthEvent extends Event {
	public enum RegainReason { SATIATED }

	private final Entity entity;
	private final RegainReason regainReason;

	/**
	 * Bukkit's also takes the amount regained.
	 */
	public EntityRegainHealthEvent(Entity entity, RegainReason regainReason) {
		this.entity = entity;
		this.regainReason = regainReason;
	}

	public Entity getEntity() { return entity; }
	public RegainReason getRegainReason() { return regainReason; }
}
