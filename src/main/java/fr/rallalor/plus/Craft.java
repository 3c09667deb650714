/*
 * Cancels any crafting by a player in the world named by "worldName" unless the "craft-item"
 * config key is true. The constructor stores the plugin in a static field that getBoolean reads,
 * so getBoolean must not run before a Craft is built.
 */
package fr.rallalor.plus;

import fr.rallalor.BuildUHC;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;

public class Craft implements Listener {
	  private FileConfiguration config;
	  private static BuildUHC pl;
	public Craft(BuildUHC buildUHC) {
	    pl = buildUHC;
	    this.config = pl.getConfig();
    }



	  /**
	   * Reads through the plugin's getConfig on each call rather than the instance field.
	   */
	  public static boolean getBoolean(String config) {
		    if (pl.getConfig().getBoolean(config)) {
		      return true;
		    }
		    return false;
		  }

	@EventHandler
	  public void Crafting(CraftItemEvent e) {
	    Player p = (Player)e.getWhoClicked();
	    if ((p.getWorld() == Bukkit.getWorld(this.config.getString("worldName"))) && 
	      (!getBoolean("craft-item")))
	      e.setCancelled(true);
	  }
}
