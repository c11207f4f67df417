/*
 * Checks that contexts taken from a twin iterator are printed after an Exceptionx's message. It
 * also checks that a RuntimeExceptionx wrapping it shows the same message and contexts. A context
 * put on the wrapper becomes visible on the wrapped exception, so both use one context store.
 */
package elreren.lang.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.Test;

import elreren.data.container.iteration.TwinArrayIterator;

/** Context put from a TwinIterator is printed with the exception, and shared by a wrapper. */
public class ExceptionxTest {

	@Test
	public void putContextsFromTwinIteratorIsPrinted() {
		Exceptionx e = new Exceptionx("bad").putContexts(new TwinArrayIterator<String, Integer>(
				new String[] { "a", "b" }, new Integer[] { 1, 2 }));
		StringWriter out = new StringWriter();
		e.printStackTrace(new PrintWriter(out));
		// Each context is printed as a tab-indented [name=value] line right after the message.
		assertTrue(out.toString(), out.toString().startsWith("elreren.lang.exception.Exceptionx: bad\n\t[a=1]\n\t[b=2]"));

		RuntimeExceptionx wrap = new RuntimeExceptionx(e).putContext("c", 3);
		assertEquals("bad\n\t[a=1]\n\t[b=2]\n\t[c=3]", wrap.getMessage());
		// "c" was put on the wrapper, yet the original exception returns it.
		assertEquals(3, e.getContext("c"));
	}
}
