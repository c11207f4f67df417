/*
 * Checks that a fully qualified class name is split at its last dot into the package part and the
 * simple class name.
 */
package elreren.lang;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Class-name splitting. */
public class ClassPlayerTest {

	@Test
	public void packageAndClassName() {
		assertEquals("java.util", ClassPlayer.Hierarchy.getPackage("java.util.Map"));
		assertEquals("Map", ClassPlayer.Hierarchy.getClassName("java.util.Map"));
	}
}
