/*
 * Sends the namecolor command to a handler object, chosen by the first argument, that does all its
 * work in its constructor. With no arguments, the panel opens.
 */
package com.dalvara.nick.command;

import com.dalvara.nick.command.player.CmdNick;
import com.dalvara.nick.command.player.CmdPanel;
import com.dalvara.nick.command.player.CmdText;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandHandle implements CommandExecutor{
	
	/*
	 * Command Arguments
	 * 
	 * 0 - name
	 * 1 - player
	 */
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

			if(args.length < 1)
				new CmdPanel(sender, args);
			else{
				// Matching ignores case. An unknown first argument matches no case and does
				// nothing, but onCommand still returns true, so Bukkit shows no usage message.
				switch(args[0].toLowerCase()){
				case "name":
				case "nick":	new CmdNick(sender, args);break;
				case "text":	new CmdText(sender, args);break;
				case "gui":
				case "panel":	new CmdPanel(sender, args);break;
			}}
		return true;
	}
}
