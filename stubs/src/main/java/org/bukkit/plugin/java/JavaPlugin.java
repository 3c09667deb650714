// Bukkit API stand-in: a plug-in, described by the plugin.yml beside its classes; its config is plugins/<name>/config.yml
// in the server's folder, with the config.yml beside its classes as defaults.
package org.bukkit.plugin.java;

import java.io.*;
import org.bukkit.*;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.*;

public abstract class JavaPlugin implements Plugin {
	/**
	 * Any class loader works here, unlike Bukkit, which throws IllegalStateException unless its
	 * own plug-in class loader created the plug-in.
	 */
	private final ClassLoader loader = getClass().getClassLoader();
	private final PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
	private final File configFile = new File(getServer().folder, "plugins/" + description.getName() + "/config.yml");
	private FileConfiguration config;

	public void onLoad() {}
	public void onEnable() {}
	public void onDisable() {}
	public Server getServer() { return Bukkit.getServer(); }
	public PluginDescriptionFile getDescription() { return description; }
	public PluginCommand getCommand(String name) { return getServer().getPluginCommand(name); }

	public FileConfiguration getConfig() {
		if (config == null) try {
			InputStream saved = configFile.exists() ? new FileInputStream(configFile) : null;
			config = new FileConfiguration(saved, new FileConfiguration(loader.getResourceAsStream("config.yml"), null));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
