// Stand-in for the Bukkit 1.8.8 API (see README).
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

/**
 * A class without getLore; Bukkit's ItemMeta is an interface.
 */
public class ItemMeta implements Cloneable {

	private String displayName;
	private List<String> lore;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		this.displayName = name;
	}

	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<>(lore);
	}

	public ItemMeta clone() {
		try {
			return (ItemMeta) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new Error(e);
		}
	}
}
