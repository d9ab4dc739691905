package com.dalvara.nick.gui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;

/**
 * Keeps each player's open page and hands it their clicks. The map is static, so a new instance
 * sees and closes the same pages.
 */
public class PageHandle implements Listener{

	private static Map<Player, Page> pages = new HashMap<Player, Page>();
	
	/**
	 * Called after the page's inventory is open, since opening it closes the old page.
	 */
	public static void addPlayerPage(Page page){
		pages.put(page.getPlayer(), page);
	}
	
	public void closeAllPages(){
		for(Page page : new ArrayList<Page>(pages.values()))
			page.getPlayer().closeInventory();
		pages.clear();
	}
	
	// Clicks in a page are cancelled, so nothing can be taken out of it.
	@EventHandler
	public void on(InventoryClickEvent e){
		Page page = pages.get(e.getWhoClicked());
		if(page == null) return;
		e.setCancelled(true);
		page.runPage(e.getRawSlot());
	}
	
	@EventHandler
	public void on(InventoryCloseEvent e){
		pages.remove(e.getPlayer());
	}
}
