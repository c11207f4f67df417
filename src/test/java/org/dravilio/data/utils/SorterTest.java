/*
 * Checks Sorter.sort on lists of maps ordered by a field and on plain values. It also runs
 * Sorter.main with standard output captured and looks for one line that main prints.
 */
package org.dravilio.data.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import elreren.lang.Const.Order;

import org.junit.Test;

public class SorterTest {
	private static Map<String, Object> row(String name, int n) {
		Map<String, Object> m = new HashMap<>();
		m.put("name", name);
		m.put("n", n);
		return m;
	}

	/** Maps sorted by a field, one per key, in either order; the main runs through. */
	@Test
	public void sortByFieldAndMain() throws Exception {
		Map<String, Object> a = row("a", 2), b = row("b", 1), c = row("c", 3);
		List<Object> rows = Arrays.asList(a, b, c, row("dup", 3));
		// Sorting by n keeps one entry per key: b(1), then a(2), and of the two rows with n 3 only
		// the later one, dup, survives. HashMap equality lets the fresh row("dup", 3) match it.
		assertEquals(Arrays.asList(b, a, row("dup", 3)), Sorter.sort(rows, "List[HashMap]", "n"));
		// With the str type and Descending order, the names come out as c, b, a.
		assertEquals(Arrays.asList(c, b, a), Sorter.sort(Arrays.asList(a, b, c), "List[HashMap]", "name", "str", Order.Descending));

		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// The stream uses autoflush and UTF-8 so that the Chinese text main prints can be matched
		// in the buffer. The finally block restores the real stream even if main throws.
		System.setOut(new PrintStream(buf, true, "UTF-8"));
		try {
			Sorter.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertTrue(buf.toString("UTF-8").contains("数据条数：11 -> 10..11"));
	}

	@Test
	public void stringTypeKeepsNonStringKeys() {
		// Under the string type, integers are ordered by their text, so 10 comes before 2 and 9,
		// yet the result still holds the original Integer objects.
		assertEquals(Arrays.asList(10, 2, 9), Sorter.sort(Arrays.asList(9, 10, 2), "List", "", "string"));
	}
}
