package com.dalvara.nick.util;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's files: config.yml for settings and data.yml for each player's saved choices.
 */
public class F {

	public static FileConfiguration config, data;
	private static File dataFile;
	
	public static void createFiles(JavaPlugin plugin){
		// The default config.yml is written only when the data folder has none.
		plugin.saveDefaultConfig();
		config = plugin.getConfig();
		dataFile = new File(plugin.getDataFolder(), "data.yml");
		try {
			dataFile.createNewFile();
		} catch (IOException e){
			U.logW("The file (data.yml) could not be created: " + e.getMessage());
		}
		data = YamlConfiguration.loadConfiguration(dataFile);
	}
	
	public static void saveData(){
		try {
			data.save(dataFile);
		} catch (IOException e){
			U.logW("The file (data.yml) could not be saved: " + e.getMessage());
		}
	}
}
