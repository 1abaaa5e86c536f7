// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.bukkit.command.Command;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

	private final PluginDescriptionFile description = new PluginDescriptionFile();
	private final Map<String, Command> commands = new HashMap<>();
	private final Path configFile = Path.of("plugins", description.getName(), "config.yml");
	private Map<String, Object> values;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Command getCommand(String name) {
		return description.getCommands().containsKey(name) ? commands.computeIfAbsent(name, Command::new) : null;
	}

	public void saveDefaultConfig() {
		if (Files.notExists(configFile)) {
			io(() -> Files.copy(getClass().getResourceAsStream("/config.yml"), Files.createDirectories(configFile.getParent()).resolve("config.yml")));
		}
	}

	public ConfigurationSection getConfig() {
		if (values == null) {
			// Unlike Bukkit, a missing config file throws here instead of giving an empty config,
			// so saveDefaultConfig must run first.
			values = io(() -> new Yaml().load(Files.readString(configFile)));
		}
		return new ConfigurationSection(values);
	}

	public void saveConfig() {
		io(() -> Files.writeString(configFile, new Yaml().dump(values)));
	}

	private static <T> T io(Callable<T> call) {
		try {
			return call.call();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

}
