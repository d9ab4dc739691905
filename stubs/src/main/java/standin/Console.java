// Stand-in for the Minecraft server that hosts the plug-in (not rebuilt here): a console that
// loads the plug-in through its plugin.yml and takes typed player actions.
package standin;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Console implements Server, ConsoleCommandSender {

	private final File folder;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private JavaPlugin plugin;

	/**
	 * The plug-in's data folder is plugins/<name> under the given folder.
	 */
	public Console(File folder) {
		this.folder = folder;
		Bukkit.setServer(this);
	}

	/**
	 * Creates the main class that plugin.yml names and enables it.
	 */
	public void start() throws Exception {
		YamlConfiguration description = new YamlConfiguration();
		description.loadFromString(new Scanner(getClass().getClassLoader().getResourceAsStream("plugin.yml"), "UTF-8").useDelimiter("\\A").next());
		plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(folder, "plugins"));
		System.out.println("Enabling " + plugin.getName() + " v" + description.getString("version"));
		pluginManager.enablePlugin(plugin);
	}

	public void stop() {
		System.out.println("Disabling " + plugin.getName());
		pluginManager.disablePlugin(plugin);
	}

	/**
	 * Runs one typed line; false once it is "stop".
	 */
	public boolean line(String line) throws Exception {
		String[] w = line.trim().split(" ", 3);
		Player p = w.length > 1 ? players.get(w[1]) : null;
		switch (w[0]) {
		case "stop": stop(); return false;
		case "reload": stop(); start(); return true;
		case "": return true;
		case "join":
			p = new Player(w[1]);
			players.put(w[1], p);
			PlayerJoinEvent joined = new PlayerJoinEvent(p, w[1] + " joined the game");
			pluginManager.callEvent(joined);
			System.out.println(joined.getJoinMessage());
			return true;
		case "cmd":
			if (w[1].equals("console")) {
				dispatchCommand(this, w[2]);
				return true;
			}
		}
		if (p == null) {
			System.out.println("No such player or line: " + line);
		} else if (w[0].equals("cmd")) {
			dispatchCommand(p, w[2]);
		} else if (w[0].equals("perm")) {
			p.addPermission(w[2]);
		} else if (w[0].equals("look")) {
			look(p);
		} else if (w[0].equals("click")) {
			click(p, Integer.parseInt(w[2]));
		} else if (w[0].equals("close")) {
			p.closeInventory();
		} else if (w[0].equals("chat")) {
			AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(p, w[2]);
			// The chat event runs on the calling thread here, where the server fires it off the
			// main thread.
			pluginManager.callEvent(e);
			if (!e.isCancelled()) System.out.println(String.format(e.getFormat(), p.getDisplayName(), e.getMessage()));
		} else if (w[0].equals("quit")) {
			p.closeInventory();
			// No quit event is fired, unlike on the server, so listeners never see the player
			// leave.
			players.remove(w[1]);
			System.out.println(w[1] + " left the game");
		} else {
			System.out.println("Unknown line: " + line);
		}
		return true;
	}

	private void look(Player p) {
		InventoryView view = p.getOpenInventory();
		if (view == null) {
			System.out.println(p.getName() + " has no inventory open");
			return;
		}
		Inventory inv = view.getTopInventory();
		System.out.println(inv.getTitle() + " (" + inv.getSize() + " slots)");
		for (int i = 0; i < inv.getSize(); i++) {
			ItemStack item = inv.getItem(i);
			if (item != null) System.out.println("  " + i + " " + item.getType() + ":" + item.getDurability() + " " + item.getItemMeta().getDisplayName());
		}
	}

	/**
	 * A click that no listener cancels takes the item out of the slot.
	 */
	public void click(Player p, int slot) {
		InventoryView view = p.getOpenInventory();
		if (view == null) return;
		InventoryClickEvent e = new InventoryClickEvent(view, slot);
		pluginManager.callEvent(e);
		if (!e.isCancelled() && slot < view.getTopInventory().getSize()) view.getTopInventory().setItem(slot, null);
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return players.values();
	}

	public Player getPlayerExact(String name) {
		// The lookup is case-sensitive here, whereas Bukkit's ignores case.
		return players.get(name);
	}

	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		// The owner argument is ignored here, while Bukkit keeps it as the inventory's holder.
		return new Inventory(size, title);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Hands the line to the enabled plug-in's command of that label.
	 */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] w = commandLine.split(" ");
		// Only the one loaded plug-in's commands are known here, with none of the server's own.
		PluginCommand command = plugin.getCommand(w[0]);
		if (command == null || !plugin.isEnabled()) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return command.execute(sender, w[0], Arrays.copyOfRange(w, 1, w.length));
	}

	public ConsoleCommandSender getConsoleSender() {
		return this;
	}

	public Logger getLogger() {
		return Logger.getLogger("Minecraft");
	}

	public void sendMessage(String message) {
		System.out.println("[to console] " + message);
	}

	public boolean hasPermission(String name) {
		return true;
	}

	public static void main(String[] args) throws Exception {
		Logger log = Logger.getLogger("Minecraft");
		log.setUseParentHandlers(false);
		log.addHandler(new Handler() {
			public void publish(LogRecord r) {
				System.out.println("[" + r.getLevel() + "] " + r.getMessage() + (r.getThrown() == null ? "" : " " + r.getThrown()));
			}
			public void flush() {
			}
			public void close() {
			}
		});
		Console console = new Console(new File("."));
		console.start();
		Scanner in = new Scanner(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		boolean running = true;
		while (running && in.hasNextLine()) {
			String line = in.nextLine();
			try {
				running = console.line(line);
			} catch (Exception e) {
				e.printStackTrace(System.out);
			}
		}
		if (running) console.stop();
	}
}
