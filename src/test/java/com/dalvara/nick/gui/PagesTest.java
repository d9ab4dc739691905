/*
 * Writes a config.yml with 18 extra name patterns ahead of the shipped four, then checks how
 * DynamicPage lays out rows and slots and how the name page moves between pages. With 22 patterns
 * the first name page is full and a second one follows.
 */
package com.dalvara.nick.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dalvara.nick.ServerTest;
import com.dalvara.nick.util.V;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Scanner;

import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.Test;

/**
 * Page layout, and paging with 22 name patterns: 18 added before the shipped four.
 */
class PagesTest extends ServerTest {

	@Override
	protected void prepare(File dataFolder) throws Exception {
		// The \A delimiter makes the Scanner return the whole resource as one token.
		String config = new Scanner(getClass().getClassLoader().getResourceAsStream("config.yml"), "UTF-8").useDelimiter("\\A").next();
		StringBuilder extra = new StringBuilder("patterns:\n  name:\n");
		// Every added pattern uses the rule [~(&a)] and item 35, so each one parses without a
		// warning.
		for (int i = 0; i < 18; i++) extra.append("    p" + i + ": {pattern: '[~(&a)]', display: {item: '35', name: p" + i + "}}\n");
		// The data folder does not exist yet before enable. Once this file is written,
		// saveDefaultConfig leaves it in place.
		dataFolder.mkdirs();
		Files.write(new File(dataFolder, "config.yml").toPath(), config.replace("patterns:\n  name:\n", extra).getBytes(StandardCharsets.UTF_8));
	}

	private void assertPage(DynamicPage page, int rows, Integer... slots) {
		assertEquals(rows, page.getRows());
		assertEquals(Arrays.asList(slots), page.getOpenSlots());
	}

	@Test
	void rowsAndSlotsFollowTheItemCount() {
		// Worked from the assertions: 0 items give 3 rows and no slots; 3 items sit centred at
		// 12-14 in 4 rows; 14 items fill two rows of seven (10-16, 19-25) in 5 rows. The second
		// page of 30 items holds the remaining 9: a full row, then 21 and 23.
		assertPage(new DynamicPage(0, 0), 3);
		assertPage(new DynamicPage(0, 3), 4, 12, 13, 14);
		assertPage(new DynamicPage(0, 14), 5, 10, 11, 12, 13, 14, 15, 16, 19, 20, 21, 22, 23, 24, 25);
		assertPage(new DynamicPage(1, 30), 5, 10, 11, 12, 13, 14, 15, 16, 21, 23);
	}

	@Test
	void nextAndPreviousAppearOnlyWhereThereIsSuchAPage() throws Exception {
		run("join Steve", "perm Steve *", "cmd Steve namecolor name");
		Inventory first = open("Steve");
		assertEquals(54, first.getSize());
		// The first page has a next button at 53. Slot 45 holds filler because there is no
		// previous page.
		assertEquals(V.pageNameNext, first.getItem(53));
		assertEquals(V.pageNameUnusedTwo, first.getItem(45));
		run("click Steve 53");
		Inventory second = open("Steve");
		assertEquals(36, second.getSize());
		// The second page is 36 slots with a previous button at 27. Slot 35 holds filler because
		// nothing follows.
		assertEquals(V.pageNamePrev, second.getItem(27));
		assertEquals(V.pageNameUnusedTwo, second.getItem(35));
		run("click Steve 27");
		assertEquals(54, open("Steve").getSize());
	}
}
