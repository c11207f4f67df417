/*
 * Checks that EqualsBuilderx.appendIgnoreCase compares strings without regard to case, down into
 * nested arrays, while other values must match exactly.
 */
package org.dravilio.third.apache.commons.lang.builder;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EqualsBuilderxTest {

	@Test
	public void ignoresCaseOfStringsAlsoInNestedArrays() {
		assertTrue(new EqualsBuilderx().appendIgnoreCase("Ab", "aB").isEquals());
		// Case is ignored inside the nested Object[] as well, and primitive int arrays compare by
		// content.
		assertTrue(new EqualsBuilderx().appendIgnoreCase(new Object[] { "A", 1, new Object[] { "x" }, new int[] { 2 } },
				new Object[] { "a", 1, new Object[] { "X" }, new int[] { 2 } }).isEquals());
		// An int[] and a long[] holding the same number count as unequal.
		assertFalse(new EqualsBuilderx().appendIgnoreCase(new Object[] { "A", new int[] { 2 } },
				new Object[] { "a", new long[] { 2 } }).isEquals());
		// A string compared with null counts as unequal.
		assertFalse(new EqualsBuilderx().appendIgnoreCase("a", null).isEquals());
	}
}
