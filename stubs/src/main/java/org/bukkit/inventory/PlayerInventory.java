// Bukkit API stand-in: a player's 36 slots and, apart from them, his armour.
package org.bukkit.inventory;

import java.util.*;

public class PlayerInventory implements EntityEquipment {
	public final ItemStack[] slots = new ItemStack[36];
	/** Helmet, chestplate, leggings, boots. */
	public final ItemStack[] armour = new ItemStack[4];

	public void clear() { Arrays.fill(slots, null); }
	public void setHelmet(ItemStack helmet) { armour[0] = helmet; }
	public void setChestplate(ItemStack chestplate) { armour[1] = chestplate; }
	public void setLeggings(ItemStack leggings) { armour[2] = leggings; }
	public void setBoots(ItemStack boots) { armour[3] = boots; }

	/** Each item takes the first free slot; those with no room are given back. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			int free = Arrays.asList(slots).indexOf(null);
			if (free < 0) left.put(i, items[i]);
			else slots[free] = items[i];
		}
		return left;
	}
}
