// Stand-in for the Bukkit 1.8.8 API (see README).
package org.bukkit;

/**
 * Legacy numeric ids; only the materials the shipped config.yml uses and 101, the default lock item.
 */
public enum Material {
	WOOL(35), IRON_FENCE(101), STAINED_GLASS_PANE(160), BARRIER(166), ARROW(262), WOOD_DOOR(324),
	PAPER(339), BOOK_AND_QUILL(386), NAME_TAG(421);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public static Material getMaterial(int id) {
		for (Material m : values()) {
			if (m.id == id) return m;
		}
		return null;
	}
}
