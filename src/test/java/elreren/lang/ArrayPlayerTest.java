/*
 * Exercises the ArrayPlayer helper groups: building an array of a given element type and length,
 * reading its type and length, blank and range checks, and conversion to a set, a map and a
 * string. It also covers cloning whole arrays or a slice, iterating a primitive array as boxed
 * values, and joining arrays and single values into one Object array.
 */
package elreren.lang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ListIterator;

import org.junit.Test;

public class ArrayPlayerTest {

	@Test
	public void buildsChecksAndTransformsArrays() {
		Object ints = ArrayPlayer.Builder.newArray(Const.ArrayType.Int, 3);
		assertEquals(Const.ArrayType.Int, Const.ArrayType.getType(ints));
		assertEquals(3, ArrayPlayer.Attribute.getLength(ints));
		assertTrue(ArrayPlayer.Blank.isBlank(new String[0]));
		// Index 3 is out of range for an array of length 3.
		assertFalse(ArrayPlayer.Checker.checkRange(3, ints));
		// The duplicate "b" is dropped. With the flag set to true, the test expects the order b,
		// c, a.
		assertEquals("[b, c, a]", ArrayPlayer.Transformer.toSet(new String[] { "a", "b", "c", "b" }, true).toString());
		// The key "k" appears twice, and the later value 2 is the one kept.
		assertEquals("{k=2}", ArrayPlayer.Transformer.toMap(new String[] { "k", "k" }, new Integer[] { 1, 2 }, true, false).toString());
		assertEquals("<1|2>", ArrayPlayer.Transformer.toString(new int[] { 1, 2 }, "<", "|", ">"));
		// Copies two elements starting at index 0, giving a and b.
		assertArrayEquals(new String[] { "a", "b" }, ArrayPlayer.Builder.clone(new String[] { "a", "b", "c" }, 0, 2));
		assertArrayEquals(new String[0], ArrayPlayer.Builder.clone(new String[0]));
	}

	@Test
	public void iteratesArraysAndJoinsThem() {
		ListIterator<?> it = ArrayPlayer.Attribute.iterator(new int[] { 7, 8 });
		assertEquals(7, it.next());
		assertEquals(8, it.next());
		// join2 flattens a primitive int array, a single value and an Object array into one
		// Object[], boxing the ints.
		Object[] joined = new melveTra.dravilio.data.player.ArrayPlayer.Transformer().join2(new int[] { 1, 2 }, "x", new String[] { "a" });
		assertArrayEquals(new Object[] { 1, 2, "x", "a" }, joined);
	}
}
