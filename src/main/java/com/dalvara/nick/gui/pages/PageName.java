/*
 * Builds one page of name patterns for a holder acting on an affected player, opens it and
 * registers itself so clicks come back to runPage. DynamicPage supplies the item slots and row
 * count. Patterns fill those slots in list order after skipping 21 for each earlier page, and the
 * slot-to-pattern map lets runPage find what was clicked. Bottom-row buttons sit at fixed offsets
 * from the last slot. Next, previous and back each build a new page rather than changing this one.
 */
package com.dalvara.nick.gui.pages;

import com.dalvara.nick.gui.DynamicPage;
import com.dalvara.nick.gui.Page;
import com.dalvara.nick.gui.PageHandle;
import com.dalvara.nick.pattern.ColorText;
import com.dalvara.nick.pattern.Pattern;
import com.dalvara.nick.pattern.PatternHandle;
import com.dalvara.nick.util.F;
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

public class PageName implements Page{

	private Player holder;
	private Player affected;
	private int num;
	private Map<Integer,Pattern> slots;
	private DynamicPage dp;
	
	@SuppressWarnings("deprecation")
	public PageName(Player holder, Player affected, int num){
		this.slots = new HashMap<>();
		this.holder = holder;
		this.affected = affected;
		this.num = num;
		List<Pattern> patterns = PatternHandle.getNamePatterns();
		dp = new DynamicPage(num, patterns.size());
		Iterator<Integer> it = dp.getOpenSlots().iterator();
		int skip = 21*num;
		// finSlot is the inventory size, and the bottom row runs from finSlot-9 to finSlot-1; for
		// example, 45 slots gives 36 to 44.
		int finSlot = dp.getRows()*9;
		Inventory page = Bukkit.createInventory(null, finSlot, V.pageNameTitle.replaceAll("\\{PLAYER}", affected.getName()));
		
		for(int i = 0; i < finSlot - 9; i++) page.setItem(i, V.pageNameUnusedOne);
		for(int i = finSlot - 9; i < finSlot; i++) page.setItem(i, V.pageNameUnusedTwo);
		// Next appears only if patterns remain past this page. With 30 patterns, page 0 shows it
		// (30 > 21) and page 1 does not (30 > 42 fails).
		if(PatternHandle.getNamePatterns().size() > (num+1)*21) page.setItem(finSlot - 1, V.pageNameNext);
		if(num > 0) page.setItem(finSlot - 9, V.pageNamePrev);
		// A holder editing their own name gets back and reset buttons. When editing someone else,
		// reset moves to the centre slot and there is no back button.
		if(affected.equals(holder)){
			page.setItem(finSlot - 6, V.pageNameBack);
			page.setItem(finSlot - 4, V.pageNameReset);
		}else{
			page.setItem(finSlot - 5, V.pageNameReset);
		}
		{int index = 0;
		for(Pattern pat : patterns){
			// Skips patterns shown on earlier pages, and stops once DynamicPage has no open slots
			// left.
			if(index < skip){index++;continue;}
			if(!it.hasNext()) break;
			int slot = it.next();
			// The pattern is mapped even when it is shown locked, so runPage still finds it and
			// checks the permission again.
			this.slots.put(slot, pat);
			if(U.hasPermission(holder, "namecolor.name." + pat.getLabel()))
				page.setItem(slot, pat.getDisplayItem());
			
			else if(PatternHandle.lockDisplayEnabled() && holder.equals(affected)){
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
		// The reset slot depends on whether the holder is editing themself, matching where the
		// constructor placed it. && binds tighter than ||.
		if(affected.equals(holder) && slot == finSlot - 4 || !affected.equals(holder) && slot == finSlot - 5){
			// Permission is checked only for self-edits, because another player's page is opened
			// only by the nick command after its namecolor.nick.other check.
			if(holder.equals(affected) && !U.hasPermission(holder, "namecolor.reset")){
				U.m(holder, V.invalidPermission);
				return;
			}
			PatternHandle.resetNick(affected);
			// Reset clears the live name and deletes players.<uuid>.name from the data, then saves
			// the data file.
			F.data.set("players."+affected.getUniqueId().toString()+".name",  null);
			F.saveData();
		}else if(affected.equals(holder) && slot == finSlot - 6){
			new PageMain(holder);
			return;
		}else if(slot == finSlot - 1){
			// The condition is checked again because the filler in this slot can be clicked when
			// no next button is shown.
			if(PatternHandle.getNamePatterns().size() > (num+1)*21) new PageName(this.holder, this.affected, this.num+1);
		}else if(slot == finSlot - 9){
			if(num > 0) new PageName(this.holder, this.affected, this.num-1);
		}else if(this.slots.containsKey(slot)){
			Pattern pat = this.slots.get(slot);
			if(holder.equals(affected) && !U.hasPermission(holder, "namecolor.name." + pat.getLabel())){
				U.m(holder, V.invalidPermission);
				return;
			}
			// Applies the pattern to a fresh ColorText of the affected player's current name and
			// passes the result to setName. Unlike reset, this method writes nothing to the data
			// file.
			ColorText text = new ColorText(affected.getName());
			pat.applyPattern(text);
			PatternHandle.setName(affected, text);
		}
	}

	public Player getPlayer() {
		return this.holder;
	}

	public int getPageNumber() {
		return this.num;
	}
	
}
