/*
 * Builds a 36-slot menu of two fillers and two buttons, opens it and registers itself so clicks
 * reach runPage. Slot 11 opens the first name page and slot 15 the first text page, both for the
 * player themself.
 */
package com.dalvara.nick.gui.pages;

import com.dalvara.nick.gui.Page;
import com.dalvara.nick.gui.PageHandle;
import com.dalvara.nick.util.V;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class PageMain implements Page{

	private Player player;
	
	public PageMain(Player player){
		this.player = player;
		Inventory inv = Bukkit.createInventory(null, 36, V.pageMainTitle);
		for(int i = 0; i < 27; i++)
			inv.setItem(i, V.pageMainUnusedOne);
		
		for(int i = 27; i < 36; i++)
			inv.setItem(i, V.pageMainUnusedTwo);
		
		inv.setItem(11, V.pageMainName);
		inv.setItem(15, V.pageMainText);
		player.openInventory(inv);
		PageHandle.addPlayerPage(this);
	}
	
	public void runPage(int slot){
		switch(slot){
		case 11: new PageName(player, player, 0); break;
		case 15: new PageText(player, player, 0); break;
		}
	}

	public Player getPlayer() {
		return this.player;
	}
}
