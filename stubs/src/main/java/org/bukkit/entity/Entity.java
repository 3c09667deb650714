// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.World;
import org.bukkit.command.CommandSender;

public interface Entity extends CommandSender {
	World getWorld();
}
