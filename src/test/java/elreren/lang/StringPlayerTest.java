package elreren.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringPlayerTest {

	@Test
	public void trimBlankAndUuid() {
		assertEquals("a b", StringPlayer.Transformer.trim("  a b \t"));
		assertTrue(StringPlayer.Blank.isBlank(" \t "));
		assertFalse(StringPlayer.Blank.isBlank(" x "));
		String uuid = StringPlayer.Builder.getUUID();
		assertTrue(uuid, uuid.matches("[0-9a-f]{32}"));
	}
}
