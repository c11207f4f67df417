/*
 * Tests the list, map and set helper classes: joining, slicing, reshaping a list into a MapList,
 * and file export and import round trips. Also covers null and empty input, subList views, clones
 * keeping the concrete collection class, and MapPlayer's first-non-null get and map parsing.
 */
package com.dratatra.common.data.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.TreeMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.dratatra.common.data.container.MapList;
import com.dratatra.common.data.container.TripletList;

import elreren.data.container.list.TwinList;

/** List, map and set players. */
public class ListPlayerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void listMapAndSetHelpers() throws Exception {
		List<String> li = new ArrayList<String>(Arrays.asList("a", "b", "c"));
		// Each element is wrapped in the prefix and suffix, then joined with the separator.
		assertEquals("<a>,<b>,<c>", ListPlayer.join(li, ",", "<", ">"));
		assertEquals(Arrays.asList("b", "c"), ListPlayer.tail(li, 2));
		// The three values fill the columns x and y row by row, so "c" starts row 1 under x.
		MapList<String, String> ml = ListPlayer.ListToMapList(li, "x,y");
		assertEquals("c", ml.getValue(1, "x"));
		String file = tmp.newFile().getPath();
		// The same file is written and read back with the same separator, so the list must survive
		// unchanged.
		ListPlayer.ExportToFile(li, file, ";");
		assertEquals(li, ListPlayer.ImportFromFile(file, ";"));

		Map<String, String> m = MapPlayer.parseMap("[{key:a,value:1},{key:b,value:2}]", null);
		// A TreeMap orders the keys so the joined text is deterministic.
		assertEquals("a=1;b=2", MapPlayer.join(new TreeMap<String, String>(m)));

		// The duplicate "x" is dropped, leaving two entries.
		Set<String> set = SetPlayer.split("x;y;x");
		assertEquals(2, set.size());
		SetPlayer.ExportToFile(set, file, ",");
		assertEquals(set, SetPlayer.ImportFromFile(file, ","));
	}

	@Test
	public void nullEmptyAndSubLists() throws Exception {
		// A null list is treated as empty instead of throwing.
		assertEquals(0, ListPlayer.transNull((List<?>) null).size());
		assertEquals(0, ListPlayer.transBlank((List<?>) null).size());
		assertEquals(0, ListPlayer.transNull((TwinList<?, ?>) null).size());
		assertEquals(0, ListPlayer.transBlank((TripletList<?, ?, ?>) null).size());

		assertEquals(0, ListPlayer.cloneArrayList(new ArrayList<String>()).size());
		assertEquals(0, ListPlayer.ListToLinkedSet(new ArrayList<String>()).size());

		PrintStream err = System.err;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// System.err is captured to prove that head prints nothing for ArrayList, Arrays.asList
		// and LinkedList sublists. It is restored in finally.
		System.setErr(new PrintStream(buf));
		try {
			List<Integer> base = Arrays.asList(1, 2, 3);
			assertEquals(Arrays.asList(1, 2), ListPlayer.head(new ArrayList<Integer>(base).subList(0, 3), 2));
			assertEquals(Arrays.asList(1, 2), ListPlayer.head(base.subList(0, 3), 2));
			assertEquals(Arrays.asList(1, 2), ListPlayer.head(new LinkedList<Integer>(base).subList(0, 3), 2));
		} finally {
			System.setErr(err);
		}
		assertEquals("", buf.toString());

		Map<String, String> row = new HashMap<String, String>();
		List<Map<String, String>> rows = Arrays.asList(Collections.<String, String>emptyMap(), row);
		MapList<String, String> ml = ListPlayer.semiMapListToMapList(rows);
		assertEquals(2, ml.size());
		// assertSame shows the row map is kept as the same instance, not copied.
		assertSame(row, ml.get(1));
	}

	@Test
	public void clonesKeepTheClassOfInheritedClone() {
		Map<String, String> map = new LinkedHashMap<String, String>(Collections.singletonMap("a", "1"));
		Map<String, String> mapCopy = MapPlayer.cloneMap(map);
		assertEquals(LinkedHashMap.class, mapCopy.getClass());
		assertEquals(map, mapCopy);
		Set<String> set = new LinkedHashSet<String>(Arrays.asList("x", "y"));
		assertEquals(LinkedHashSet.class, SetPlayer.cloneSet(set).getClass());
		Stack<String> stack = new Stack<String>();
		stack.push("s");
		List<String> listCopy = ListPlayer.cloneList(stack);
		// The clone keeps the runtime class Stack, not a plain ArrayList.
		assertEquals(Stack.class, listCopy.getClass());
		assertEquals(stack, listCopy);
	}

	@Test
	public void mapPlayerGetAndParseMap() {
		Map<String, String> m = new HashMap<String, String>();
		m.put("a", null);
		m.put("b", "2");
		// get returns the first non-null value among keys a and b, and adds no key to the map.
		assertEquals("2", MapPlayer.get(m, "a", "b"));
		assertEquals(2, m.size());

		Map<String, String> parsed = MapPlayer.parseMap("[{key:a,value:x,value:y},{key:b,value:z}]", null);
		// Only the first "value:" marks the value, so the rest of the entry is kept as text.
		assertEquals("x,value:y", parsed.get("a"));
		assertEquals("z", parsed.get("b"));
	}
}
