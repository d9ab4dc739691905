/*
 * Keeps the name and chat-text patterns from the config in static maps and ties them to players.
 * On join, loadPlayer reads the stored labels for the player's UUID, applies a name pattern at
 * once and registers a text pattern. The chat handler then recolors each message from a player who
 * has a text pattern. initialize must run before lookups, or the maps are empty.
 */
package com.dalvara.nick.pattern;

import com.dalvara.nick.util.F;
import com.dalvara.nick.util.U;
import com.dalvara.nick.util.V;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class PatternHandle implements Listener {
	
	private static String locked;
	private static boolean lockDisplay;
	private static Map<String, Pattern> names = new LinkedHashMap<String, Pattern>();
	private static Map<String, Pattern> texts = new LinkedHashMap<String, Pattern>();
	/**
	 * Read by the asynchronous chat handler, which can run off the main thread; the
	 * ConcurrentHashMap allows that.
	 */
	private static Map<Player, Pattern> textSettings = new ConcurrentHashMap<Player, Pattern>();
	
	/**
	 * Missing config sections leave the maps empty. The maps are cleared first, so a second call
	 * drops patterns no longer in the config. LinkedHashMap keeps config order for the list
	 * getters.
	 */
	public static void initialize() {
		names.clear();
		texts.clear();
		ConfigurationSection csName = F.config.getConfigurationSection("patterns.name");
		if (csName != null) {
			for (String key : csName.getKeys(false)) {
				names.put(key, new Pattern(key, "patterns.name."+key));
			}
		}
		ConfigurationSection csText = F.config.getConfigurationSection("patterns.text");
		if (csText != null) {
			for (String key : csText.getKeys(false)) {
				texts.put(key, new Pattern(key, "patterns.text."+key));
			}
		}
		// A missing item falls back to "101", and a missing enabled flag reads as false.
		PatternHandle.locked = F.config.getString("locked_display.item", "101");
		PatternHandle.lockDisplay = F.config.getBoolean("locked_display.enabled");
	}
	
	public static void resetNick(Player p) {
		String n = p.getName();
		p.setDisplayName(n);
		// With Essentials enabled the console runs its nickname command to clear the nickname;
		// otherwise the player only gets the V.setNameSelf message.
		if (Bukkit.getPluginManager().isPluginEnabled("Essentials")) {
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "nickname " + p.getName() + " off");
		} else {
			U.m(p, V.setNameSelf.replaceAll("\\{NICK}", n));
		}
	}
	
	public static void setName(Player p, ColorText text) {
		String n = U.cc(text.getTextColored() + "&r");
		p.setDisplayName(n);
		if (Bukkit.getPluginManager().isPluginEnabled("Essentials")) {
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "nickname " + p.getName() + " " + n);
		} else {
			U.m(p, V.setNameSelf.replaceAll("\\{NICK}", n));
		}
		// getCurrentPattern is null until applyPattern has run on text, so that call must come
		// first; the label is saved, not the colored text, and loadPlayer rebuilds the name from
		// it.
		F.data.set("players." + p.getUniqueId().toString() + ".name", text.getCurrentPattern().getLabel());
		F.saveData();
	}
	
	/**
	 * Returns null for an unknown label, including one removed from the config before the last
	 * initialize.
	 */
	public static Pattern getNamePattern(String label) {
		if (names.containsKey(label)) {
			return names.get(label);
		} else {
			return null;
		}
	}
	
	public static Pattern getTextPattern(String label) {
		if (texts.containsKey(label)) {
			return texts.get(label);
		} else {
			return null;
		}
	}
	
	/**
	 * Returns a new list in config order, so callers can change it without touching the map.
	 */
	public static List<Pattern> getNamePatterns() {
		List<Pattern> list = new ArrayList<Pattern>();
		list.addAll(names.values());
		return list;
	}
	
	public static List<Pattern> getTextPatterns() {
		List<Pattern> list = new ArrayList<Pattern>();
		list.addAll(texts.values());
		return list;
	}
	
	public static String getLockedDisplay() {
		return PatternHandle.locked;
	}
	
	public static boolean lockDisplayEnabled() {
		return PatternHandle.lockDisplay;
	}
	
	/**
	 * Saves the label and replaces any earlier setting; it also messages the player, including
	 * each time loadPlayer calls it on join.
	 */
	public static void addTextSetting(Player p, Pattern pattern) {
		U.m(p, V.setTextSelf.replaceAll("\\{PATTERN}", pattern.getLabel()));
		F.data.set("players." + p.getUniqueId().toString() + ".text", pattern.getLabel());
		F.saveData();
		PatternHandle.textSettings.put(p, pattern);
	}
	
	public static void removeTextSetting(Player p) {
		// Does nothing, not even a message, if the player has no text pattern.
		if (PatternHandle.textSettings.containsKey(p)) {
			U.m(p, V.removeTextSelf);
			F.data.set("players." + p.getUniqueId().toString() + ".text", null);
			F.saveData();
			PatternHandle.textSettings.remove(p);
		}
	}
	
	public static void loadPlayer(Player p) {
		FileConfiguration dat = F.data;
		String path = "players." + p.getUniqueId().toString();
		String name = dat.getString(path+".name");
		if (name != null) {
			Pattern pat = PatternHandle.getNamePattern(name);
			// Labels no longer in the config are skipped and stay stored.
			if (pat != null) {
				// The name is rebuilt from the current account name on each join, and setName
				// saves the label again.
				ColorText text = new ColorText(p.getName());
				pat.applyPattern(text);
				PatternHandle.setName(p, text);
			}
		}
		String text = dat.getString(path+".text");
		if (text != null) {
			Pattern pat = PatternHandle.getTextPattern(text);
			if (pat != null) {
				PatternHandle.addTextSetting(p, pat);
			}
		}
	}
	
	@EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
	public void on(PlayerJoinEvent e) {
		PatternHandle.loadPlayer(e.getPlayer());
	}
	
	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public void on(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		// Players without a text pattern keep their message unchanged.
		if (!PatternHandle.textSettings.containsKey(p)) {
			return;
		}
		Pattern pattern = PatternHandle.textSettings.get(p);
		// A fresh ColorText per message keeps the pass count and output of earlier messages out of
		// this one.
		ColorText text = new ColorText(e.getMessage());
		pattern.applyPattern(text);
		e.setMessage(text.getTextColored());
	}
}
