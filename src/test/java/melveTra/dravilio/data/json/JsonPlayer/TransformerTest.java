/*
 * Checks that JsonPlayer's Transformer builds a JSONObject from a bean's accessor methods, with
 * the prefix stripped and the key case chosen by the method called.
 */
package melveTra.dravilio.data.json.JsonPlayer;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;

public class TransformerTest {
	public static class Bean {
		public String getName() { return "n"; }
		public int getAge() { return 3; }
		public boolean isActive() { return true; }
		public String getNothing() { return null; }
		public String other() { return "x"; }
	}

	/** Getters and is-methods become keys, in the case asked for; null values are left out. */
	@Test
	public void jsonFromGetters() {
		Transformer t = new Transformer();
		// getName, getAge and isActive give the keys name, age and active. getNothing returns null
		// and is left out, and other() has no prefix, so the object holds 3 keys.
		JSONObject all = t.parseObjectByMethodLowerCase(new Bean());
		assertEquals(3, all.length());
		assertEquals("n", all.getString("name"));
		assertEquals(3, all.getInt("age"));
		assertEquals(true, all.getBoolean("active"));
		// Only get-methods are used here, so isActive is left out and 2 keys remain, in upper
		// case.
		JSONObject gets = t.parseObjectByGetMethodUpperCase(new Bean());
		assertEquals(2, gets.length());
		assertEquals("n", gets.getString("NAME"));
	}
}
