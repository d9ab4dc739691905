// Stand-in for the Bukkit 1.8.8 API (see README).
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {

	private Material type;
	private int amount;
	private short durability;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type, int amount, short damage) {
		if (type == null) throw new IllegalArgumentException("Material cannot be null");
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	public ItemMeta getItemMeta() {
		return meta.clone();
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		// Null throws here; Bukkit clears the meta on null and returns false for meta unfit for
		// the type.
		this.meta = itemMeta.clone();
		return true;
	}

	public ItemStack clone() {
		try {
			ItemStack item = (ItemStack) super.clone();
			item.meta = meta.clone();
			return item;
		} catch (CloneNotSupportedException e) {
			throw new Error(e);
		}
	}
}
