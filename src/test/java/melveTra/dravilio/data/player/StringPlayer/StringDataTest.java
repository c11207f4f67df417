/*
 * Exercises the StringPlayer parsers and formatters that read numbers, booleans, byte radix
 * strings, semicolon lists, key-value map strings and nested variables. It compares the top-level
 * StringPlayer with the inner variant where both offer a check. The tests cover the limits of int
 * and double, bytes written as unsigned values, null sort order, and keeping System.out untouched
 * during a sort.
 */
package melveTra.dravilio.data.player.StringPlayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.util.Arrays;

import org.junit.Test;

import elreren.lang.StringPlayer;

public class StringDataTest {

	@Test
	public void readsNumbersListsMapsAndNesting() {
		assertTrue(StringPlayer.DataString.isInteger("-12"));
		// A trailing dot with no digits after it still counts as a double.
		assertTrue(StringPlayer.DataString.isDouble("5."));
		// The width of 3 includes the sign, so -7 is padded to "-07".
		assertEquals("-07", StringPlayer.DataString.intString(-7, 3));
		// The byte is taken as unsigned, so -1 becomes ff.
		assertEquals("ff", StringPlayer.DataString.toHex((byte) -1));
		assertTrue(StringPlayer.DataString.CheckTrue(" Yes "));
		// "1" is not read as a boolean word, so the null default is returned.
		assertNull(StringPlayer.DataString.ToBoolean("1", null));
		assertEquals(12, inner.elreren.lang.StringPlayer.DataString.toInt("12"));
		// An empty item between two separators is kept as "".
		assertEquals(Arrays.asList("a", "", "b"), StringPlayer.ListString.toList("a;;b"));
		assertEquals("1", StringPlayer.MapString.get("x=0;a=1;b=2", "a"));
		// Both = and : separate key from value, spaces around an entry are dropped, and a key with
		// no value still counts as a key.
		assertEquals(Arrays.asList("a", "b", "c"), StringPlayer.MapString.keys("a=1; b:2; c"));
		assertEquals("a=1;;b=3", StringPlayer.MapString.set("a=1;b=2", "b", "3"));
		assertEquals("x", StringPlayer.NestingString.UnShell("<!--x-->"));
		// The outer variable is listed first with its inner text kept whole, followed by the inner
		// variable.
		assertEquals(Arrays.asList("a{$b}", "b"), StringPlayer.NestingString.getAllVariable("{$a{$b}}"));
		// The "cat" inside "concat" is skipped because it is not a whole word, and the match at
		// index 7 is returned.
		assertEquals(7, StringPlayer.Searcher.searchWholeWord("concat cat", "cat"));
		assertArrayEquals(new String[] { "a", "b", "c" }, StringPlayer.Sorter.localeSensitiveSort(new String[] { "c", "a", "b" }));
		// A null entry sorts before all strings.
		assertArrayEquals(new String[] { null, "a", "b" }, StringPlayer.Sorter.localeSensitiveSort(new String[] { "b", null, "a" }));
	}

	@Test
	public void checkFalseIsTrueOnlyForFalseWords() {
		assertTrue(StringPlayer.DataString.CheckFalse("no"));
		assertFalse(StringPlayer.DataString.CheckFalse("yes"));
		// An empty string is not a false word.
		assertFalse(StringPlayer.DataString.CheckFalse(""));
		assertTrue(inner.elreren.lang.StringPlayer.DataString.checkFalse("no"));
		assertFalse(inner.elreren.lang.StringPlayer.DataString.checkFalse("yes"));
		assertFalse(inner.elreren.lang.StringPlayer.DataString.checkFalse(""));
	}

	@Test
	public void writesBytesInEachRadix() {
		// Binary output is padded to 8 digits.
		assertEquals("00000101", StringPlayer.DataString.toBin((byte) 5));
		// Octal, decimal and hex treat the byte as unsigned: -1 is 255 (377 in octal), and -56 is
		// 256 - 56 = 200.
		assertEquals("377", StringPlayer.DataString.toOct((byte) -1));
		assertEquals("200", StringPlayer.DataString.toDec((byte) -56));
		// Hex output is padded to two digits.
		assertEquals("05", StringPlayer.DataString.toHex((byte) 5));
	}

	@Test
	public void numberChecksAcceptTheBounds() {
		assertTrue(StringPlayer.DataString.isInteger("2147483647"));
		assertTrue(StringPlayer.DataString.isInteger("-2147483648"));
		// One past Integer.MAX_VALUE is rejected.
		assertFalse(StringPlayer.DataString.isInteger("2147483648"));
		// The plain form of Double.MAX_VALUE is a 309-digit integer, and it is still accepted.
		assertTrue(StringPlayer.DataString.isDouble(new BigDecimal(Double.MAX_VALUE).toPlainString()));
	}

	@Test
	public void sortPrintsNothing() {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// System.out is swapped for a buffer and restored in finally, so any printing by the sort
		// shows up in buf.
		System.setOut(new PrintStream(buf));
		try {
			StringPlayer.Sorter.localeSensitiveSort(new String[] { "b", "a" });
		} finally {
			System.setOut(out);
		}
		assertEquals("", buf.toString());
	}

	@Test
	public void mapStringFindsKeyAtStartWithDefaultSeparators() {
		assertEquals("1", StringPlayer.MapString.get("a=1;b=2", "a"));
		assertEquals(";b=2", StringPlayer.MapString.remove("a=1;b=2", "a"));
		// The key is matched regardless of case, with & separating the pairs.
		assertEquals("1", StringPlayer.MapString.getIgnoreCase("A=1&b=2", "a"));
	}

	@Test
	public void negativeFractionIsADouble() {
		// A leading minus sign and a zero integer part are both accepted.
		assertTrue(StringPlayer.DataString.isDouble("-0.5"));
	}
}
