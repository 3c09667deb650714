package fr.rallalor.plugin;

import fr.rallalor.BuildUHC;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Tells the console whether SpigotMC has a newer version of the resource than plugin.yml's. The
 * system property "spigot.update.url" replaces the update address, to which the id is appended.
 */
public class SpigotUpdater {

	public SpigotUpdater(JavaPlugin plugin, int resourceId) throws IOException {
		String address = System.getProperty("spigot.update.url", "https://api.spigotmc.org/legacy/update.php?resource=");
		BufferedReader in = new BufferedReader(new InputStreamReader(new URL(address + resourceId).openStream(), "UTF-8"));
		String latest = in.readLine();
		in.close();
		String version = plugin.getDescription().getVersion();
		if (version.equals(latest)) {
			System.out.println(BuildUHC.logo + " §aPlugin à jour (" + version + ")");
		} else {
			System.out.println(BuildUHC.logo + " §cNouvelle version disponible: " + latest + " (actuelle: " + version + ")");
		}
	}
}
