/*
 * Tells a player who hits another player with an arrow, in the world named by the "worldName"
 * config key, how many hearts the victim has left after the hit. The config is taken once in the
 * constructor, and the world is looked up by name on each damage event. Shooters in creative or
 * spectator mode get no message.
 */
package fr.rallalor.effect;

import fr.rallalor.BuildUHC;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class BowHealth implements Listener {
	  private FileConfiguration config;

	  private BuildUHC pl;
	
    public BowHealth(BuildUHC plugin) {
    	this.pl = plugin;
    	this.config = pl.getConfig();
	}
	
    @EventHandler
    public void onShootBow(final EntityDamageByEntityEvent e) {
        final Entity victim = e.getEntity();
        if (victim instanceof Player) {
            final Entity damager = e.getDamager();
            // Worlds are compared by reference against the one loaded under the configured name.
            // If no world is loaded under that name, the lookup gives null and no hit matches.
            if ((victim.getWorld() == Bukkit.getWorld(this.config.getString("worldName"))) && (damager instanceof Arrow)) {
                final Object source = ((Arrow)damager).getShooter();
                // Arrows from mobs or dispensers have a non-player shooter, so such hits are
                // ignored.
                if (!(source instanceof Player)) {
                    return;
                }
                final Player shooter = (Player)source;
                if ((shooter.getGameMode() == GameMode.ADVENTURE) || (shooter.getGameMode() == GameMode.SURVIVAL)) {
                    // The hearts left after the hit: half the health less the final damage; the
                    // int cast truncates, 7.5 shows as 7.
                    final int coeur = (int)((((Damageable)victim).getHealth() - e.getFinalDamage()) / 2);
                    shooter.sendMessage("§c" + victim.getName() + " §eest maintenant à §9" + coeur + " §dcoeurs");
                }
            }
        }
    }
		

}
