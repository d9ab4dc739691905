/*
 * Starts the plugin: creates its files, loads values, initializes pattern handling, registers the
 * page and pattern listeners and the namecolor executor, then loads players. On disable, a fresh
 * PageHandle closes every open page.
 */
package com.dalvara.nick;

import com.dalvara.nick.command.CommandHandle;
import com.dalvara.nick.gui.PageHandle;
import com.dalvara.nick.pattern.PatternHandle;
import com.dalvara.nick.util.F;
import com.dalvara.nick.util.V;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Plugin extends JavaPlugin{
	
	public void onEnable(){
		F.createFiles(this);
		V.loadValues();
		PatternHandle.initialize();
		getServer().getPluginManager().registerEvents(new PageHandle(), this);
		getServer().getPluginManager().registerEvents(new PatternHandle(), this);
		getCommand("namecolor").setExecutor(new CommandHandle());
		// Players who are already online when the plugin enables are loaded here, one by one.
		for (Player p : Bukkit.getOnlinePlayers()) {
			PatternHandle.loadPlayer(p);
		}
	}
	
	public void onDisable(){
		new PageHandle().closeAllPages();
	}
}
