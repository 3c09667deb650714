package fr.rallalor.effect;

import fr.rallalor.BuildUHC;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Eating a Golden Head, the golden apple named "§eGolden Head" by BUHCcmd and Events, also gives
 * Regeneration II for 10 seconds.
 */
public class GoldenHead implements Listener {

	public GoldenHead(BuildUHC buildUHC) {
	}

	@EventHandler
	public void onEat(PlayerItemConsumeEvent e) {
		if ("§eGolden Head".equals(e.getItem().getItemMeta().getDisplayName())) {
			e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 200, 1));
		}
	}
}
