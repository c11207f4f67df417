/*
 * Drives the list-style iterators over an array, over a wrapped ListIterator, and over nothing. It
 * also covers the twin iterators, which walk two parallel arrays in step. The twin tests cover
 * removal, insertion into space freed by a removal, growth of a full array, and a second array
 * shorter than the first. The drain helper reads the pairs from the current position to the end,
 * so callers reset the iterator first whenever they need every pair.
 */
package elreren.data.container.iteration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.dravilio.type.blank.EmptyEnumeration;
import org.junit.Test;

/** The list iterators, the empty/null ones and the twin iterator. */
public class IteratorsTest {

	@Test
	public void listIterators() {
		String[] a = { "a", "b", "c" };
		ListIteratorx<String> it = new ArrayIterator<String>(a);
		// Removing "a", setting "b" to "B" and adding "x" all write into array a itself. A new
		// iterator over a therefore sees B, x, c. The add fills the slot the removal freed rather
		// than growing the array.
		it.next();
		it.remove();
		it.next();
		it.set("B");
		it.add("x");
		assertArrayEquals(new String[] { "B", "x", "c" }, new ArrayIterator<String>(a).getArray());
		// previous returns the element just added, and last() then yields that same "x".
		assertEquals("x", it.previous());
		assertEquals("x", it.last());

		List<String> list = new ArrayList<String>(Arrays.asList("p", "q"));
		ListIteratorx<String> proxy = new ProxyIterator<String>(list.listIterator());
		proxy.next();
		// The add reaches the wrapped list, placing "m" after "p", and the cursor moves past it,
		// so nextIndex is 2.
		proxy.add("m");
		assertEquals(Arrays.asList("p", "m", "q"), list);
		assertEquals(2, proxy.nextIndex());

		// With these arguments the iterator yields two nulls and then reports that it has no more.
		ListIteratorx<String> nul = new NullIterator<String>(0, 2, 0);
		assertNull(nul.next());
		assertNull(nul.next());
		assertFalse(nul.hasNext());
		assertFalse(new EmptyIterator<String>().hasNext());
		assertFalse(org.dravilio.type.blank.EmptyIterator.getInstance(String.class).hasNext());
		assertFalse(EmptyEnumeration.getInstance(String.class).hasMoreElements());

		// Each next advances both arrays together, and get1/get2 read the current pair, so "a"
		// with 1 and "b" with 2 give "a1b2".
		TwinIterator<String, Integer> twin = new TwinArrayIterator<String, Integer>(new String[] { "a", "b" }, new Integer[] { 1, 2 });
		StringBuilder sb = new StringBuilder();
		while (twin.hasNext()) {
			twin.next();
			sb.append(twin.get1()).append(twin.get2());
		}
		assertEquals("a1b2", sb.toString());
	}

	@Test
	public void twinRemoveAndInsertKeepBothColumns() {
		// room case: the range leaves a free slot after a removal
		TwinArrayIterator<String, Integer> it = new TwinArrayIterator<String, Integer>(
				new String[] { "a", "b", "c" }, new Integer[] { 1, 2, 3 });
		it.next();
		it.remove();
		assertEquals("b2c3", drain(it));
		// reset is needed before add and before each drain, because drain leaves the cursor at the
		// end.
		it.reset();
		// The add at the start reuses the slot the removal left free in both arrays, so no growth
		// is needed.
		it.add("z", 26);
		it.reset();
		assertEquals("z26b2c3", drain(it));
		// grow case: a full array is enlarged
		it.add("y", 25);
		it.reset();
		assertEquals("z26b2c3y25", drain(it));
		// After growing, the second array still has component type Integer rather than becoming an
		// Object[].
		assertEquals(Integer[].class, it.getArray2().getClass());
	}

	@Test
	public void removeAfterPreviousKeepsTheCursor() {
		ListIteratorx<String> it = new ArrayIterator<String>(new String[] { "a", "b", "c" });
		it.next();
		it.next();
		it.previous();
		// After next, next, previous, the cursor sits before "b" and the last element returned is
		// "b". remove deletes "b", and previous then returns "a", which shows the cursor was not
		// moved off its place.
		it.remove();
		assertEquals("a", it.previous());
		TwinArrayIterator<String, Integer> twin = new TwinArrayIterator<String, Integer>(
				new String[] { "a", "b", "c" }, new Integer[] { 1, 2, 3 });
		twin.next();
		twin.next();
		twin.previous();
		twin.remove();
		twin.previous();
		assertEquals("a", twin.get1());
	}

	/**
	 * Concatenates each remaining pair as get1 followed by get2, starting wherever the iterator
	 * currently stands.
	 */
	private static String drain(TwinIterator<?, ?> it) {
		StringBuilder sb = new StringBuilder();
		while (it.hasNext()) {
			it.next();
			sb.append(it.get1()).append(it.get2());
		}
		return sb.toString();
	}

	@Test
	public void twinRemoveWithAShorterSecondArray() {
		TwinArrayIterator<String, Integer> it = new TwinArrayIterator<String, Integer>(
				new String[] { "a", "b", "c" }, new Integer[] { 1 });
		it.next();
		it.remove();
		// The second array has only one value, so the remaining first values pair with null, and
		// remove works without failing on the short array.
		assertEquals("bnullcnull", drain(it));
	}
}
