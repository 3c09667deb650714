// Bukkit server stand-in: loads a plug-in (plugin.yml, main class, onLoad, onEnable) in a server that has the world
// "world", then reads console lines, each making a player act: the server fires the event, then does the act
// unless a handler cancelled it; the tasks it scheduled run after the line, as on the next tick. A player respawns at
// 0 64 0 in the world he is in, or in the one named.
package standin;

import java.io.*;
import java.net.*;
import java.util.*;
import java.util.stream.*;
import org.bukkit.*;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.entity.*;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer extends Server {
	static final String USAGE = "usage: join|op|world|show NAME, respawn NAME [WORLD], tp NAME WORLD X Y Z, cmd|tab NAME TEXT,"
			+ " damage NAME CAUSE N, hit|shoot NAME VICTIM N, regen NAME N, eat|drop NAME SLOT, craft NAME MATERIAL, stop";
	static final String DEATHS = "FALL fell from a high place,VOID fell out of the world,LAVA tried to swim in lava,"
			+ "DROWNING drowned,LIGHTNING was struck by lightning,BLOCK_EXPLOSION blew up,FIRE went up in flames,"
			+ "FALLING_BLOCK was squashed by a falling anvil,STARVATION starved to death,SUFFOCATION suffocated in a wall";

	public StandInServer(File folder) {
		super(folder);
		worlds.put("world", new World("world"));
	}

	/** Reads plugin.yml from the loader, registers its commands, creates the main class, then onLoad and onEnable. */
	public JavaPlugin load(ClassLoader loader) throws ReflectiveOperationException {
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		for (String name : description.getCommands().keySet()) commands.add(new PluginCommand(name));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).newInstance();
		plugin.onLoad();
		plugin.onEnable();
		return plugin;
	}

	/** The server's folder is the working directory; the argument is the plug-in's jar. */
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("."));
		URL jar = new File(args[0]).toURI().toURL();
		JavaPlugin plugin = server.load(new URLClassLoader(new URL[] { jar }, StandInServer.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) server.run(line);
		plugin.onDisable();
	}

	/** Runs one console line; a line it cannot use prints the usage. */
	public void run(String line) {
		String[] a = line.trim().split(" +");
		try {
			Player p = a[0].matches("join|world") ? null : player(a[1]);
			switch (a[0]) {
			case "join":
				players.put(a[1], p = new Player(a[1], new Location(getWorld("world"), 0, 64, 0)));
				fire(new PlayerJoinEvent(p));
				break;
			case "op":
				p.op = true;
				break;
			case "world":
				worlds.put(a[1], new World(a[1]));
				break;
			case "tp":
				p.teleport(new Location(getWorld(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]), Double.parseDouble(a[5])));
				break;
			case "cmd":
				p.performCommand(line.trim().split(" +", 3)[2]);
				break;
			case "tab":
				String[] w = line.trim().split(" +", 3)[2].split(" ", -1);
				System.out.println(getPluginCommand(w[0]).tabComplete(p, w[0], Arrays.copyOfRange(w, 1, w.length)));
				break;
			case "damage":
				damage(p, new EntityDamageEvent(p, DamageCause.valueOf(a[2]), Double.parseDouble(a[3])), null);
				break;
			case "hit":
			case "shoot":
				Entity damager = a[0].equals("hit") ? p : new Arrow(p);
				DamageCause cause = a[0].equals("hit") ? DamageCause.ENTITY_ATTACK : DamageCause.PROJECTILE;
				damage(player(a[2]), new EntityDamageByEntityEvent(damager, player(a[2]), cause, Double.parseDouble(a[3])), p);
				break;
			case "regen":
				double amount = Double.parseDouble(a[2]);
				if (fire(new EntityRegainHealthEvent(p, EntityRegainHealthEvent.RegainReason.SATIATED))) p.health = Math.min(20, p.health + amount);
				break;
			case "eat":
			case "drop":
				ItemStack[] slots = p.getInventory().slots;
				int slot = Integer.parseInt(a[2]);
				ItemStack item = Objects.requireNonNull(slots[slot], "empty slot");
				Event act = a[0].equals("eat") ? new PlayerItemConsumeEvent(p, item) : new PlayerDropItemEvent(p);
				if (fire(act) && (a[0].equals("drop") || --item.amount == 0)) slots[slot] = null;
				break;
			case "craft":
				ItemStack crafted = new ItemStack(Material.valueOf(a[2]), 1);
				if (fire(new CraftItemEvent(p))) p.getInventory().addItem(crafted);
				break;
			case "respawn":
				p.health = 20;
				PlayerRespawnEvent respawn = new PlayerRespawnEvent(p, new Location(a.length > 2 ? getWorld(a[2]) : p.getWorld(), 0, 64, 0));
				fire(respawn);
				p.teleport(respawn.getRespawnLocation());
				break;
			case "show":
				PlayerInventory inv = p.getInventory();
				System.out.println(p.getName() + " at " + p.getLocation() + ", health " + p.health + ", " + p.getGameMode()
						+ ", armour " + Arrays.toString(inv.armour) + ", effects " + p.effects.values());
				for (int i = 0; i < inv.slots.length; i++) if (inv.slots[i] != null) System.out.println("  slot " + i + ": " + inv.slots[i]);
				break;
			default:
				throw new IllegalArgumentException(a[0]);
			}
			for (Runnable task; (task = scheduler.tasks.poll()) != null;) task.run();
		} catch (RuntimeException e) {
			System.out.println(USAGE + " (" + e + ")");
		}
	}

	Player player(String name) {
		return Objects.requireNonNull(players.get(name), "no player " + name);
	}

	/** Calls the event's handlers; false, and printed, when one cancelled it. */
	boolean fire(Event event) {
		getPluginManager().callEvent(event);
		if (event.isCancelled()) System.out.println(event.getClass().getSimpleName() + " cancelled");
		return !event.isCancelled();
	}

	/** Lowers the victim's health; at 0 he dies, killed by killer (a player, or null), and drops all he holds. */
	void damage(Player victim, EntityDamageEvent event, Player killer) {
		if (!fire(event) || (victim.health = Math.max(0, victim.health - event.getFinalDamage())) > 0) return;
		victim.killer = killer;
		String message = victim.getName() + " ";
		if (killer != null) message += (event.getCause() == DamageCause.PROJECTILE ? "was shot by " : "was slain by ") + killer.getName();
		for (String d : DEATHS.split(",")) if (killer == null && d.startsWith(event.getCause() + " ")) message += d.substring(d.indexOf(' ') + 1);
		PlayerInventory inv = victim.getInventory();
		List<ItemStack> drops = Stream.concat(Arrays.stream(inv.slots), Arrays.stream(inv.armour))
				.filter(i -> i != null && i.getType() != Material.AIR).collect(Collectors.toList());
		PlayerDeathEvent death = new PlayerDeathEvent(victim, drops, message);
		fire(death);
		Bukkit.broadcastMessage(death.getDeathMessage());
		System.out.println(victim.getName() + " drops " + death.getDrops());
		inv.clear();
		Arrays.fill(inv.armour, null);
	}
}
