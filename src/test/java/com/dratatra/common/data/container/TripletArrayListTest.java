/*
 * Tests TripletArrayList: positional insert, the triplet and row iterators, and addAll with a
 * column mapping from twin lists. Also tests inserting column lists of unequal length.
 */
package com.dratatra.common.data.container;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.dravilio.type.container.twin.TwinArrayList;

import elreren.data.container.iteration.TripletIterator;

public class TripletArrayListTest {

	@Test
	public void insertAndIterate() {
		TripletArrayList<String, Integer, Boolean> li = new TripletArrayList<String, Integer, Boolean>();
		li.add("b", 2, false);
		// Inserting at index 0 places "a" before the "b" added first.
		li.add(0, "a", 1, true);
		TripletIterator<String, Integer, Boolean> it = li.tripletIterator();
		StringBuilder sb = new StringBuilder();
		while (it.hasNext()) {
			it.next();
			sb.append(it.get1()).append(it.get2()).append(it.get3()).append(';');
		}
		assertEquals("a1true;b2false;", sb.toString());
		// The row iterator prints each triple as (v1-v2-v3), appended to the same builder.
		for (java.util.Iterator<?> rows = li.iterator(); rows.hasNext();) {
			sb.append(rows.next());
		}
		assertEquals("a1true;b2false;(a-1-true)(b-2-false)", sb.toString());
	}

	@Test
	public void addAllFromTwinAndTripletIterables() {
		TripletArrayList<Object, Object, Object> li = new TripletArrayList<Object, Object, Object>();
		TwinArrayList<String, Integer> twin = new TwinArrayList<String, Integer>();
		twin.add("k", 9);
		// The expected "9|null|k" shows that "31" sends the twin's first value to column 3 and its
		// second to column 1, leaving column 2 null.
		li.addAll(twin, "31");
		li.addAll(0, new TripletArrayList<Object, Object, Object>(new Object[] {"u", "v", "w"}));
		assertEquals("[u|v|w,9|null|k]", li.toStringBuffer().toString());
	}

	@Test
	public void insertPadsShortColumnsAtTheIndex() {
		TripletArrayList<Object, Object, Object> li = new TripletArrayList<Object, Object, Object>(new Object[] {"r", "s", "t"});
		// Shorter columns are padded with null up to the longest, a null column stays all null,
		// and the rows go in before "r".
		li.addAll(0, Arrays.asList("x", "y"), Arrays.asList("p"), null);
		assertEquals("[x|p|null,y|null|null,r|s|t]", li.toStringBuffer().toString());
	}
}
