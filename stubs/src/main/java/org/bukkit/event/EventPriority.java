// Stand-in for the Bukkit 1.8.8 API (see README).
package org.bukkit.event;

/**
 * Handlers are called in this order.
 */
public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
