/*
 * Exercises TwinArrayList through the TwinList interface as a list of rows, each holding a column
 * 1 String and a column 2 Integer. The tests cover positional add and set, search by whole pair or
 * one column, iteration and removal, column views and bulk edits, and check the results against
 * the expected toString forms. The column iterators are checked to refuse removal and insertion,
 * and the rows are then shown unchanged. A NodePath parse check also sits in the first test.
 */
package org.dravilio.type.container.twin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Iterator;

import org.junit.Test;

import com.dratatra.common.data.dom.NodePath;

import elreren.data.container.TwinValue;
import elreren.data.container.iteration.TwinIterator;
import elreren.data.container.list.TwinList;
import elreren.lang.exception.common.ForbiddenFunctionException;

public class TwinArrayListTest {

	@Test
	public void twoColumnListThroughTwinList() {
		TwinList<String, Integer> li = new TwinArrayList<String, Integer>();
		li.add("a", 1);
		li.add("b", 2);
		li.add("c", 3);
		// Inserting at 0 shifts the other rows, so after the set on index 1 the rows are z0, a10,
		// b2, c3.
		li.add(0, "z", 0);
		li.set(1, "a", 10);
		assertEquals(new TwinValue<String, Integer>("b", 2), li.get(2));
		assertEquals(2, li.indexOf(new TwinValue<String, Integer>("b", 2)));
		assertEquals(3, li.lastIndexOf(1, 4, "c", 3));

		TwinIterator<String, Integer> it = li.twinIterator();
		StringBuilder sb = new StringBuilder();
		while (it.hasNext()) {
			it.next();
			sb.append(it.get1()).append(it.get2()).append(';');
			if ("z".equals(it.get1())) {
				// Removing z during the twin iteration leaves a, b and c, which the for-each loop
				// then prints as (a-10)(b-2)(c-3).
				it.remove();
			}
		}
		for (TwinValue<String, Integer> v : li) {
			sb.append(v);
		}
		assertEquals("z0;a10;b2;c3;(a-10)(b-2)(c-3)", sb.toString());

		assertEquals("{a=10, b=2, c=3}", li.toMap().toString());
		assertArrayEquals(new String[] {"a", "b", "c"}, li.toArray1(new String[0]));
		assertEquals("{[b, c],[2, 3]}", li.subList(1, 3).toString());
		assertTrue(li.removeAll1(Arrays.asList("b")));
		// Row c,3 is dropped even though c is listed, so the second list has to match as well.
		assertTrue(li.retainAll(Arrays.asList("a", "c"), Arrays.asList(10, 4)));
		assertEquals("{[a],[10]}", li.toString());

		// Backslash and slash both split the path, body keeps its index 2, readable through get2,
		// and div's non-numeric (x) is dropped from the output.
		NodePath path = NodePath.parseSimpPath("html\\body(2)/div(x)");
		assertEquals("/html/body(2)/div/", path.toStringBuffer().toString());
		assertEquals(Integer.valueOf(2), path.get2("body"));
	}

	@Test
	public void setColumnsAndClear() {
		TwinList<String, Integer> li = new TwinArrayList<String, Integer>();
		li.add("a", 1);
		li.add("b", 2);
		li.add("c", 3);
		assertEquals("a", li.set1(0, "A"));
		// Only rows 1 and 2 change, to x,7 and y,8, and z and 9 go unused, as the toString below
		// shows.
		assertTrue(li.setAll(1, 3, Arrays.asList("x", "y", "z"), Arrays.asList(7, 8, 9)));
		assertTrue(li.setAll2(2, 3, Arrays.asList(99)));
		assertEquals("{[A, x, y],[1, 7, 99]}", li.toString());
		assertEquals("x", li.iterator1(1).next());
		assertEquals("{1=A, 7=x, 99=y}", li.toMap2().toString());
		assertTrue(li.retainAll2(Arrays.asList(7)));
		li.setList1(Arrays.asList("z"));
		assertEquals("{[z],[7]}", li.toString());
		li.clear();
		assertEquals(0, li.size());
	}

	@Test
	public void unequalLinkRefusedAndNotFoundIsMinusOne() {
		try {
			// The leading true asks for link mode, which rejects columns of sizes 2 and 1.
			new TwinArrayList<String, Integer>(true, Arrays.asList("a", "b"), Arrays.asList(1));
			fail("link mode with columns of unequal size");
		} catch (IllegalArgumentException e) {
		}
		TwinList<String, Integer> li = new TwinArrayList<String, Integer>();
		li.add("a", 1);
		assertEquals(-1, li.indexOf(new TwinValue<String, Integer>("a", 2)));
		assertEquals(-1, li.indexOf1(0, 1, "b"));
		assertEquals(-1, li.lastIndexOf2(2));
		assertEquals(-1, li.lastIndexOf(0, "b", 1));
	}

	@Test
	public void columnIteratorsCannotBreakTheRows() {
		TwinList<String, Integer> li = new TwinArrayList<String, Integer>();
		li.add("a", 1);
		li.add("b", 2);
		Iterator<String> it = li.iterator1();
		it.next();
		try {
			it.remove();
			fail("remove through one column");
		} catch (ForbiddenFunctionException e) {
		}
		try {
			li.listIterator2(1).add(3);
			fail("add through one column");
		} catch (ForbiddenFunctionException e) {
		}
		assertEquals("{[a, b],[1, 2]}", li.toString());
	}

	@Test
	public void containsAllMatchesWholePairs() {
		TwinList<String, Integer> li = new TwinArrayList<String, Integer>();
		li.add("a", 1);
		li.add("b", 2);
		assertTrue(li.containsAll(Arrays.asList("b", "a"), Arrays.asList(2, 1)));
		// a and 2 both occur, but not in the same row, so this is false.
		assertFalse(li.containsAll(Arrays.asList("a"), Arrays.asList(2)));
	}
}
