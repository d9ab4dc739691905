// Stand-in for the Bukkit 1.8.8 API (see README).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	private String name;
	private File dataFolder;
	private boolean enabled;
	private FileConfiguration config;
	private final Map<String, PluginCommand> commands = new HashMap<>();

	/**
	 * Stand-in for the server's plug-in loader: the name and commands come from plugin.yml, the
	 * data folder is plugins/<name> under the given folder.
	 */
	public final void init(ConfigurationSection description, File pluginsFolder) {
		this.name = description.getString("name");
		this.dataFolder = new File(pluginsFolder, name);
		ConfigurationSection cs = description.getConfigurationSection("commands");
		if (cs != null) {
			for (String label : cs.getKeys(false)) commands.put(label.toLowerCase(), new PluginCommand());
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public final void setEnabled(boolean enabled) {
		if (this.enabled != enabled) {
			this.enabled = enabled;
			if (enabled) onEnable();
			else onDisable();
		}
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final String getName() {
		return name;
	}

	public final Server getServer() {
		return Bukkit.getServer();
	}

	public final File getDataFolder() {
		return dataFolder;
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/**
	 * Copies config.yml from the plug-in's classpath when the data folder has none.
	 */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists()) return;
		dataFolder.mkdirs();
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration getConfig() {
		// Reads only the file, without the defaults from the jar's config.yml that Bukkit adds.
		if (config == null) config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		return config;
	}
}
