// Stand-in for the Minecraft server: one player types on standard input.
package org.bukkit.craftbukkit;

import java.util.Arrays;
import java.util.Scanner;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Main {

	public static void main(String[] args) throws Exception {
		Bukkit.createWorld("world_nether");
		Bukkit.createWorld("world_the_end");
		Player player = new Player(new UUID(0, 0), new Location(Bukkit.createWorld("world"), 0, 64, 0, 0, 0));
		// The plugin is built by reflection from the main class named in plugin.yml and enabled
		// directly, with no Bukkit plugin loader.
		JavaPlugin plugin = (JavaPlugin) Class.forName(new PluginDescriptionFile().getMain()).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String[] a = in.nextLine().trim().split("\\s+");
			String name = a[0].startsWith("/") ? a[0].substring(1) : "";
			Command command = plugin.getCommand(name);
			if (name.equals("tp") && a.length == 5) {
				player.teleport(new Location(Bukkit.getWorld(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]), 0, 0));
			} else if (command != null) {
				command.execute(player, name, Arrays.copyOfRange(a, 1, a.length));
			} else {
				System.out.println("[server] Unknown command");
			}
		}
		plugin.onDisable();
	}

}
