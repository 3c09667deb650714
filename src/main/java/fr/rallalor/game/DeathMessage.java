package fr.rallalor.game;

import fr.rallalor.BuildUHC;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

/**
 * Swaps vanilla English death messages for French ones by keyword.
 */
public class DeathMessage implements Listener{
	public DeathMessage(BuildUHC buildUHC) {

	}

	@EventHandler
	  public void onDeath(PlayerDeathEvent e) {
	    // The dying entity is already a Player; this is the player taken from it.
	    Player p = e.getEntity().getPlayer();
	    // Each check reads the message left by the previous ones, and no French text contains a
	    // later keyword, so the first matching keyword wins, e.g. "world" is tested before "fell", so
	    // that "fell out of the world" is a death by the void.
	    if (e.getDeathMessage().contains("world")) {
	      e.setDeathMessage("§a" + p.getName() + " §cEst mort par le vide");
	    }
	    if (e.getDeathMessage().contains("fell")) {
	      e.setDeathMessage("§a" + p.getName() + " §cEst mort de dégà de chut");
	    }
	    if (e.getDeathMessage().contains("drowned")) {
	      e.setDeathMessage("§a" + p.getName() + " §cEst mort de noyade.");
	    }
	    if (e.getDeathMessage().contains("lava")) {
	      e.setDeathMessage("§a" + p.getName() + " §cEst mort a cause du feu");
	    }
	    if (e.getDeathMessage().contains("lightning")) {
	      e.setDeathMessage("§a" + p.getName() + " §cEst mort Électrocuté");
	    }
	    if (e.getDeathMessage().contains("blown")) {
	      e.setDeathMessage("§a" + p.getName() + " §cEst mort Explosé");
	    }
	    if (e.getDeathMessage().contains("flames")) {
	      e.setDeathMessage("§a" + p.getName() + " §cEst mort Brulé");
	    }
	    if (e.getDeathMessage().contains("anvil")) {
	      e.setDeathMessage("§a" + p.getName() + " §cEst mort par une .... une Anclume");
	    }
	    if (e.getDeathMessage().contains("starved")) {
	      e.setDeathMessage("§a" + p.getName() + " §cEst mort de faim");
	    }
	    if (e.getDeathMessage().contains("suffocated")) {
	      e.setDeathMessage("§a" + p.getName() + " §cEst mort de Sufocation");
	    }
	  }
}
