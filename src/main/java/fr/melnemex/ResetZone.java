/*
 * Bukkit event listener whose body declares no event handler methods.
 */
package fr.melnemex;

import fr.rallalor.BuildUHC;

import org.bukkit.event.Listener;

public class ResetZone implements Listener{

	/**
	 * Accepts the BuildUHC instance but stores nothing from it.
	 */
	public ResetZone(BuildUHC instance) {
	}
}
