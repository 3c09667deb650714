/*
 * Each test starts the plug-in on a new StandInServer over a temporary folder and has Steve and
 * Alex join. It then drives commands and game events through console lines and checks the printed
 * text, the saved config.yml and the players' state. start sends standard output and error into
 * one buffer, and restore puts the real streams back. run and restart empty that buffer first, so
 * each returns only what its own lines printed. Some tests change config values through
 * plugin.getConfig() mid-test and check the new behaviour without a restart.
 */
package fr.rallalor;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import standin.StandInServer;

/** The plug-in's commands and listeners, started as the stand-in server starts it and driven by its console verbs. */
class BuildUHCTest {
	/**
	 * Expected value of BuildUHC.prefix; the expected messages below are built from it, so
	 * changing the prefix changes them all.
	 */
	static final String PREFIX = "§eKing§aBuild§cUHC §b>>";
	/**
	 * Expected first 16 slots after go, in ItemStack's printed form. The trailing null checks that
	 * slot 15 stays empty, and slots 4 and 5 hold the two GOLDEN_APPLE names that GoldenHead and
	 * the death drops go by.
	 */
	static final String KIT = "[1 DIAMOND_SWORD {DAMAGE_ALL=3} unbreakable, 1 FISHING_ROD unbreakable, 1 BOW {ARROW_DAMAGE=3} unbreakable,"
			+ " 64 COOKED_BEEF, 6 GOLDEN_APPLE \"§bGolden Apple\", 3 GOLDEN_APPLE \"§eGolden Head\", 1 DIAMOND_PICKAXE unbreakable,"
			+ " 1 DIAMOND_AXE unbreakable, 64 WOOD, 64 ARROW, 64 COBBLESTONE, 1 WATER_BUCKET, 1 WATER_BUCKET, 1 LAVA_BUCKET, 1 LAVA_BUCKET, null]";
	/**
	 * JUnit gives each test a new folder, so a config.yml saved by one test never reaches another.
	 */
	@TempDir
	File dir;
	StandInServer server;
	JavaPlugin plugin;
	String started;
	/**
	 * Collects everything printed; stdout and stderr keep the real streams for restore.
	 */
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	final PrintStream stdout = System.out, stderr = System.err;

	@BeforeEach
	void start() throws Exception {
		// UTF-8 keeps the § and accented characters intact when the buffer is read back with
		// toString("UTF-8").
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// Errors land in the same buffer, so an exception printed while loading, such as the
		// update check's ConnectException, can be asserted on.
		System.setErr(System.out);
		// The load output is kept for startWritesTheConfig, because the join lines run next.
		started = restart();
		run("join Steve", "join Alex");
	}

	@AfterEach
	void restore() {
		System.setOut(stdout);
		System.setErr(stderr);
	}

	/**
	 * Builds a new server and loads the plug-in again; updateCheck uses this three times in one
	 * test to see three update answers.
	 */
	String restart() throws Exception {
		out.reset();
		server = new StandInServer(dir);
		plugin = server.load(getClass().getClassLoader());
		return out.toString("UTF-8");
	}

	/** Runs console lines; what they printed. */
	String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) server.run(line);
		return out.toString("UTF-8");
	}

	Player p(String name) {
		return server.players.get(name);
	}

	String saved() throws IOException {
		return new String(Files.readAllBytes(new File(dir, "plugins/BuildUHC/config.yml").toPath()), "UTF-8");
	}

	@Test
	void startWritesTheConfig() throws Exception {
		// Loading prints the Reload line first and the ON line last, each through println, so the
		// text ends in a newline.
		assertTrue(started.startsWith(PREFIX + "  §cPlugin §aReload") && started.endsWith(PREFIX + "  §cPlugin §aON\n"), started);
		assertEquals(PREFIX, BuildUHC.prefix);
		assertTrue(saved().contains("drop-mort:\n    GoldeApple: 2"));
	}

	@Test
	void updateCheck() throws Exception {
		// Held in a one-element array so the handler lambda sees the value changed later in the
		// test.
		String[] latest = { "1.1" };
		// Port 0 lets the system pick a free port.
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", x -> {
			// Any query other than resource=35035 gets an empty body. A wrong resource id would
			// then read null and print "Nouvelle version disponible: null", failing the first
			// assertion.
			byte[] b = x.getRequestURI().getQuery().equals("resource=35035") ? latest[0].getBytes() : new byte[0];
			x.sendResponseHeaders(200, b.length);
			x.getResponseBody().write(b);
			x.close();
		});
		http.start();
		String url = System.getProperty("spigot.update.url");
		System.setProperty("spigot.update.url", "http://127.0.0.1:" + http.getAddress().getPort() + "/?resource=");
		try {
			assertTrue(restart().contains("Nouvelle version disponible: 1.1 (actuelle: 1.0)"));
			latest[0] = "1.0";
			assertTrue(restart().contains("Plugin à jour (1.0)"));
			http.stop(0);
			// With the server stopped, the connection is refused; the test expects the exception
			// text and still a finished start ending in ON.
			String failed = restart();
			assertTrue(failed.contains("java.net.ConnectException") && failed.endsWith("§aON\n"), failed);
		} finally {
			System.setProperty("spigot.update.url", url);
		}
	}

	@Test
	void commandAloneAsksForHelpAndTwoArgumentsDoNothing() throws Exception {
		// The command alone gets the help hint, while two arguments print nothing.
		assertEquals("[Steve] " + PREFIX + " §c/KingbuildUHC help\n", run("cmd Steve KingBuildUHC"));
		assertEquals("", run("cmd Steve KingBuildUHC go now"));
	}

	@Test
	void goGivesTheKitOnce() throws Exception {
		// Steve first stands in the lobby and crafts a BOW into slot 0. The KIT check then shows
		// that go replaces it with the sword.
		run("world lobby", "tp Steve lobby 1 2 3", "craft Steve BOW");
		// Creative is set so the test can check that go puts him back in SURVIVAL.
		p("Steve").setGameMode(GameMode.CREATIVE);
		assertEquals("[Steve] " + PREFIX + " §aBonne partie !\n", run("cmd Steve KingBuildUHC go"));
		PlayerInventory inv = p("Steve").getInventory();
		assertEquals(KIT, Arrays.toString(Arrays.copyOf(inv.slots, 16)));
		assertEquals("[1 DIAMOND_HELMET {PROTECTION_PROJECTILE=2} unbreakable, 1 DIAMOND_CHESTPLATE {PROTECTION_ENVIRONMENTAL=2} unbreakable,"
				+ " 1 DIAMOND_LEGGINGS {PROTECTION_ENVIRONMENTAL=2} unbreakable, 1 DIAMOND_BOOTS {PROTECTION_PROJECTILE=2} unbreakable]",
				Arrays.toString(inv.armour));
		// With no spawn set, go sends him to world 0 0 0.
		assertEquals("world 0.0 0.0 0.0 SURVIVAL", p("Steve").getLocation() + " " + p("Steve").getGameMode());
		assertEquals("[Steve] " + PREFIX + "Vous êtes déja dans la partie\n", run("cmd Steve KingBuildUHC go"));
	}

	@Test
	void leaveGoesBackWithoutTheKit() throws Exception {
		// "Leave" with a capital still matches, so subcommands are case-insensitive; before go it
		// is refused.
		assertEquals("[Steve] " + PREFIX + "Vous n'êtes pas dans la partie !\n", run("cmd Steve KingBuildUHC Leave"));
		// After leave, Steve is back at lobby 1 2 3, where he stood before go, with AIR armour and
		// no items.
		run("world lobby", "tp Steve lobby 1 2 3", "cmd Steve KingBuildUHC go", "cmd Steve KingBuildUHC leave");
		PlayerInventory inv = p("Steve").getInventory();
		assertEquals("lobby 1.0 2.0 3.0 [1 AIR, 1 AIR, 1 AIR, 1 AIR] 0", p("Steve").getLocation() + " "
				+ Arrays.toString(inv.armour) + " " + Arrays.stream(inv.slots).filter(i -> i != null).count());
	}

	@Test
	void setSpawnNeedsThePermission() throws Exception {
		assertEquals("[Steve] " + PREFIX + "§cVous n'avez pas la permission.\n", run("cmd Steve KingBuildUHC setspawn"));
		// SetSpawn saves Steve's world and coordinates, and Alex's go then lands at arena 5 6 7.
		run("world arena", "tp Steve arena 5 6 7", "op Steve", "cmd Steve KingBuildUHC SetSpawn", "cmd Alex KingBuildUHC go");
		assertTrue(saved().contains("worldName: arena") && saved().contains("spawn:\n    x: 5.0\n    y: 6.0\n    z: 7.0"));
		assertEquals("arena 5.0 6.0 7.0", p("Alex").getLocation().toString());
	}

	@Test
	void fixedTexts() throws Exception {
		String texts = run("cmd Steve KingBuildUHC help", "cmd Steve KingBuildUHC info", "cmd Steve KingBuildUHC saveinv",
				"cmd Steve KingBuildUHC reload", "cmd Steve KingBuildUHC rl");
		assertTrue(texts.contains("[Steve] §esetSpawn§7:  §adéfinir le point de spawn.\n[Steve] §esaveinv§7:  §cà venir."));
		assertTrue(texts.contains("[Steve] §aPlugin by §cNordvik\n"));
		// Four pieces means the phrase was printed three times across these five commands.
		assertEquals(4, texts.split("Commande en developpement").length);
	}

	@Test
	void aliasAndTabCompletion() throws Exception {
		assertTrue(run("cmd Steve KBUHC go").contains("Bonne partie"));
		// The completer ignores the typed "g" and offers every subcommand.
		assertEquals("[go, Leave, info, SetSpawn, help]\n", run("tab Steve KBUHC g"));
	}

	@Test
	void deathInTheGameWorld() throws Exception {
		run("cmd Steve KingBuildUHC go");
		// A 20-damage hit kills Steve at full health. Alex gets a sound, a kill message and two
		// effects, and only the kit's apples drop: 2 Golden Apples and 1 Golden Head.
		String kill = run("hit Alex Steve 20");
		assertTrue(kill.contains("[Alex] (sound BLAZE_HIT)\n[Alex] " + PREFIX + " §aVous avez tué un joueur !\n[Steve] " + PREFIX + " §cVous avez été tué."));
		assertTrue(kill.endsWith("Steve drops [2 GOLDEN_APPLE \"§bGolden Apple\", 1 GOLDEN_APPLE \"§eGolden Head\"]\n"));
		assertEquals("[REGENERATION 3 10s, HEALTH_BOOST 2 10s]", p("Alex").effects.values().toString());
		// A lava death has no killer, so no kill messages print, but the same apples drop.
		String lava = run("damage Alex LAVA 30");
		assertFalse(lava.contains("Vous avez"));
		assertTrue(lava.endsWith("Alex drops [2 GOLDEN_APPLE \"§bGolden Apple\", 1 GOLDEN_APPLE \"§eGolden Head\"]\n"));
	}

	@Test
	void noDropInTheGameWorld() throws Exception {
		run("cmd Steve KingBuildUHC go");
		// Dropping is cancelled in the game world, and slot 0 keeps its item.
		assertEquals("[Steve] " + PREFIX + " §cVous ne pouvez pas drop ici.\nPlayerDropItemEvent cancelled\n", run("drop Steve 0"));
		assertNotNull(p("Steve").getInventory().slots[0]);
	}

	@Test
	void bowHealthAfterTheHitForSurvivalShooters() throws Exception {
		// Steve falls from 20 to 15 health, shown as 7 hearts: 15 / 2 = 7.5, with the half
		// dropped. A creative shooter gets no message.
		assertTrue(run("shoot Alex Steve 5").contains("[Alex] §cSteve §eest maintenant à §97 §dcoeurs\n"));
		p("Alex").setGameMode(GameMode.CREATIVE);
		assertFalse(run("shoot Alex Steve 5").contains("[Alex]"));
	}

	@Test
	void deathMessagesInFrench() throws Exception {
		// Steve stands in the lobby, so the French death messages hold outside the game world too.
		run("world lobby", "tp Steve lobby 0 0 0");
		for (String death : new String[] { "FALL de dégà de chut", "VOID par le vide", "LAVA a cause du feu", "DROWNING de noyade.",
				"LIGHTNING Électrocuté", "FIRE Brulé", "FALLING_BLOCK par une .... une Anclume", "STARVATION de faim",
				"SUFFOCATION de Sufocation" }) {
			String[] c = death.split(" ", 2);
			// Each round respawns Steve, then deals 20 damage of the cause before the first space
			// and expects the rest as the message.
			assertTrue(run("respawn Steve", "damage Steve " + c[0] + " 20").startsWith("§aSteve §cEst mort " + c[1] + "\n"), death);
		}
		// Fired directly, with a vanilla explosion message and no drops list, it is still
		// rewritten to Explosé.
		PlayerDeathEvent blown = new PlayerDeathEvent(p("Steve"), null, "Steve was blown up by Creeper");
		server.getPluginManager().callEvent(blown);
		assertEquals("§aSteve §cEst mort Explosé", blown.getDeathMessage());
	}

	@Test
	void noFallDamageUnlessConfigured() throws Exception {
		// Fall damage is cancelled until Damage.fall is true; then 5 fall damage takes Steve from
		// 20 to 15.
		assertEquals("EntityDamageEvent cancelled\n", run("damage Steve FALL 5"));
		plugin.getConfig().set("Damage.fall", true);
		run("damage Steve FALL 5");
		assertEquals(15, p("Steve").getHealth());
	}

	@Test
	void noCraftingUnlessConfigured() throws Exception {
		assertEquals("CraftItemEvent cancelled\n", run("craft Steve BOW"));
		plugin.getConfig().set("craft-item", true);
		run("craft Steve BOW");
		assertEquals("1 BOW", p("Steve").getInventory().slots[0].toString());
	}

	@Test
	void joinStartRunsGoOnJoinOnce() throws Exception {
		// With JoinStart off, joining and respawning print nothing.
		assertEquals("", run("join Bob", "respawn Bob"));
		plugin.getConfig().set("JoinStart", true);
		assertTrue(run("join Carl").contains("Bonne partie"));
		assertTrue(run("cmd Carl KingBuildUHC go").contains("déja dans la partie"));
	}

	@Test
	void joinStartRunsGoOnRespawn() throws Exception {
		plugin.getConfig().set("JoinStart", true);
		// A respawn into world runs go when JoinStart is on, so Steve ends at world 0 0 0 rather
		// than the lobby.
		assertTrue(run("world lobby", "tp Steve lobby 0 0 0", "respawn Steve world").contains("Bonne partie"));
		assertEquals("world 0.0 0.0 0.0", p("Steve").getLocation().toString());
		assertTrue(run("respawn Steve").contains("déja dans la partie"));
	}

	@Test
	void goldenHeadRegenerates() throws Exception {
		run("cmd Steve KingBuildUHC go", "eat Steve 4");
		// Eating a Golden Apple from slot 4 gives no effect of its own.
		assertTrue(p("Steve").effects.isEmpty());
		run("eat Steve 5");
		// GoldenHead's amplifier 1 for 200 ticks prints as level 2 for 10 s, and the Golden Head
		// stack in slot 5 goes from 3 to 2.
		assertEquals("[REGENERATION 2 10s] 2", p("Steve").effects.values() + " " + p("Steve").getInventory().slots[5].amount);
	}

	@Test
	void bloodEffectOnHits() throws Exception {
		// One hit plays the blood effect at Steve's position, world 0 64 0.
		assertEquals("[world] effect STEP_SOUND REDSTONE_BLOCK at world 0.0 64.0 0.0\n", run("hit Alex Steve 2"));
	}

	@Test
	void noNaturalRegeneration() throws Exception {
		// The first line is the blood effect; the satiated regain after it is cancelled, so Steve
		// stays at 18.
		assertEquals("EntityRegainHealthEvent cancelled\n", run("hit Alex Steve 2", "regen Steve 1").split("\n", 2)[1]);
		assertEquals(18, p("Steve").getHealth());
	}

	@Test
	void rulesHoldOnlyInTheGameWorld() throws Exception {
		plugin.getConfig().set("JoinStart", true);
		assertEquals("", run("world lobby", "tp Steve lobby 0 0 0", "craft Steve BOW", "craft Steve BOW", "drop Steve 0",
				"hit Alex Steve 2", "damage Steve FALL 3", "shoot Alex Steve 5", "regen Steve 1"));
		assertEquals(11, p("Steve").getHealth());
		// A death outside the game world drops only what he holds, and the killer gets no effects.
		assertTrue(run("respawn Steve", "hit Alex Steve 20").endsWith("Steve drops [1 BOW]\n"));
		assertTrue(p("Alex").effects.isEmpty());
	}
}
