// Bukkit API stand-in: the server's folder, worlds, online players, commands and plug-in manager.
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Bukkit's Server is an interface; here worlds, players and commands are public fields for the
 * tests to fill.
 */
public class Server {
	public final File folder;
	public final Map<String, World> worlds = new HashMap<>();
	public final Map<String, Player> players = new LinkedHashMap<>();
	public final List<PluginCommand> commands = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	public final BukkitScheduler scheduler = new BukkitScheduler();

	public Server(File folder) {
		this.folder = folder;
		Bukkit.setServer(this);
	}

	public PluginManager getPluginManager() { return pluginManager; }
	public World getWorld(String name) { return worlds.get(name); }

	/** The command of that name or alias, case-insensitive. */
	public PluginCommand getPluginCommand(String name) {
		for (PluginCommand c : commands)
			if (c.getName().equalsIgnoreCase(name) || c.getAliases().stream().anyMatch(name::equalsIgnoreCase)) return c;
		return null;
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand c = getPluginCommand(words[0]);
		if (c != null) return c.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		sender.sendMessage("Unknown command.");
		return false;
	}
}
