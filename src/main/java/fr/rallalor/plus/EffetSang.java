/*
 * Plays a redstone-block step-sound effect at a player hit by any entity, but only in the world
 * named by the config's "worldName". That name is read on every hit from the config fetched once
 * at construction.
 */
package fr.rallalor.plus;

import fr.rallalor.BuildUHC;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

/**
 * Shows a blood effect at a player hit by an entity in the world named by "worldName".
 */
public class EffetSang implements Listener {
	private FileConfiguration config;

	private BuildUHC pl;

	public EffetSang(BuildUHC buildUHC) {
		this.pl = buildUHC;
		this.config = this.pl.getConfig();
	}

	@EventHandler
	public void onHit(EntityDamageByEntityEvent e) {
		if (e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			// Worlds are compared by reference; if no loaded world has that name, getWorld gives
			// null and no effect plays.
			if (p.getWorld() == Bukkit.getWorld(this.config.getString("worldName"))) {
				p.getWorld().playEffect(p.getLocation(), Effect.STEP_SOUND, Material.REDSTONE_BLOCK);
			}
		}
	}
}
