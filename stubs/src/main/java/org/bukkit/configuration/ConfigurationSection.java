// Stand-in for the Bukkit 1.8.8 API (see README).
package org.bukkit.configuration;

import java.util.List;
import java.util.Set;

/**
 * Declares only seven of Bukkit's ConfigurationSection methods.
 */
public interface ConfigurationSection {

	Set<String> getKeys(boolean deep);

	String getString(String path);

	String getString(String path, String def);

	boolean getBoolean(String path);

	List<String> getStringList(String path);

	ConfigurationSection getConfigurationSection(String path);

	void set(String path, Object value);
}
