/*
 * Bootstraps the plugin: on enable it reads the chat prefix from the config, registers the game
 * listeners, and wires the KingBuildUHC command with its alias and tab completer. One BUHCcmd
 * instance serves as both the command executor and a listener, so the in-game state it keeps is
 * shared by both roles. Every listener is built from this plugin and reads the same config object,
 * so values one of them writes, such as the spawn set by SetSpawn, are seen by the others.
 */
package fr.rallalor;

import fr.melnemex.BuildBlock;
import fr.melnemex.ResetZone;
import fr.rallalor.cmd.BUHCcmd;
import fr.rallalor.effect.BowHealth;
import fr.rallalor.effect.GoldenHead;
import fr.rallalor.game.DeathMessage;
import fr.rallalor.game.NoFall;
import fr.rallalor.player.AutoJoin;
import fr.rallalor.player.JoinRespawn;
import fr.rallalor.plugin.SpigotUpdater;
import fr.rallalor.plus.Craft;
import fr.rallalor.plus.EffetSang;
import fr.rallalor.plus.UHCp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class BuildUHC extends JavaPlugin implements Listener {
	

	public static String logo = "§eKing§aBuild§cUHC §b>> ";
	public static String prefix;

	@Override
	public void onLoad() {
		Bukkit.broadcastMessage(logo + " §cPlugin §aReload §f(§cby §dNordvik§f)");
	}

	/**
	 * Offers the same five subcommand names at every argument position, without filtering by what
	 * has already been typed.
	 */
	TabCompleter completer = new TabCompleter() {
		@Override
		public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
			List<String> list = new ArrayList<String>();
			list.clear();
			list.add("go");
			list.add("Leave");
			list.add("info");
			list.add("SetSpawn");
			list.add("help");
			return list;
		}
	};

	@Override
	public void onEnable() {
		try {
            // An IOException here is only printed; enabling carries on.
            new SpigotUpdater(this, 35035);
        } catch (IOException e) {
            e.printStackTrace();
        }
		// Must run before the listeners below are built, because Events and BUHCcmd copy this
		// static value into their own field when constructed and never read it again.
		prefix = this.getConfig().getString("Prefix").replace("&", "§");
		// Evenements
		final PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(new GoldenHead(this), this);
		pm.registerEvents(new BowHealth(this), this);
		pm.registerEvents(new Events(this), this);
		pm.registerEvents(new NoFall(this), this);
		pm.registerEvents(new EffetSang(this), this);
		pm.registerEvents(new Craft(this), this);
		pm.registerEvents(new UHCp(this), this);
		// The executor is also the listener that marks a joining player out of the game, before AutoJoin runs "go".
		BUHCcmd buhcCmd = new BUHCcmd(this);
		pm.registerEvents(buhcCmd, this);
		pm.registerEvents(new AutoJoin(this), this);
		pm.registerEvents(new JoinRespawn(this), this);
		pm.registerEvents(new DeathMessage(this), this);
		pm.registerEvents(new BuildBlock(this), this);
		pm.registerEvents(new ResetZone(this), this);
		// Commandes
		this.getCommand("KingBuildUHC").setExecutor(buhcCmd);
		List<String> aliasesKBUCmd = new ArrayList<String>();
		aliasesKBUCmd.add("KBUHC");
		this.getCommand("KingBuildUHC").setAliases(aliasesKBUCmd);
		this.getCommand("KingBuildUHC").setTabCompleter(completer);
		// Logo
		System.out.println(logo + " §cPlugin §aON");
		// Config
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
	}

	@Override
	public void onDisable() {
	}
}
