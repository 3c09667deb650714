/*
 * Runs the player side of the KingBuildUHC command and tracks who is in the arena. go saves the
 * player's position and world into the config, hands out a fixed unbreakable kit and teleports to
 * the spawn that SetSpawn stored; Leave reads those saved entries back, teleports there, removes
 * them and strips the inventory. The map is reset to false on every join, so the in-game flag does
 * not survive a reconnect, while any saved start entries are left in the config.
 */
package fr.rallalor.cmd;

import fr.rallalor.BuildUHC;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Handles the KingBuildUHC subcommands. inGame records whether each player is currently in the game.
 * go only runs when that is false and Leave only when it is true.
 */
public class BUHCcmd implements CommandExecutor, Listener {

	String prefix = BuildUHC.prefix;
	public static String perm = "kingbuilduhc.*";
	/**
	 * Keyed by Player object; entries are only ever set to true or false here, never removed.
	 */
	HashMap<Player, Boolean> inGame = new HashMap<Player, Boolean>();
	private FileConfiguration config;
	/**
	 * Static so getBoolean can reach it; the constructor assigns it, so getBoolean only works
	 * after a BUHCcmd has been built.
	 */
	private static BuildUHC pl;

	/**
	 * Returns false for null and for players with no entry, so a player the join handler has not
	 * seen counts as out of the game.
	 */
	public boolean isInGame(Player p) {
		if (p == null) {
			return false;
		}
		if (inGame.containsKey(p)) {
			return inGame.get(p);
		}
		return false;
	}

	public BUHCcmd(BuildUHC buildUHC) {
		this.pl = buildUHC;
		this.config = this.pl.getConfig();
	}
	
	public static boolean getBoolean(String config) {
		if (pl.getConfig().getBoolean(config)) {
			return true;
		}
		return false;
	}
	
	@EventHandler
	public void Join(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// Overwrites any earlier state, so each join starts the player as not in game.
		inGame.put(p, false);
	}
	
	@SuppressWarnings("unused")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String args[]) {

		// Non-player senders get no reply; the method still returns true, so Bukkit never prints
		// the usage text.
		if (sender instanceof Player) {

			Player p = (Player) sender;

			if (args.length == 0) {

				p.sendMessage(prefix + " §c/KingbuildUHC help");
			}
				
			// Only exactly one argument is handled, and two or more get no reply. Each name is
			// tested case-insensitively with its own if.
			if (args.length == 1) {
				
				if (args[0].equalsIgnoreCase("go")) {
					if (! isInGame(p) ) {
						p.setGameMode(GameMode.SURVIVAL);
						// The inventory is wiped first so the kit always goes into empty slots,
						// whatever the player carried before.
						p.getInventory().clear();
						
						ItemStack epee = new ItemStack(Material.DIAMOND_SWORD, 1);
						ItemMeta epeeM = epee.getItemMeta();
						// The final true lets addEnchant ignore the normal level cap.
						epeeM.addEnchant(Enchantment.DAMAGE_ALL, 3,true);
						epeeM.spigot().setUnbreakable(true);
						epee.setItemMeta(epeeM);
						
						ItemStack casque = new ItemStack(Material.DIAMOND_HELMET, 1);
						ItemMeta casqueM = casque.getItemMeta();
						casqueM.addEnchant(Enchantment.PROTECTION_PROJECTILE, 2,true);
						casqueM.spigot().setUnbreakable(true);
						casque.setItemMeta(casqueM);
						
						ItemStack plastron = new ItemStack(Material.DIAMOND_CHESTPLATE, 1);
						ItemMeta plastronM = plastron.getItemMeta();
						plastronM.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2,true);
						plastronM.spigot().setUnbreakable(true);
						plastron.setItemMeta(plastronM);
						
						ItemStack pantalon = new ItemStack(Material.DIAMOND_LEGGINGS, 1);
						ItemMeta pantalonM = pantalon.getItemMeta();
						pantalonM.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2,true);
						pantalonM.spigot().setUnbreakable(true);
						pantalon.setItemMeta(pantalonM);
						
						ItemStack botte = new ItemStack(Material.DIAMOND_BOOTS, 1);
						ItemMeta botteM = botte.getItemMeta();
						botteM.addEnchant(Enchantment.PROTECTION_PROJECTILE, 2,true);
						botteM.spigot().setUnbreakable(true);
						botte.setItemMeta(botteM);
						
						ItemStack rod = new ItemStack(Material.FISHING_ROD, 1);
						ItemMeta rodM = rod.getItemMeta();
						rodM.spigot().setUnbreakable(true);
						rod.setItemMeta(rodM);
						
						ItemStack bow = new ItemStack(Material.BOW, 1);
						ItemMeta bowM = bow.getItemMeta();
						bowM.addEnchant(Enchantment.ARROW_DAMAGE, 3,true);
						bowM.spigot().setUnbreakable(true);
						bow.setItemMeta(bowM);
						
						// Both stacks are golden apples, and their different display names keep
						// them from merging into one slot. Counts come from gapple.debut-go.
						ItemStack ge = new ItemStack(Material.GOLDEN_APPLE, config.getInt("gapple.debut-go.GoldenHead"));
						ItemMeta geM = ge.getItemMeta();
						geM.setDisplayName("§eGolden Head");
						ge.setItemMeta(geM);
						
						ItemStack ga = new ItemStack(Material.GOLDEN_APPLE, config.getInt("gapple.debut-go.GoldenApple"));
						ItemMeta gaM = ga.getItemMeta();
						gaM.setDisplayName("§bGolden Apple");
						ga.setItemMeta(gaM);
						
						ItemStack dp = new ItemStack(Material.DIAMOND_PICKAXE, 1);
						ItemMeta dpM = dp.getItemMeta();
						dpM.spigot().setUnbreakable(true);
						dp.setItemMeta(dpM);
						
						ItemStack da = new ItemStack(Material.DIAMOND_AXE, 1);
						ItemMeta daM = da.getItemMeta();
						daM.spigot().setUnbreakable(true);
						da.setItemMeta(daM);
						
						// Armor goes straight into the equipment slots. The rest is added in order
						// into the first free slots, so after the clear the sword lands in the
						// first hotbar slot, the rod in the second and the bow in the third.
						p.getEquipment().setHelmet(casque);
						p.getEquipment().setChestplate(plastron);
						p.getEquipment().setLeggings(pantalon);
						p.getEquipment().setBoots(botte);
						p.getInventory().addItem(epee);
						p.getInventory().addItem(rod);
						p.getInventory().addItem(bow);
						p.getInventory().addItem(new ItemStack(Material.COOKED_BEEF, 64));
						p.getInventory().addItem(ga);
						p.getInventory().addItem(ge);
						p.getInventory().addItem(dp);
						p.getInventory().addItem(da);
						p.getInventory().addItem(new ItemStack(Material.WOOD, 64));
						p.getInventory().addItem(new ItemStack(Material.ARROW, 64));
						p.getInventory().addItem(new ItemStack(Material.COBBLESTONE, 64));
						p.getInventory().addItem(new ItemStack(Material.WATER_BUCKET, 1));
						p.getInventory().addItem(new ItemStack(Material.WATER_BUCKET, 1));
						p.getInventory().addItem(new ItemStack(Material.LAVA_BUCKET, 1));
						p.getInventory().addItem(new ItemStack(Material.LAVA_BUCKET, 1));
											
						// The return point is stored under keys built from the player's string
						// form. This branch does not call saveConfig, so these entries reach the
						// file only when the config is saved elsewhere, for example by SetSpawn.
						config.set(p + ".start.x", p.getLocation().getX());
						config.set(p + ".start.y", p.getLocation().getY());
						config.set(p + ".start.z", p.getLocation().getZ());
						config.set(p + ".PlayerWorld", p.getWorld().getName());
						
						// Spawn coordinates and world come from what SetSpawn last wrote.
						double x = config.getDouble("locations.spawn.x");
						double y = config.getDouble("locations.spawn.y");
						double z = config.getDouble("locations.spawn.z");
						String monde = config.getString("worldName");
						World world = Bukkit.getWorld(monde);

						p.teleport(new Location(world,x,y,z));
						// From here a second go is refused until Leave resets the flag.
						inGame.put(p, true);
						p.sendMessage(prefix + " " + config.getString("message.teleportation").replace("&", "§"));
					} else {
						p.sendMessage(prefix + "Vous êtes déja dans la partie");
					}
				}
				
				if (args[0].equalsIgnoreCase("Leave")) {
					
					if (isInGame(p)) {
						// Reads the return point go saved; this must happen before the same keys
						// are set to null below, which removes them.
						double x = config.getDouble(p + ".start.x");
						double y = config.getDouble(p + ".start.y");
						double z = config.getDouble(p + ".start.z");
						// back to the world the player was in before "go"
						String monde = config.getString(p + ".PlayerWorld");
						World world = Bukkit.getWorld(monde);
						p.teleport(new Location(world, x, y, z));
						config.set(p + ".start.x", null);
						config.set(p + ".start.y", null);
						config.set(p + ".start.z", null);
						config.set(p + ".PlayerWorld", null);
						p.getInventory().clear();
						// Each armor slot is set to AIR so the armor given by go is taken away
						// along with the items.
						p.getInventory().setHelmet(new ItemStack(Material.AIR, 1));
						p.getInventory().setChestplate(new ItemStack(Material.AIR, 1));
						p.getInventory().setLeggings(new ItemStack(Material.AIR, 1));
						p.getInventory().setBoots(new ItemStack(Material.AIR, 1));
						inGame.put(p, false);
					} else {
						p.sendMessage(prefix + "Vous n'êtes pas dans la partie !");
					}
				}
				
				if (args[0].equalsIgnoreCase("SetSpawn")) {
					// Needs the kingbuilduhc.* permission, unlike go and Leave, which anyone can
					// run.
					if (p.hasPermission(perm)) {
						config.set("locations.spawn.x", p.getLocation().getX());
						config.set("locations.spawn.y", p.getLocation().getY());
						config.set("locations.spawn.z", p.getLocation().getZ());
						// worldName also selects the world where Events replaces death drops and
						// blocks item drops, so moving the spawn moves those rules too.
						config.set("worldName", p.getWorld().getName());
						// Saving writes the whole config, including any start entries go has set
						// in memory.
						pl.saveConfig();
						p.sendMessage(prefix + "§eVous venez de changer le point de spawn");
					} else {
						p.sendMessage(prefix + config.getString("message.noperms").replace("&", "§"));
					}
				}
				
				if (args[0].equalsIgnoreCase("help")) {
					p.sendMessage("§6=-=-=-=-= " + prefix + " =-=-=-=-=");
					p.sendMessage("§ego§7:  §ase teleporter et joué.");
					p.sendMessage("§eleave§7:  §aquitter le mode de jeux.");
					p.sendMessage("§esetSpawn§7:  §adéfinir le point de spawn.");
					p.sendMessage("§esaveinv§7:  §cà venir.");
					p.sendMessage("§ereload§7:  §cà venir.");
					p.sendMessage("§6=-=-=-=-=-=-=-=-=-=-=-=-=");
				}
				
				if (args[0].equalsIgnoreCase("info")) {
					p.sendMessage("§6=-=-=-=-= " + prefix + " =-=-=-=-=");
					p.sendMessage("§aPlugin by §cNordvik");
					p.sendMessage("§aDownload du plugin: §chttps://downloads.example/plugin/");
					p.sendMessage("§6=-=-=-=-=-=-=-=-=-=-=-=-=");
				}
				
				if (args[0].equalsIgnoreCase("saveinv")) {
					p.sendMessage(prefix + " §cCommande en developpement.");
				}
				
				if (args[0].equalsIgnoreCase("reload") || args[0].equalsIgnoreCase("rl")) {
					p.sendMessage(prefix + " §cCommande en developpement.");
				}
				
			}
			
		}
		
		return true;
	} 

}
