package com.dalvara.nick.util;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Small helpers for messages, permissions, colors and config items.
 */
public class U {
	
	public static boolean isPlayer(CommandSender s){
		return s instanceof Player;
	}
	
	public static void m(CommandSender s, String text){
		s.sendMessage(text);
	}
	
	public static boolean hasPermission(CommandSender s, String node){
		return s.hasPermission(node);
	}
	
	// Turns & color codes into the server's; a null text throws, which V.st relies on.
	public static String cc(String text){
		return ChatColor.translateAlternateColorCodes('&', text);
	}
	
	public static void logW(String text){
		Bukkit.getLogger().warning(text);
	}
	
	/**
	 * Items are written id[:data] with legacy numeric ids, e.g. "160:15".
	 */
	@SuppressWarnings("deprecation")
	public static Material getMaterial(String item){
		return Material.getMaterial(Integer.parseInt(item.split(":")[0].trim()));
	}
	
	public static short getMaterialData(String item){
		String[] parts = item.split(":");
		return parts.length > 1 ? Short.parseShort(parts[1].trim()) : 0;
	}
	
	/**
	 * Builds an item from path.item, path.name and path.lore. A missing or broken item logs the
	 * path and gives null, an empty slot.
	 */
	public static ItemStack getConfigItem(FileConfiguration config, String path){
		try {
			String item = config.getString(path + ".item");
			ItemStack is = new ItemStack(getMaterial(item), 1, getMaterialData(item));
			ItemMeta meta = is.getItemMeta();
			meta.setDisplayName(cc(config.getString(path + ".name", "")));
			List<String> lore = new ArrayList<String>();
			for (String s : config.getStringList(path + ".lore"))
				lore.add(cc(s));
			meta.setLore(lore);
			is.setItemMeta(meta);
			return is;
		} catch (Exception e){
			logW("There is a missing or broken item in the file: (config.yml) | Key: ("+path+")");
			return null;
		}
	}
}
