/*
 * Drives the plugin through console lines (join, perm, cmd, click, chat, stop, reload) with the
 * shipped config.yml, then checks display names, printed messages, open inventories and data.yml.
 * Each test starts from the server that ServerTest sets up in a fresh folder. The plugin's static
 * state (F.config, F.data and the PatternHandle lists) is read directly, so the assertions see
 * what the plugin holds in memory. The output of run holds only what its own lines printed,
 * because run resets the buffer first.
 */
package com.dalvara.nick;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalvara.nick.pattern.Pattern;
import com.dalvara.nick.pattern.PatternHandle;
import com.dalvara.nick.util.F;
import com.dalvara.nick.util.U;
import com.dalvara.nick.util.V;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

import standin.Console;

/**
 * One test a job, typed on the stand-in server with the shipped config.yml.
 */
class JobsTest extends ServerTest {

	/**
	 * The display name the tests expect once Steve picks the royal pattern. It goes through U.cc
	 * so it compares equal to text already turned into the server's colour codes.
	 */
	private static final String ROYAL_STEVE = U.cc("&6&lS&5teve&r");

	/**
	 * Reads the in-memory data.yml value under players.<uuid>.<key>, giving null once a reset has
	 * removed the key. The UUID comes from the name, so it is the same after a restart.
	 */
	private String saved(String name, String key) {
		return F.data.getString("players." + player(name).getUniqueId() + "." + key);
	}

	@Test
	void enableWritesFilesAndLoadsPatternsInOrder() {
		assertTrue(new File(dir, "plugins/NameColor/config.yml").isFile());
		assertTrue(new File(dir, "plugins/NameColor/data.yml").isFile());
		List<String> labels = new ArrayList<>();
		for (Pattern p : PatternHandle.getNamePatterns()) labels.add(p.getLabel());
		for (Pattern p : PatternHandle.getTextPatterns()) labels.add(p.getLabel());
		assertEquals(Arrays.asList("rainbow", "royal", "ocean", "fire", "gold", "zebra", "shout"), labels);
		assertEquals(new ArrayList<String>(), warnings);
	}

	@Test
	void commandOpensMainPageForPlayersOnly() throws Exception {
		run("join Steve", "cmd Steve namecolor");
		assertEquals(V.pageMainTitle, open("Steve").getTitle());
		assertEquals(V.pageMainName, open("Steve").getItem(11));
		// The console is not a Player, so the command refuses it and prints the invalid-sender
		// message to the console.
		assertTrue(run("cmd console namecolor").contains("[to console] " + V.invalidSender));
	}

	@Test
	void namePatternColoursNameAndResetClearsIt() throws Exception {
		// Slot 11 opens the name page and slot 12 on it picks royal; the reset permission lets
		// slot 32 clear the choice later.
		String out = run("join Steve", "perm Steve namecolor.name.royal", "perm Steve namecolor.reset", "cmd Steve namecolor", "click Steve 11", "click Steve 12");
		assertEquals(ROYAL_STEVE, player("Steve").getDisplayName());
		assertTrue(out.contains("[to Steve] " + V.setNameSelf.replace("{NICK}", ROYAL_STEVE)));
		assertEquals("royal", saved("Steve", "name"));
		run("click Steve 32");
		assertEquals("Steve", player("Steve").getDisplayName());
		assertNull(saved("Steve", "name"));
		// Checking the file itself, not only F.data, shows that the reset also saved data.yml to
		// disk.
		assertFalse(new String(Files.readAllBytes(new File(dir, "plugins/NameColor/data.yml").toPath())).contains("royal"));
	}

	@Test
	void textPatternColoursChatAndResetMakesItPlain() throws Exception {
		run("join Steve", "perm Steve namecolor.text.shout", "perm Steve namecolor.text.reset", "cmd Steve namecolor", "click Steve 15", "click Steve 14");
		// The shout pattern turns HELLO world! into the coloured text expected here, inside the
		// default <name> chat format.
		assertTrue(run("chat Steve HELLO world!").contains("<Steve> " + U.cc("&cHELLO&e world&4!")));
		run("click Steve 32");
		assertTrue(run("chat Steve hello").contains("<Steve> hello"));
		assertNull(saved("Steve", "text"));
	}

	@Test
	void otherPlayersPageNeedsOtherPermissionAndChangesThem() throws Exception {
		run("join Steve", "join Alex");
		// With no other-player permissions, both the name page and the text page for Alex are
		// refused.
		assertTrue(run("cmd Steve namecolor name Alex").contains(V.invalidPermission));
		assertTrue(run("cmd Steve namecolor text Alex").contains(V.invalidPermission));
		run("perm Steve namecolor.nick.other", "perm Steve namecolor.text.other");
		// The name page for another player needs namecolor.nick.other, not a namecolor.name node.
		// Bob is not online, so the command answers with the invalid-player message.
		assertTrue(run("cmd Steve namecolor name Bob").contains(V.invalidPlayer));
		run("cmd Steve namecolor name Alex", "click Steve 12");
		assertEquals(U.cc("&6&lA&5lex&r"), player("Alex").getDisplayName());
		run("cmd Steve namecolor text Alex", "click Steve 12");
		// Chat is formatted as <%1$s> %2$s with Alex's display name, which ends in &r. The message
		// therefore reads ...&r> &6hi. Steve has no pattern permission at all here, yet both
		// choices apply.
		assertTrue(run("chat Alex hi").contains(U.cc("&r> &6hi")));
	}

	@Test
	void loginBringsBackSavedChoices() throws Exception {
		// Here * grants every node. The stop line disables the plugin, and the new Console on the
		// same folder starts it again, reading back the saved data.yml.
		run("join Steve", "perm Steve *", "cmd Steve namecolor name", "click Steve 12", "cmd Steve namecolor text", "click Steve 12", "stop");
		console = new Console(dir);
		console.start();
		run("join Steve");
		assertEquals(ROYAL_STEVE, player("Steve").getDisplayName());
		assertTrue(run("chat Steve hi").contains(U.cc("&6hi")));
	}

	@Test
	void reloadReadsTheEditedConfigAfresh() throws Exception {
		F.config.set("patterns.name.fire", null);
		F.config.set("language.system.help", Arrays.asList("&aone"));
		F.config.save(new File(dir, "plugins/NameColor/config.yml"));
		// Reloading twice and still finding three name patterns (four shipped, minus fire) shows
		// that a reload replaces the pattern list rather than adding to it.
		run("reload", "reload");
		assertEquals(3, PatternHandle.getNamePatterns().size());
		assertEquals(Arrays.asList(U.cc("&aone")), V.help);
	}

	@Test
	void pageClicksAreCancelledBackReturnsAndDisableClosesPages() throws Exception {
		run("join Steve", "cmd Steve namecolor", "click Steve 0");
		// The click on slot 0 is cancelled, so its filler item stays and the main page stays open.
		assertEquals(V.pageMainUnusedOne, open("Steve").getItem(0));
		// Slot 15 opens the text page, and slot 30 on it goes back to the main page.
		run("click Steve 15", "click Steve 30");
		assertEquals(V.pageMainTitle, open("Steve").getTitle());
		run("stop");
		// Stopping the server disables the plugin, which closes every open page.
		assertNull(player("Steve").getOpenInventory());
	}

	@Test
	void patternWithoutPermissionIsRefusedAndShownLocked() throws Exception {
		run("join Steve", "cmd Steve namecolor name");
		// A pattern the player may not use is shown as IRON_FENCE (id 101), the default lock item.
		assertEquals(Material.IRON_FENCE, open("Steve").getItem(12).getType());
		assertTrue(run("click Steve 12").contains("[to Steve] " + V.invalidPermission));
		assertEquals("Steve", player("Steve").getDisplayName());
	}
}
