/*
 * Bukkit listener that stores the plugin instance and caches the plugin's configuration, read once
 * when constructed.
 */
package fr.melnemex;

import fr.rallalor.BuildUHC;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;

public class BuildBlock implements Listener {

    private FileConfiguration config;
    private BuildUHC pl;

    public BuildBlock(BuildUHC buildUHC) {
        this.pl = buildUHC;
        this.config = pl.getConfig();
    }
}
