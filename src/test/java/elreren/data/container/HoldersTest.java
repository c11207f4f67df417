/*
 * Exercises the pair and triple value holders and a context carrier. A TwinValue is swapped,
 * printed, cloned and hashed. A TripletValue is rotated and has two positions exchanged. A
 * DefaultCarrier is filled from a twin iterator and from two separate iterators, and its names and
 * lookups are then checked.
 */
package elreren.data.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Arrays;

import org.junit.Test;

import elreren.data.container.carrier.Carrier;
import elreren.data.container.carrier.DefaultCarrier;
import elreren.data.container.iteration.TwinArrayIterator;

/** TwinValue, TripletValue and DefaultCarrier. */
public class HoldersTest {

	@Test
	public void twinTripletAndCarrier() {
		TwinValue<Object, Object> t = new TwinValue<Object, Object>("a", 1);
		// swap exchanges the two values, so ("a", 1) prints as "(1-a)" and equals a fresh (1, "a")
		// with the same hash.
		t.swap();
		assertEquals("(1-a)", t.toString());
		assertEquals(new TwinValue<Object, Object>(1, "a"), t.clone());
		assertEquals(new TwinValue<Object, Object>(1, "a").hashCode(), t.hashCode());

		TripletValue<Object, Object, Object> v = new TripletValue<Object, Object, Object>("a", "b", "c");
		// shift(true) rotates left, so (a, b, c) becomes (b, c, a); swap(3, 1) then exchanges the
		// third and first positions and gives (a, c, b).
		v.shift(true);
		assertEquals("[b,c,a]", v.toString("[", ",", "]"));
		v.swap(3, 1);
		assertEquals("(a-c-b)", v.toString());
		assertNotEquals(new TripletValue<Object, Object, Object>("a", "b", "c"), v);

		// Names and values are paired in order. The name iterator runs out after "z" and null, so
		// value 5 gets no entry. A null name is kept as an ordinary key, holding 4.
		Carrier<Object> c = new DefaultCarrier<Object>(true)
				.putContexts(new TwinArrayIterator<String, Integer>(new String[] { "x", "y" }, new Integer[] { 1, 2 }))
				.putContexts(Arrays.asList("z", null).iterator(), Arrays.asList(3, 4, 5).iterator());
		assertEquals(Arrays.asList("x", "y", "z", null), Arrays.asList(c.getContextNames().toArray()));
		assertEquals(2, c.getContext("y"));
		assertEquals(4, c.getContext(null));
	}
}
