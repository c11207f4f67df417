package elreren.pub.system;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The Nordic alias names Latin-6, not Arabic. */
public class CharSetTest {

	@Test
	public void nordicIsLatin6() {
		assertEquals(CharSet.ISO_8859_Latin_6, CharSet.ISO_8859_Nordic);
	}
}
