/*
 * Tests OrderedHashMap's insertion-ordered lookups, moves, iterators, null and blank handling, and
 * range methods on an empty map. Also tests AbstractIterator's remove-and-last cycle, and the map
 * used as its own cursor while entries are removed.
 */
package com.dratatra.common.data.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

import org.junit.Test;

import elreren.data.container.TwinValue;
import elreren.data.container.iteration.TwinIterator;
import static org.junit.Assert.fail;

/** Ordered map, with AbstractIterator behind its iterators. */
public class OrderedHashMapTest {

	@Test
	public void putLookUpMoveAndIterate() {
		OrderedHashMap<String, Integer> m = new OrderedHashMap<String, Integer>();
		m.put("a", 1);
		m.put("b", 2);
		m.put("c", 3);
		// The cast to Object selects the lookup by value instead of the overload that takes an
		// index.
		assertEquals("b", m.getKey((Object) 2));
		assertEquals(Integer.valueOf(3), m.getValueIgnoreCase("C"));
		// moveTo returns the key's old position: "c" was at 2.
		assertEquals(2, m.moveTo("c", 0));
		assertEquals("[c=3,a=1,b=2]", m.toString());
		// After the move "b" is last, so value 2 is found at index 2.
		assertEquals(2, m.indexOfValue(2));
		StringBuilder sb = new StringBuilder();
		for (Iterator<TwinValue<String, Integer>> it = m.iterator(); it.hasNext();) {
			TwinValue<String, Integer> tv = it.next();
			sb.append(tv.value1).append(tv.value2);
		}
		assertEquals("c3a1b2", sb.toString());
	}

	@Test
	public void toArrayTwinIteratorAndContainsAllIgnoreCase() {
		OrderedHashMap<String, String> m = new OrderedHashMap<String, String>();
		m.put("a", "x");
		m.put("b", "y");
		// toArray keeps insertion order, so "b" is at index 1.
		TwinValue<String, String>[] arr = m.toArray();
		assertEquals(2, arr.length);
		assertEquals(new TwinValue<String, String>("b", "y"), arr[1]);

		StringBuilder sb = new StringBuilder();
		for (TwinIterator<String, String> it = m.twinIterator(); it.hasNext();) {
			it.next();
			sb.append(it.get1()).append(it.get2());
		}
		assertEquals("axby", sb.toString());
		TwinIterator<String, String> it = m.twinIterator();
		it.next();
		// Removing "a" steps the cursor back, so the next next() lands on "b" and nothing follows.
		it.remove();
		it.next();
		assertEquals("b", it.get1());
		assertFalse(it.hasNext());
		assertEquals(Arrays.asList("b"), m.keyList());

		assertTrue(m.containsAllIgnoreCase(Collections.singletonMap("B", "Y")));
		assertFalse(m.containsAllIgnoreCase(Collections.singletonMap("B", "z")));
	}

	@Test
	public void nullAndBlankValues() {
		OrderedHashMap<String, String> m = new OrderedHashMap<String, String>();
		m.put("k1", "v");
		m.put("k2", null);
		// The ignore-case value lookups accept null and find the null value at index 1.
		assertEquals(1, m.indexOfValueIgnoreCase(null));
		assertEquals(1, m.lastIndexOfValueIgnoreCase(null));
		assertTrue(m.containsElement("k2", null));

		// The assertions below show putBlank adds a null-key entry ahead of k1, shifting k1 to
		// index 1.
		m.putBlank();
		assertEquals(1, m.indexOfValue("v"));
		assertEquals(1, m.lastIndexOfValue("v"));
		assertEquals("k1", m.getKey((Object) "v"));
		assertEquals("k1", m.removeByValue("v"));
		assertEquals(null, m.removeByValue("missing"));
		// The retained result keeps k2 and the blank entry, as the expected key list shows.
		m.retainAllElements(Collections.singletonMap("k2", null));
		assertEquals(Arrays.asList(null, "k2"), m.keyList());
	}

	@Test
	public void emptyMapAndEmptyRanges() {
		OrderedHashMap<String, Integer> m = new OrderedHashMap<String, Integer>();
		assertFalse(m.iterator().hasNext());
		assertFalse(m.entryIterator().hasNext());
		assertTrue(m.getElementsAsMap().isEmpty());
		m.put("a", 1);
		// A start index equal to the size gives an empty range instead of an exception.
		assertFalse(m.listIterator(1).hasNext());
		assertTrue(m.getElementsAsList(1).isEmpty());
		assertEquals(0, m.subMap(1).size());
		// removeTail(1) on a one-entry map is expected to leave "a" in place.
		m.removeTail(1);
		assertEquals(Arrays.asList("a"), m.keyList());
	}

	@Test
	public void abstractIteratorRemoveAndLast() {
		// Calling remove after each next must not skip elements, and the list ends empty.
		AbstractIterator<String> it = new AbstractIterator<String>(Arrays.asList("a", "b", "c", "d"));
		StringBuilder sb = new StringBuilder();
		while (it.hasNext()) {
			String s = it.next();
			assertEquals(s, it.last());
			sb.append(s);
			it.remove();
		}
		assertEquals("abcd", sb.toString());
		assertEquals(0, it.size());
	}

	@Test
	public void removeWhileWalkingAndReplaceWithTakenKey() {
		OrderedHashMap<String, Integer> m = new OrderedHashMap<String, Integer>();
		m.put("a", 1);
		m.put("b", 2);
		m.put("c", 3);
		StringBuilder seen = new StringBuilder();
		// The map is its own cursor here: hasNext, next, getKey and remove act on the current
		// position.
		while (m.hasNext()) {
			seen.append(m.next().value1);
			if (m.getKey().equals("a")) {
				m.remove();
			}
		}
		// Removing "a" mid-walk does not skip "b".
		assertEquals("abc", seen.toString());
		try {
			// Renaming to a key already held at another position throws IllegalArgumentException
			// and leaves the map unchanged.
			m.replaceKey(0, "c");
			fail("c stands at position 1");
		} catch (IllegalArgumentException e) {
		}
		assertEquals("[b=2,c=3]", m.toString());
	}
}
