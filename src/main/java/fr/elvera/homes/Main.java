/*
 * Registers one handler object for each of the five home commands once the plugin is enabled,
 * after making sure a config file exists for them to read messages and stored homes from.
 */
package fr.elvera.homes;

import fr.elvera.homes.commands.HomesExecutor;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	@Override
	public void onEnable() {
		// Writes the bundled config.yml only when none is on disk yet, so the message keys the
		// handlers read are present on first start.
		saveDefaultConfig();
		// Each command gets its own HomesExecutor, but every instance reads and writes the same
		// plugin config.
		getCommand("sethome").setExecutor(new HomesExecutor(this));
		getCommand("home").setExecutor(new HomesExecutor(this));
		getCommand("delhome").setExecutor(new HomesExecutor(this));
		getCommand("homes").setExecutor(new HomesExecutor(this));
		getCommand("zhomes").setExecutor(new HomesExecutor(this));
		System.out.println(" _____   __  __                         ");
		System.out.println("/__  /  / / / /___  ____ ___  ___  _____");
		System.out.println("  / /  / /_/ / __ \\/ __ `__ \\/ _ \\/ ___/");
		System.out.println(" / /__/ __  / /_/ / / / / / /  __(__  ) ");
		System.out.println("/____/_/ /_/\\____/_/ /_/ /_/\\___/____/  ");
	}
	@Override
	public void onDisable() {
		
	}

}
