/*
 * Checks that ReflectCommonHelper calls a public method of an object by name, with the arguments
 * given as trailing values, both when the method returns a value and when it only changes the
 * object.
 */
package com.dratatra.common.utils.reflect;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ReflectCommonHelperTest {
	public static class Target {
		public String last = "";
		public String join(String a, Integer b) { return a + b; }
		public void mark(String s) { last = s; }
	}

	/** Declared methods invoked by name, with and without a returned value. */
	@Test
	public void invokeDeclaredMethods() throws Exception {
		Target t = new Target();
		// The int 5 is boxed to an Integer, the parameter type join declares, so the result is "a"
		// + 5 = "a5".
		assertEquals("a5", ReflectCommonHelper.invokeDeclaredMethodWithReturnedValue(t, "join", "a", 5));
		ReflectCommonHelper.invokeDeclaredMethod(t, "mark", "m");
		assertEquals("m", t.last);
	}
}
