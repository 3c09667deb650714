/*
 * Applies arena rules in the world named by the config key worldName: a dead player's drops are
 * replaced with a named Golden Apple and Golden Head stack, the killer gets a short buff and a
 * message, and item dropping is blocked. Both handlers compare the player's world with the World
 * instance Bukkit returns for that name, so SetSpawn changing worldName moves these rules.
 */
package fr.rallalor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Events implements Listener {

	String prefix = BuildUHC.prefix;	
	private FileConfiguration config;
	private BuildUHC pl;

	public Events(BuildUHC buildUHC) {
		this.pl = buildUHC;
		this.config = this.pl.getConfig();
	}

	@EventHandler
	public void Death(PlayerDeathEvent e) {
		// Both stacks are plain golden apples told apart only by display name, and their sizes are
		// read from the config at each death.
		ItemStack ge = new ItemStack(Material.GOLDEN_APPLE, config.getInt("gapple.drop.GoldenHead"));
		ItemMeta geM = ge.getItemMeta();
		geM.setDisplayName("§eGolden Head");
		ge.setItemMeta(geM);
		ItemStack ga = new ItemStack(Material.GOLDEN_APPLE, config.getInt("gapple.drop-mort.GoldeApple"));
		ItemMeta gaM = ga.getItemMeta();
		gaM.setDisplayName("§bGolden Apple");
		ga.setItemMeta(gaM);
		Player k = e.getEntity().getKiller();
		Player p = e.getEntity().getPlayer();

		if (p.getWorld() == Bukkit.getWorld(config.getString("worldName"))) {
			e.getDrops().clear();
			e.getDrops().add(ga);
			e.getDrops().add(ge);
			if (k instanceof Player) {
				// 200 ticks is 10 seconds; amplifier 2 gives Regeneration III and amplifier 1
				// gives Health Boost II.
				k.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 200, 2));
				k.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST, 200, 1));
				k.playSound(k.getLocation(), Sound.BLAZE_HIT, 5, 5);
				k.sendMessage(prefix + " " + config.getString("message.death.killer").replace("&", "§"));
				// The victim gets this message only when there is a killing player.
				p.sendMessage(prefix + " " + config.getString("message.death.victime").replace("&", "§"));
			}

		}

	}

	@EventHandler
	public void onPlayerDropItem(PlayerDropItemEvent event) {
		Player p = event.getPlayer();
		if (p.getWorld() == Bukkit.getWorld(config.getString("worldName"))) {
			event.setCancelled(true);
			p.sendMessage(prefix + " §cVous ne pouvez pas drop ici.");
		}
	}

}
