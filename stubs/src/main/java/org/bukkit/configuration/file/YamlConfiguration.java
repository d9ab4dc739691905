// Stand-in for the Bukkit 1.8.8 API (see README).
package org.bukkit.configuration.file;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * YAML is read and written by SnakeYAML.
 */
public class YamlConfiguration extends FileConfiguration {

	public String saveToString() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(options).dump(map);
	}

	@SuppressWarnings("unchecked")
	public void loadFromString(String contents) {
		Object o = new Yaml().load(contents);
		if (o instanceof Map) map.putAll((Map<String, Object>) o);
	}

	/**
	 * A file that is missing or cannot be read gives an empty configuration; a read error is logged.
	 */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.loadFromString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
		} catch (Exception e) {
			Bukkit.getLogger().log(Level.SEVERE, "Cannot load " + file, e);
		}
		return config;
	}
}
