// Stand-in for the Bukkit 1.8.8 API (see README).
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.InventoryView;

/**
 * Holds no click type, slot type or item, unlike Bukkit's.
 */
public class InventoryClickEvent extends InventoryEvent implements Cancellable {

	private final int rawSlot;
	private boolean cancel;

	public InventoryClickEvent(InventoryView view, int rawSlot) {
		super(view);
		this.rawSlot = rawSlot;
	}

	public final HumanEntity getWhoClicked() {
		return transaction.getPlayer();
	}

	public int getRawSlot() {
		return rawSlot;
	}

	public boolean isCancelled() {
		return cancel;
	}

	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}
}
