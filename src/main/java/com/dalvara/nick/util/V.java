/*
 * Loads the plugin's messages, GUI page titles, help lines and GUI items from the F.config
 * configuration into public static fields, which other code reads directly. loadValues must run
 * before those fields are used and again after each reload to refresh them. String values pass
 * through st, which applies U.cc and inserts the prefix.
 */
package com.dalvara.nick.util;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class V {
	
	/**
	 * Each string read later by st has its {PREFIX} placeholder replaced with this value.
	 */
	public static String prefix;
	public static String reload, invalidPermission, invalidPlayer, invalidNumber, invalidSender;
	public static String setNameSelf, setNameOther, setTextSelf, setTextOther, removeTextSelf, removeTextOther;
	public static String pageMainTitle, pageTextTitle, pageAlphabetTitle, pageNameTitle;
	
	public static ItemStack pageMainUnusedOne, pageMainUnusedTwo, pageMainName, pageMainText;
	
	public static ItemStack pageNamePrev, pageNameNext, pageNameUnusedOne, pageNameUnusedTwo, pageNameReset, pageNameBack;
	
	public static ItemStack pageTextPrev, pageTextNext, pageTextUnusedOne, pageTextUnusedTwo, pageTextReset, pageTextBack;
	
	public static List<String> help = new ArrayList<String>();
	
	public static void loadValues(){
		// Prefix is read first so the strings below get the prefix just loaded. On a reload, the
		// prefix string itself would get the previous prefix in place of its own placeholder.
		prefix = st("language.system.prefix");
		invalidPermission = st("language.invalid.permission");
		invalidPlayer = st("language.invalid.player");
		invalidNumber = st("language.invalid.number");
		invalidSender = st("language.invalid.sender");
		setNameSelf = st("language.nick.set_self");
		setNameOther = st("language.nick.set_other");
		setTextSelf = st("language.text.set_self");
		setTextOther = st("language.text.set_other");
		removeTextSelf = st("language.text.remove_self");
		removeTextOther = st("language.text.remove_other");
		pageMainTitle = st("gui.page.main.title");
		pageTextTitle = st("gui.page.text.title");
		pageAlphabetTitle = st("gui.page.alphabet.title");
		pageNameTitle = st("gui.page.name.title");

		// help is cleared first, so a reload does not repeat its lines.
		help.clear();
		List<String> h = F.config.getStringList("language.system.help");
		// The null check skips the loop when no list is returned, leaving help empty; each line is
		// colored with U.cc.
		if (h != null){
			for (String s : h)
				help.add(U.cc(s));
		}
		
		// Each item comes from the config section under its own key path, which U.getConfigItem
		// reads.
		pageMainName = U.getConfigItem(F.config, "gui.page.main.items.name");
		pageMainText = U.getConfigItem(F.config, "gui.page.main.items.text");
		pageMainUnusedOne = U.getConfigItem(F.config, "gui.page.main.items.unused_one");
		pageMainUnusedTwo = U.getConfigItem(F.config, "gui.page.main.items.unused_two");
		
		pageNamePrev = U.getConfigItem(F.config, "gui.page.name.items.page_prev");
		pageNameNext = U.getConfigItem(F.config, "gui.page.name.items.page_next");
		pageNameUnusedOne = U.getConfigItem(F.config, "gui.page.name.items.unused_one");
		pageNameUnusedTwo = U.getConfigItem(F.config, "gui.page.name.items.unused_two");
		pageNameReset = U.getConfigItem(F.config, "gui.page.name.items.reset");
		pageNameBack = U.getConfigItem(F.config, "gui.page.name.items.back");

		pageTextPrev = U.getConfigItem(F.config, "gui.page.text.items.page_prev");		
		pageTextNext = U.getConfigItem(F.config, "gui.page.text.items.page_next");
		pageTextUnusedOne = U.getConfigItem(F.config, "gui.page.text.items.unused_one");
		pageTextUnusedTwo = U.getConfigItem(F.config, "gui.page.text.items.unused_two");
		pageTextReset = U.getConfigItem(F.config, "gui.page.text.items.reset");
		pageTextBack = U.getConfigItem(F.config, "gui.page.text.items.back");		
	}	
	
	// Reads a colored config string and substitutes the {PREFIX} placeholder
	private static String st(String key){
		try {
			// With prefix "[N]", a configured "{PREFIX} Done" becomes "[N] Done" after coloring.
			return U.cc(F.config.getString(key)).replaceAll("\\{PREFIX}", prefix);
		} catch (Exception e){
			// Any exception while reading or coloring is logged with its key, and a fixed red
			// fallback is returned so loadValues keeps going.
			U.logW("There is a missing or broken string in the file: (config.yml) | Key: ("+key+")");
			return U.cc("&cThis message is broken! :(");
		}
	}
}
