// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;

public class CraftItemEvent extends Event {
	private final HumanEntity whoClicked;

	/**
	 * Bukkit's builds this from a recipe and inventory view.
	 */
	public CraftItemEvent(HumanEntity whoClicked) { this.whoClicked = whoClicked; }
	public HumanEntity getWhoClicked() { return whoClicked; }
}
