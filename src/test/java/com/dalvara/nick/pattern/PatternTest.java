/*
 * Writes a rule string under patterns.name.test, together with item 35 so the pattern has a
 * display item. It then applies the pattern to a ColorText and compares the coloured result.
 */
package com.dalvara.nick.pattern;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dalvara.nick.ServerTest;
import com.dalvara.nick.util.F;
import com.dalvara.nick.util.U;

import org.junit.jupiter.api.Test;

/**
 * Pattern parsing and applying, with the rules written as in config.yml.
 */
class PatternTest extends ServerTest {

	private String apply(String rules, String text) {
		F.config.set("patterns.name.test.pattern", rules);
		F.config.set("patterns.name.test.display.item", "35");
		ColorText ct = new ColorText(text);
		new Pattern("test", "patterns.name.test").applyPattern(ct);
		return ct.getTextColored();
	}

	@Test
	void singlesTakeTheirLengthInTurnUntilTheTextIsUsedUp() {
		// Each # rule colours its length in turn, cycling until the text is used up: St gets &a, e
		// gets &b, and ve gets &a again.
		assertEquals(U.cc("&aSt&be&ave"), apply("[#(2)(&a)] [#(1)(&b)]", "Steve"));
	}

	@Test
	void sustainColoursSpecialsThenCasesThenBaseUntilItsBreak() {
		assertEquals(U.cc("&eAB&f1&acd&7_&cef"), apply("[~(&f)] [^(&e)] [_(&a)] [$(_)(&7)] [*(2)] [#(2)(&c)]", "AB1cd_ef"));
		assertEquals(0, warnings.size());
	}

	@Test
	void misplacedAndUnknownRulesAreWarnedAndSkipped() {
		// Only [~(&b)] takes effect, so both letters are &b. The three other rules are skipped,
		// and three warnings are logged.
		assertEquals(U.cc("&bAb"), apply("[^(&e)] [?(1)] [~(&b)] [#(1)(&a)]", "Ab"));
		assertEquals(3, warnings.size());
	}
}
