/*
 * Checks the sender, then opens the first name page with the sender as holder. The affected player
 * is either the sender or a named online player.
 */
package com.dalvara.nick.command.player;

import com.dalvara.nick.gui.pages.PageName;
import com.dalvara.nick.util.U;
import com.dalvara.nick.util.V;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdNick {

	public CmdNick(CommandSender s, String[] args){
		if(!U.isPlayer(s)){
			U.m(s, V.invalidSender);
			return;
		}
		Player holder = (Player) s;
		Player affected = (Player) s;
		// A second argument targets another player and needs namecolor.nick.other. getPlayerExact
		// matches only a full name.
		if(args.length > 1){
			if(!U.hasPermission(s, "namecolor.nick.other")){
				U.m(s, V.invalidPermission);
				return;
			}
			affected = Bukkit.getPlayerExact(args[1]);
			if(affected == null){
				U.m(s, V.invalidPlayer);
				return;
			}
		}
		new PageName(holder, affected, 0);
	}
}
