/*
 * Exercises the read-only list and set wrappers, which refuse changes with
 * ForbiddenFunctionException. It also covers the size-capped LruMap in access order and after
 * shrinking, the ReturnMessage and ReturnValue carriers and their web form, and MIME parsing with
 * case-insensitive comparison.
 */
package org.dravilio.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.LinkedHashSet;

import org.dravilio.type.container.prog.ReturnMessage;
import org.dravilio.type.container.prog.ReturnValue;
import org.dravilio.type.container.prog.WebReturnValue;
import org.dravilio.type.container.readonly.ReadOnlyList;
import org.dravilio.type.container.readonly.ReadOnlySet;
import org.dravilio.type.mime.MIME;
import org.junit.Test;

import elreren.lang.exception.common.ForbiddenFunctionException;

/** Read-only wrappers, LRU map, result carriers, MIME. */
public class LruMapTest {

	@Test
	@SuppressWarnings("deprecation")
	public void wrappersLruCarriersAndMime() {
		ReadOnlyList<String> ro = new ReadOnlyList<String>(Arrays.asList("a", "b"));
		assertEquals("b", ro.get(1));
		try {
			// Any change to the wrapper must throw. fail() is reached only if it does not.
			ro.add("c");
			fail();
		} catch (ForbiddenFunctionException expected) {
		}
		// The two equal entries collapse into one.
		ReadOnlySet<String> rs = new ReadOnlySet<String>(Arrays.asList("a", "a"));
		assertEquals(1, rs.size());
		assertEquals(new LinkedHashSet<String>(Arrays.asList("a", "b")), new ReadOnlySet<String>(new LinkedHashSet<String>(Arrays.asList("a", "b"))).toList());
		try {
			rs.remove("a");
			fail();
		} catch (ForbiddenFunctionException expected) {
		}

		// With a cap of 2 and the access-order flag set, get("a") makes "b" the eldest, so putting
		// "c" evicts "b".
		LruMap<String, Integer> lru = new LruMap<String, Integer>(2, true);
		lru.put("a", 1);
		lru.put("b", 2);
		lru.get("a");
		lru.put("c", 3);
		assertEquals(Arrays.asList("a", "c"), Arrays.asList(lru.keySet().toArray()));

		assertEquals("{false,x}", ReturnMessage.fail("x").toString());
		// The web form adds the content type. Converting back gives a value equal to the original.
		WebReturnValue<Integer> web = ReturnValue.success("ok", 5).toWebReturnValue("text/plain");
		assertEquals("{true,text/plain,5,ok}", web.toString());
		assertEquals(ReturnValue.success("ok", 5), web.toReturnValue());

		// The type and the parameter values are lowercased, and equals accepts a string that
		// differs only in case.
		MIME mime = new MIME("Text/Plain; subtype=A/B");
		assertEquals("text/plain; subtype=a/b", mime.toString());
		assertTrue(mime.equals("TEXT/plain; subtype=a/B"));
	}

	@Test
	public void setMaxSizeKeepsNewest() {
		LruMap<String, Integer> lru = new LruMap<String, Integer>(10);
		for (String k : new String[] { "k1", "k2", "k3", "k4", "k0" }) {
			lru.put(k, 0);
		}
		// Shrinking to 2 drops the eldest entries and keeps the last two inserted, k4 and k0, in
		// insertion order rather than key order.
		lru.setMaxSize(2);
		assertEquals(Arrays.asList("k4", "k0"), Arrays.asList(lru.keySet().toArray()));
	}
}
