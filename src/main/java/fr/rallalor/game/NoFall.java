/*
 * Cancels fall damage to players in the world named by "worldName" unless the "Damage.fall" config
 * key is true. The constructor stores the plugin in a static field that getBoolean reads, so
 * getBoolean must not run before a NoFall is built.
 */
package fr.rallalor.game;

import fr.rallalor.BuildUHC;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class NoFall implements Listener {
	

	  String prefix = BuildUHC.prefix;

	  private FileConfiguration config;
	  private static BuildUHC pl;
	  public NoFall(BuildUHC buildUHC) {
		    pl = buildUHC;
		    this.config = pl.getConfig();
	}

	public static boolean getBoolean(String config) {
		    if (pl.getConfig().getBoolean(config)) {
		      return true;
		    }
		    return false;
		  }

		  @EventHandler
		  public void NoFallDamage(EntityDamageEvent e) {
		    if ((e.getEntity() instanceof Player)) {
		      Player p = (Player)e.getEntity();
		      // All three conditions must hold for the damage to be cancelled.
		      if ((e.getCause() == EntityDamageEvent.DamageCause.FALL) &&
		        (p.getWorld() == Bukkit.getWorld(this.config.getString("worldName"))) && 
		        (!getBoolean("Damage.fall"))) {
		        e.setCancelled(true);

		      }
		    }
		  }

}
