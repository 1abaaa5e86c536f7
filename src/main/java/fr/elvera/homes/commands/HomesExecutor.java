/*
 * Stores, lists, deletes and teleports to named per-player locations kept in the plugin config
 * under homes.<player UUID>.<home name>, and sends config-driven messages for each outcome. A
 * single onCommand entry point picks the branch by command name, and listHomes serves the /homes
 * branch. Every change is written to disk right away with saveConfig, so the config object is the
 * only shared state between the handlers of the different commands. Message templates turn & into
 * § colour codes and fill in {homename} or {homeslist}.
 */
package fr.elvera.homes.commands;

import fr.elvera.homes.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HomesExecutor implements CommandExecutor {

	private Main main;

	public HomesExecutor(Main main) {
		this.main = main;
	}

	@SuppressWarnings("null")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			// Non-player senders such as the console have no location or UUID, so they are turned
			// away before any config access.
			return false;
		}
		Player p = (Player) sender;
		String playerId = p.getUniqueId().toString();
		// The prefix is coloured and gets a trailing space so every message below can simply be
		// prefix + text.
		String prefix = main.getConfig().getString("configuration.messages.prefix").replace("&", "§") + " ";
		
		if (sender instanceof Player) {
			if (cmd.getName().equalsIgnoreCase("sethome")) {
				if (args.length == 1) {
					// getString gives a non-null value whenever anything is stored at the path,
					// including a section, so this serves as a test for whether the home name is
					// already taken.
					if(main.getConfig().getString("homes." + playerId + "." + args[0]) == null) {
						// For /sethome base this fills homes.<uuid>.base with x, y, z, pitch, yaw
						// and the world name in dimension.
						main.getConfig().set("homes." + playerId + "." + args[0] + ".x", p.getLocation().getX());
						main.getConfig().set("homes." + playerId + "." + args[0] + ".y", p.getLocation().getY());
						main.getConfig().set("homes." + playerId + "." + args[0] + ".z", p.getLocation().getZ());
						main.getConfig().set("homes." + playerId + "." + args[0] + ".pitch", p.getLocation().getPitch());
						main.getConfig().set("homes." + playerId + "." + args[0] + ".yaw", p.getLocation().getYaw());
						main.getConfig().set("homes." + playerId + "." + args[0] + ".dimension", p.getWorld().getName());
						// Saving after each change keeps homes on disk even if the server stops
						// without disabling the plugin.
						main.saveConfig();
						p.sendMessage(prefix + main.getConfig().getString("configuration.messages.homeset").replace("{homename}", args[0]).replace("&", "§"));
					} else {
						p.sendMessage(prefix + main.getConfig().getString("configuration.messages.homealreadyexist").replace("{homename}", args[0]).replace("&", "§"));
					}
				} else {
					p.sendMessage("§c§lErreur De Syntaxe");
					p.sendMessage("§c§lCommande: /sethome <home_name>");
				}
				return true;
			}
			if (cmd.getName().equalsIgnoreCase("home")) {
				if (args.length == 1) {
					// These reads default to 0 for a missing home, but the values are only used
					// after the existence check below succeeds.
					double homeX = main.getConfig().getDouble("homes." + playerId + "." + args[0] + ".x");
					double homeY = main.getConfig().getDouble("homes." + playerId + "." + args[0] + ".y");
					double homeZ = main.getConfig().getDouble("homes." + playerId + "." + args[0] + ".z");
					// Pitch and yaw were stored as floats and are read back as doubles, hence the
					// casts.
					float homePitch = (float) main.getConfig().getDouble("homes." + playerId + "." + args[0] + ".pitch");
					float homeYaw = (float) main.getConfig().getDouble("homes." + playerId + "." + args[0] + ".yaw");
					if (main.getConfig().getString("homes." + playerId + "." + args[0]) != null) {
						// The world is looked up by the name saved at sethome time; the Location
						// constructor takes yaw before pitch.
						Location home = new Location(Bukkit.getWorld(main.getConfig().getString("homes." + playerId + "." + args[0] + ".dimension")), homeX, homeY, homeZ, homeYaw, homePitch);
						p.sendMessage(prefix + main.getConfig().getString("configuration.messages.hometeleported").replace("{homename}", args[0]).replace("&", "§"));
						p.teleport(home);
					} else {
						p.sendMessage(prefix + main.getConfig().getString("configuration.messages.homeinexistant").replace("{homename}", args[0]).replace("&", "§"));
					}
				} else {
					p.sendMessage("§c§lErreur De Syntaxe");
					p.sendMessage("§c§lCommande: /home <home_name>");
				}
				return true;
			}
			if (cmd.getName().equalsIgnoreCase("homes")) {
				if (args.length == 0) {
					if (main.getConfig().getConfigurationSection("homes." + playerId + ".") != null) {
						listHomes(p, prefix, playerId);
					} else {
						p.sendMessage(prefix + main.getConfig().getString("configuration.messages.nullhomeslist").replace("&", "§"));
					}
				} else {
					p.sendMessage("§c§lErreur De Syntaxe");
					p.sendMessage("§c§lCommande: /homes");
				}
				return true;
			}
			if (cmd.getName().equalsIgnoreCase("delhome")) {
				if (args.length == 1) {
					if (main.getConfig().getString("homes." + playerId + "." + args[0]) != null) {
						main.getConfig().set("homes." + playerId + "." + args[0] + ".x", null);
						main.getConfig().set("homes." + playerId + "." + args[0] + ".y", null);
						main.getConfig().set("homes." + playerId + "." + args[0] + ".z", null);
						// Clearing the home's own path removes its whole subtree, including pitch,
						// yaw and dimension, which the three lines above do not touch.
						main.getConfig().set("homes." + playerId + "." + args[0], null);
						// Drop the player's section once the last home is gone
						if (main.getConfig().getConfigurationSection("homes." + playerId).getKeys(false).isEmpty()) {
							main.getConfig().set("homes." + playerId, null);
						}
						// The save happens after the player's section may have been dropped, so
						// both removals reach the file together.
						main.saveConfig();
						p.sendMessage(prefix + main.getConfig().getString("configuration.messages.delhomesuccess").replace("{homename}", args[0]).replace("&", "§"));
					} else {
						p.sendMessage(prefix + main.getConfig().getString("configuration.messages.delhomeinexistant").replace("{homename}", args[0]).replace("&", "§"));
					}
				} else {
					p.sendMessage("§c§lErreur De Syntaxe");
					p.sendMessage("§c§lCommande: /delhome <home_name>");
				}
				return true;
			}
			if (cmd.getName().equalsIgnoreCase("zhomes")) {
				p.sendMessage("§1---------------------");
				p.sendMessage("  §9Z§7Homes §7plugin §8" + main.getDescription().getVersion());
				p.sendMessage("      §7by §9A§fu§9t§fh§9o§fr    ");
				p.sendMessage("§1---------------------");
			}
		}
		// Reached for /zhomes and any other name; returning false makes Bukkit also show the
		// command's registered usage text.
		return false;
	}

	/**
	 * Builds the list from the direct children of the player's section, which are the home names,
	 * each followed by "; ", e.g. "base; mine; ".
	 */
	public void listHomes(Player p, String prefix, String playerId) {
		StringBuilder homesList = new StringBuilder();
		for (String home : main.getConfig().getConfigurationSection("homes." + playerId).getKeys(false)) {
			homesList.append(home + "; ");
		}
		// A section with no keys left still gets the empty-list message rather than a blank list.
		if (main.getConfig().getConfigurationSection("homes." + playerId).getKeys(false).size() == 0) {
			p.sendMessage(prefix + main.getConfig().getString("configuration.messages.nullhomeslist").replace("&", "§"));
		} else {
			p.sendMessage(prefix + main.getConfig().getString("configuration.messages.homeslist").replace("&", "§").replace("{homeslist}", homesList.toString()));
		}

	}

}
