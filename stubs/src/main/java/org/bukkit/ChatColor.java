// Stand-in for the Bukkit 1.8.8 API (see README).
package org.bukkit;

public enum ChatColor {
	;

	/**
	 * The alternate character before a colour or format code (0-9, a-f, k-o, r) becomes §.
	 */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		char[] b = textToTranslate.toCharArray();
		for (int i = 0; i < b.length - 1; i++) {
			if (b[i] == altColorChar && "0123456789abcdefklmnor".indexOf(Character.toLowerCase(b[i + 1])) > -1) {
				b[i] = '\u00A7';
				b[i + 1] = Character.toLowerCase(b[i + 1]);
			}
		}
		return new String(b);
	}
}
