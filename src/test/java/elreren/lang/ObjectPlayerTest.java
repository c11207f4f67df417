package elreren.lang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;

import org.junit.Test;

/** The object helpers, and the IO export/import round trip with the default separators. */
public class ObjectPlayerTest {

	@Test
	public void helpersAndFileRoundTrip() throws Exception {
		assertTrue(ObjectPlayer.Checker.in("b", "a", "b"));
		assertEquals("x", ObjectPlayer.Blank.transNull(null, "x"));
		assertEquals(ObjectPlayer.HashCode.getHashCode("a", 1), ObjectPlayer.HashCode.getHashCode("a", 1));
		Iterator<?> it = ObjectPlayer.Attribute.iterator(Arrays.asList(1, 2));
		assertEquals("[1],[2]", ObjectPlayer.Transformer.toString(it, null, "[", "]", null, null));
		assertEquals(Integer.valueOf(12), ObjectPlayer.DataObject.parseInt("12", (Integer) null));
		assertEquals(-1, ObjectPlayer.DataObject.parseInt(Double.valueOf(3.5), -1));
		assertFalse(ObjectPlayer.DataObject.parseBoolean("no", true));
		assertEquals(3, ObjectPlayer.Transformer.min(5, 3, null, 9));
		assertEquals("z", ObjectPlayer.Transformer.transNotAllow("q", "z", "a", "b"));

		// export writes the line separator by default; import with its default must split on it
		File f = File.createTempFile("objectplayer", ".txt");
		f.deleteOnExit();
		// a character that spans the import's 1024-byte reads stays whole
		String wide = "ab" + new String(new char[400]).replace('\0', '\u4e2d');
		ObjectPlayer.IO.ExportToFile(Arrays.asList("a", "b", wide).iterator(), f.getPath(), null, null, null, null, null);
		assertArrayEquals(new Object[] { "a", "b", wide }, ObjectPlayer.IO.ImportFromFile(f.getPath(), null, null, null));
	}
}
