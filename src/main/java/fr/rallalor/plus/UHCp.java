package fr.rallalor.plus;

import fr.rallalor.BuildUHC;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityRegainHealthEvent;

/**
 * No natural regeneration in the world named by "worldName": health only comes back from
 * effects, such as the golden apples'.
 */
public class UHCp implements Listener {
	private FileConfiguration config;

	private BuildUHC pl;

	public UHCp(BuildUHC buildUHC) {
		this.pl = buildUHC;
		this.config = this.pl.getConfig();
	}

	@EventHandler
	public void onRegen(EntityRegainHealthEvent e) {
		if ((e.getEntity() instanceof Player) && (e.getRegainReason() == EntityRegainHealthEvent.RegainReason.SATIATED)
				&& (e.getEntity().getWorld() == Bukkit.getWorld(this.config.getString("worldName")))) {
			e.setCancelled(true);
		}
	}
}
