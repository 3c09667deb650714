// Bukkit API stand-in.
package org.bukkit.inventory.meta;

import java.util.*;
import org.bukkit.enchantments.Enchantment;

public class ItemMeta {
	private String displayName;
	/**
	 * The restriction flag is ignored here, unlike Bukkit, which rejects out-of-range levels
	 * without it.
	 */
	private final Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
	private boolean unbreakable;

	public class Spigot {
		public void setUnbreakable(boolean unbreakable) { ItemMeta.this.unbreakable = unbreakable; }
	}

	public String getDisplayName() { return displayName; }
	public void setDisplayName(String name) { displayName = name; }
	public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) { return enchants.put(ench, level) == null; }
	public Spigot spigot() { return new Spigot(); }

	public String toString() {
		return (displayName == null ? "" : " \"" + displayName + "\"") + (enchants.isEmpty() ? "" : " " + enchants)
				+ (unbreakable ? " unbreakable" : "");
	}
}
