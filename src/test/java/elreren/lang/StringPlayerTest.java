/*
 * Exercises StringPlayer's trimming, blank checks, cutting, replacing, joining, comparing,
 * repeating and UUID generation. It also covers text built from a twin iterator's pairs, counting
 * substrings, and regex replacement through a Transformer callback. Two tests carry timeouts, so a
 * loop that fails to advance on an empty match fails the test instead of hanging.
 */
package elreren.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import elreren.data.container.iteration.TwinArrayIterator;

public class StringPlayerTest {

	@Test
	public void trimBlankAndUuid() {
		assertEquals("a b", StringPlayer.Transformer.trim("  a b \t"));
		assertTrue(StringPlayer.Blank.isBlank(" \t "));
		assertFalse(StringPlayer.Blank.isBlank(" x "));
		// cut drops one character from the front and two from the back, so "abcdef" becomes "bcd".
		assertEquals("bcd", StringPlayer.Transformer.cut("abcdef", 1, 2));
		assertEquals("", StringPlayer.Transformer.between("=v", null, "=", false));
		// The true flag ignores case, so both "a" and "A" become "bb".
		assertEquals("bbXbb", StringPlayer.Transformer.replace("aXA", "a", "bb", true));
		// The null argument is skipped and the nested array is flattened into the join.
		assertEquals("a,b", StringPlayer.Transformer.join2(",", "a", null, new Object[] { "b" }));
		assertEquals("x, y", StringPlayer.Transformer.join2(", ", "x", "y"));
		// With null for all three leading arguments, the values are simply concatenated.
		assertEquals("ab", StringPlayer.Transformer.join3(null, null, null, "a", "b"));
		assertTrue(StringPlayer.Checker.inIgnoreCase("B", "a", "b"));
		// A null and a blank string count as equal under the loose comparison.
		assertTrue(StringPlayer.Comparer.equalsLoose(null, " "));
		assertEquals("xyxy", StringPlayer.Builder.repeat("xy", 2));
		String uuid = StringPlayer.Builder.getUUID();
		// Expects 32 lowercase hex digits with no dashes.
		assertTrue(uuid, uuid.matches("[0-9a-f]{32}"));
	}

	@Test
	public void buildsTextFromTwinIteratorPairs() {
		TwinArrayIterator<String, Integer> it = new TwinArrayIterator<String, Integer>(new String[] { "a", "b" }, new Integer[] { 1, 2 });
		// Each pair is written as first:second, with commas between the pairs.
		assertEquals("a:1,b:2", StringPlayer.Builder.toString(it));
	}

	@Test(timeout = 5000)
	public void countStringEndsOnAnEmptySearch() {
		assertEquals(2, StringPlayer.Checker.countString("abab", "ab"));
		// An empty search string counts as found at every position from 0 to the length, so "ab"
		// gives 2 + 1 = 3.
		assertEquals(3, StringPlayer.Checker.countString("ab", ""));
	}

	@Test(timeout = 5000)
	public void replaceRegGoesOnAfterEachReplacement() {
		elreren.lang.type.feature.Transformer brackets = new elreren.lang.type.feature.Transformer() {
			public Object trans(Object from) { return "<" + from + ">"; }
			public Object trans(String key, Object from) { return trans(from); }
		};
		// Each match is passed to the transformer and replaced by its result, and the search
		// continues after the replaced text.
		assertEquals("a<1>b<22>", StringPlayer.Transformer.replaceReg("a1b22", "\\d+", brackets));
		// "x*" matches empty at positions 0, 1 and 2 of "ab". Each empty match is replaced, and
		// the search steps past it.
		assertEquals("<>a<>b<>", StringPlayer.Transformer.replaceReg("ab", "x*", brackets));
	}
}
