// Bukkit API stand-in.
package org.bukkit.inventory;

public interface EntityEquipment {
	void setHelmet(ItemStack helmet);

	void setChestplate(ItemStack chestplate);

	void setLeggings(ItemStack leggings);

	void setBoots(ItemStack boots);
}
