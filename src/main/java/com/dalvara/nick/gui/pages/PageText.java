/*
 * Builds one page of text patterns for a holder acting on an affected player. Paging, button
 * layout and locked display work as on the name page, but it reads text patterns and the
 * namecolor.text permissions. Clicking a pattern adds it as the affected player's text setting,
 * and reset removes that setting; this class writes no data file. When the holder acts on another
 * player, a message follows each change.
 */
package com.dalvara.nick.gui.pages;

import com.dalvara.nick.gui.DynamicPage;
import com.dalvara.nick.gui.Page;
import com.dalvara.nick.gui.PageHandle;
import com.dalvara.nick.pattern.Pattern;
import com.dalvara.nick.pattern.PatternHandle;
import com.dalvara.nick.util.U;
import com.dalvara.nick.util.V;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class PageText implements Page{

	private Player holder;
	private Player affected;
	private int num;
	private Map<Integer,Pattern> slots;
	private DynamicPage dp;
	
	
	@SuppressWarnings("deprecation")
	public PageText(Player holder, Player affected, int num){
		this.slots = new HashMap<>();
		this.holder = holder;
		this.affected = affected;
		this.num = num;
		List<Pattern> patterns = PatternHandle.getTextPatterns();
		dp = new DynamicPage(num, patterns.size());
		Iterator<Integer> it = dp.getOpenSlots().iterator();
		int skip = 21*num;
		int finSlot = dp.getRows()*9;
		Inventory page = Bukkit.createInventory(null, finSlot, V.pageTextTitle.replaceAll("\\{PLAYER}", affected.getName()));
		
		// Every slot gets the first filler, then the bottom row is overwritten, so that row ends
		// up holding the second filler.
		for(int i = 0; i < finSlot; i++)
			page.setItem(i, V.pageTextUnusedOne);
		for(int i = finSlot - 9; i < finSlot; i++)
			page.setItem(i, V.pageTextUnusedTwo);
		// Next is shown only while more than (num+1)*21 patterns exist. For example, 22 patterns
		// give page 0 a next button and page 1 none.
		if(PatternHandle.getTextPatterns().size() > (num+1)*21) page.setItem(finSlot - 1, V.pageTextNext);
		if(num > 0) page.setItem(finSlot - 9, V.pageTextPrev);
		if(affected.equals(holder)){
			page.setItem(finSlot - 6, V.pageTextBack);
			page.setItem(finSlot - 4, V.pageTextReset);
		}else{
			page.setItem(finSlot - 5, V.pageTextReset);
		}
		{int index = 0;
		for(Pattern pat : patterns){
			// Patterns before index 21*num belong to earlier pages. Once the open slots run out,
			// the rest belong to later pages.
			if(index < skip){index++;continue;}
			if(!it.hasNext()) break;
			int slot = it.next();
			// Mapping happens before the permission branch, so locked patterns can still be
			// clicked and are refused in runPage.
			this.slots.put(slot, pat);
			if(U.hasPermission(holder, "namecolor.text." + pat.getLabel())){
				page.setItem(slot, pat.getDisplayItem());
			}else if(PatternHandle.lockDisplayEnabled() && holder.equals(affected)){
				String lock = PatternHandle.getLockedDisplay();
				ItemStack dis = pat.getDisplayItem().clone();
				dis.setType(U.getMaterial(lock));
				dis.setDurability(U.getMaterialData(lock));
				page.setItem(slot, dis);
			}else{
				page.setItem(slot, pat.getDisplayItem());
			}
		}}
		holder.openInventory(page);
		PageHandle.addPlayerPage(this);
	}
	
	
	public void runPage(int slot){
		int finSlot = dp.getRows()*9;
		//Button for removing the setting
		if(affected.equals(holder) && slot == finSlot - 4 || !affected.equals(holder) && slot == finSlot - 5){
			// Only self-edits need namecolor.text.reset, because other players reach this page
			// only through the text command's namecolor.text.other check.
			if(holder.equals(affected) && !U.hasPermission(holder, "namecolor.text.reset")){
				U.m(holder, V.invalidPermission);
				return;
			}
			PatternHandle.removeTextSetting(affected);
			if(!affected.equals(holder)) U.m(holder, V.removeTextOther.replaceAll("\\{PLAYER}", affected.getName()));
		}
		//Button for back to the prev gui, only affected if the affected is the holder
		else if(affected.equals(holder) && slot == finSlot - 6){
			new PageMain(holder);
			return;
		}
		//Button for next page
		else if(slot == finSlot - 1){
			// The condition is repeated because the filler in this slot can be clicked when no
			// next button is shown.
			if(PatternHandle.getTextPatterns().size() > (num+1)*21) new PageText(this.holder, this.affected, this.num+1);
		}
		//Button for prev page
		else if(slot == finSlot - 9){
			if(num > 0) new PageText(this.holder, this.affected, this.num-1);
		}
		//Button for applying a pattern 
		else if(this.slots.containsKey(slot)){
			Pattern pat = this.slots.get(slot);
			if(holder.equals(affected) && !U.hasPermission(holder, "namecolor.text." + pat.getLabel())){
				U.m(holder, V.invalidPermission);
				return;
			}
			// Unlike reset, the confirmation here is sent before addTextSetting runs.
			if(!affected.equals(holder)) U.m(holder, V.setTextOther.replaceAll("\\{PLAYER}", affected.getName()));
			PatternHandle.addTextSetting(affected, pat);
		}
	}


	public Player getPlayer() {
		return this.holder;
	}
	
	public int getPageNumber() {
		return this.num;
	}
}
