/*
 * Checks that StringPlayer's Encoder picks an encoding by method name, which may differ in case or
 * carry trailing spaces. It tells reversible methods from one-way ones and round-trips the
 * reversible methods with their key or marker. It also checks the HTML and Unicode helpers that
 * convert markup and numeric entities.
 */
package melveTra.dravilio.data.player.StringPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import elreren.lang.StringPlayer;

public class StringEncodingsTest {

	@Test
	public void encodesAndDecodesByMethodName() {
		Encoder e = StringPlayer.Encoder;
		// md5 gives the lowercase hex digest and cannot be decoded, so isReversible is false.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", e.encode("md5", "abc", null));
		assertFalse(e.isReversible("md5"));
		// Spaces become &nbsp; along with the angle-bracket entities.
		assertEquals("&lt;a&nbsp;b&gt;", e.encode("html", "<a b>", null));
		assertEquals("<a b>", e.decode("HTML", "&lt;a&nbsp;b&gt;", null));
		assertEquals("<", e.decode("html ", e.encode("html ", "<", null), null));
		// The tohtml and fromhtml names run in the opposite direction to html, so decode("tohtml")
		// produces an entity and encode("fromhtml") removes one.
		assertEquals("&quot;", e.decode("tohtml", "\"", null));
		assertEquals("\"", e.encode("fromhtml", "&quot;", null));
		// ASCII characters are written as %XX and others as %uXXXX.
		assertEquals("a%20b%u3000", e.encode("escape", "a b\u3000", null));
		assertEquals("a b\u3000", e.decode("escape", "a%20b%u3000", null));
		// escape2 uses the given marker in place of %.
		assertEquals("a#20b", e.encode("escape2", "a b", "#"));
		assertEquals("a b", e.decode("escape2", "a#20b", "#"));
		assertEquals("abc", e.decode("donghua", e.encode("donghua", "abc", "key"), "key"));
		assertEquals("s", e.decode("nochange", e.encode("nochange", "s", null), null));
		assertEquals("x&lt;br&gt;", StringPlayer.Html.transToHtml("x<br>"));
		assertEquals("\u4f60\u597d!", StringPlayer.Unicode.Unicode2Cn("&#20320;&#22909;!"));
		// Plain ASCII is unchanged by the code page conversion.
		assertEquals("abc", StringPlayer.Unicode.transCodePage("abc", "ISO-8859-1", "UTF-8"));
	}

	@Test
	public void desEncodesToHexAndBack() {
		Encoder e = StringPlayer.Encoder;
		assertTrue(e.isReversible("des"));
		// The 5-byte input fills one 8-byte block, shown as 16 hex digits.
		assertEquals("ba16c6a0257125af", e.encode("des", "hello", "12345678"));
		assertEquals("hello", e.decode("des", "ba16c6a0257125af", "12345678"));
		// A key that is not 8 characters long and non-ASCII text still round-trip.
		assertEquals("\u4f60\u597d", e.decode("des", e.encode("des", "\u4f60\u597d", "other key"), "other key"));
	}

	@Test
	public void innerUnicodeTurnsEntitiesIntoChars() {
		assertEquals("x\u4f60\u597dy", inner.elreren.lang.StringPlayer.Unicode.Unicode2ANSI("x&#20320;&#22909;y"));
	}

	@Test
	public void escape2RoundTripsWithALongerMarker() {
		Encoder e = StringPlayer.Encoder;
		// A two-character marker still round-trips, including the character above ASCII.
		assertEquals("a b\u3000", e.decode("escape2", e.encode("escape2", "a b\u3000", "%%"), "%%"));
	}
}
