// Stand-in for the Bukkit 1.8.8 API (see README).
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/**
 * An online player of the stand-in server; messages and opened inventories are printed.
 */
public class Player implements CommandSender, HumanEntity {

	private final String name;
	private String displayName;
	private final Set<String> permissions = new HashSet<>();
	private InventoryView open;

	public Player(String name) {
		this.name = name;
		this.displayName = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * The offline-mode UUID, made from the name, so it is the same at every start.
	 */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		this.displayName = name == null ? this.name : name;
	}

	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}

	/**
	 * Stand-in for a permissions plug-in: "*" gives every node.
	 */
	public void addPermission(String node) {
		permissions.add(node);
	}

	public boolean hasPermission(String name) {
		return permissions.contains("*") || permissions.contains(name);
	}

	/**
	 * An inventory already open is closed first, as the server does.
	 */
	public InventoryView openInventory(Inventory inventory) {
		closeInventory();
		open = new InventoryView(this, inventory);
		System.out.println("[" + name + " sees] " + inventory.getTitle() + " (" + inventory.getSize() + " slots)");
		return open;
	}

	public InventoryView getOpenInventory() {
		return open;
	}

	public void closeInventory() {
		if (open == null) return;
		InventoryView view = open;
		open = null;
		Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(view));
	}
}
