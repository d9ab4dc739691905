// Stand-in for the Bukkit 1.8.8 API (see README).
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final List<Plugin> plugins = new ArrayList<>();
	private final Map<Listener, Plugin> listeners = new LinkedHashMap<>();

	public void registerEvents(Listener listener, Plugin plugin) {
		// Registers even for a disabled plug-in, which Bukkit refuses with an exception.
		listeners.put(listener, plugin);
	}

	/**
	 * Calls each @EventHandler whose one parameter takes the event, from LOWEST to MONITOR; an
	 * ignoreCancelled handler is skipped once the event is cancelled.
	 */
	public void callEvent(Event event) {
		for (EventPriority priority : EventPriority.values()) {
			for (Listener listener : new ArrayList<>(listeners.keySet())) {
				for (Method m : listener.getClass().getMethods()) {
					EventHandler h = m.getAnnotation(EventHandler.class);
					if (h == null || h.priority() != priority || m.getParameterCount() != 1 || !m.getParameterTypes()[0].isInstance(event)) continue;
					if (h.ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled()) continue;
					try {
						m.invoke(listener, event);
					} catch (InvocationTargetException e) {
						// A failing handler stops the event here, unlike Bukkit, which logs the
						// error and goes on to the next handler.
						throw new RuntimeException("Could not pass " + event.getClass().getSimpleName() + " to " + listeners.get(listener).getName(), e.getCause());
					} catch (IllegalAccessException e) {
						throw new RuntimeException(e);
					}
				}
			}
		}
	}

	public void enablePlugin(Plugin plugin) {
		plugins.add(plugin);
		((JavaPlugin) plugin).setEnabled(true);
	}

	/**
	 * Disables the plug-in and drops its listeners.
	 */
	public void disablePlugin(Plugin plugin) {
		((JavaPlugin) plugin).setEnabled(false);
		listeners.values().removeIf(plugin::equals);
		plugins.remove(plugin);
	}

	public boolean isPluginEnabled(String name) {
		for (Plugin p : plugins) {
			if (p.getName().equals(name) && p.isEnabled()) return true;
		}
		return false;
	}
}
