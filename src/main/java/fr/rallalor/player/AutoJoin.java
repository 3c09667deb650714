/*
 * When the "JoinStart" config key is true, each joining player runs the command "KingBuildUHC go"
 * as if he had typed it. The key is read on every join from the config taken in the constructor.
 */
package fr.rallalor.player;

import fr.rallalor.BuildUHC;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class AutoJoin implements Listener {
	  private FileConfiguration config;

	  private BuildUHC pl;

	  public AutoJoin(BuildUHC buildUHC) {
		    this.pl = buildUHC;
		    this.config = this.pl.getConfig();
	}

	  @EventHandler
	  public void onJoin(PlayerJoinEvent e) {
	    if (this.config.getBoolean("JoinStart")) {
	      Player p = e.getPlayer();
	      p.performCommand("KingBuildUHC go");
	    }
	  }

}
