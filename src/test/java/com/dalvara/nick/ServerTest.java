package com.dalvara.nick;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.Console;

/**
 * Runs the plug-in on the stand-in server in a temporary folder, as typed console lines, and
 * keeps what the server prints and the warnings it logs.
 */
public abstract class ServerTest {

	@TempDir
	protected File dir;
	protected Console console;
	protected final List<String> warnings = new ArrayList<>();
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private final PrintStream out = System.out;
	private final Handler handler = new Handler() {
		public void publish(LogRecord r) {
			if (r.getLevel() == Level.WARNING) warnings.add(r.getMessage());
		}
		public void flush() {
		}
		public void close() {
		}
	};

	/**
	 * Runs before the plug-in is enabled; plugins/NameColor is the data folder.
	 */
	protected void prepare(File dataFolder) throws Exception {
	}

	@BeforeEach
	void start() throws Exception {
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		Logger.getLogger("Minecraft").setUseParentHandlers(false);
		Logger.getLogger("Minecraft").addHandler(handler);
		prepare(new File(dir, "plugins/NameColor"));
		console = new Console(dir);
		console.start();
	}

	@AfterEach
	void end() {
		System.setOut(out);
		Logger.getLogger("Minecraft").removeHandler(handler);
	}

	/**
	 * Runs the lines and gives what they printed.
	 */
	protected String run(String... lines) throws Exception {
		printed.reset();
		for (String line : lines) console.line(line);
		return printed.toString("UTF-8");
	}

	protected Player player(String name) {
		return Bukkit.getPlayerExact(name);
	}

	protected Inventory open(String name) {
		return player(name).getOpenInventory().getTopInventory();
	}
}
