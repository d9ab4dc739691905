/*
 * An open inventory page: runPage handles a clicked slot, and getPlayer returns the viewer.
 */
package com.dalvara.nick.gui;

import org.bukkit.entity.Player;

public interface Page {

	public void runPage(int slot);
	
	public Player getPlayer();
}
