/*
 * Opens the main page for the player who ran the command; any other sender gets the invalid-sender
 * message instead.
 */
package com.dalvara.nick.command.player;

import com.dalvara.nick.gui.pages.PageMain;
import com.dalvara.nick.util.U;
import com.dalvara.nick.util.V;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdPanel {

	public CmdPanel(CommandSender s, String[] args){
		if(!U.isPlayer(s)){
			U.m(s, V.invalidSender);
			return;
		}
		new PageMain((Player) s);
	}
}
