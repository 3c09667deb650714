// Bukkit API stand-in.
package org.bukkit.enchantments;

public enum Enchantment {
	PROTECTION_ENVIRONMENTAL, PROTECTION_PROJECTILE, DAMAGE_ALL, ARROW_DAMAGE
}
