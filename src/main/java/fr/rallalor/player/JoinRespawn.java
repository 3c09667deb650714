package fr.rallalor.player;

import fr.rallalor.BuildUHC;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;

public class JoinRespawn implements Listener{
	private FileConfiguration config;

	private BuildUHC pl;
  public JoinRespawn(BuildUHC buildUHC) {
    this.pl = buildUHC;
    this.config = this.pl.getConfig();
	}
  
  @EventHandler
  public void onRespawn(PlayerRespawnEvent e) {
    Player p = e.getPlayer();
    // Needs both "JoinStart" true and the player respawning in the configured world before rerunning
    // the join command, on the next tick, once the respawn has placed him.
    if (!(this.config.getBoolean("JoinStart")) || !(e.getRespawnLocation().getWorld() == Bukkit.getWorld(this.config.getString("worldName")))) return;
      Bukkit.getScheduler().scheduleSyncDelayedTask(this.pl, () -> p.performCommand("KingBuildUHC go"));
  }
  

}
