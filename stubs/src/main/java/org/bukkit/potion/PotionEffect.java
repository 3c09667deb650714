// Bukkit API stand-in.
package org.bukkit.potion;

public class PotionEffect {
	private final PotionEffectType type;
	private final int duration, amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public PotionEffectType getType() { return type; }
	/** The level (amplifier + 1) and the seconds (20 ticks each). */
	public String toString() { return type + " " + (amplifier + 1) + " " + duration / 20 + "s"; }
}
