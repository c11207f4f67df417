/*
 * Checks that a CloseAllInputStream wrapped around a CountingInputStream passes the data through
 * and closes both the stream and an extra Closeable once the end of the stream is reached. A later
 * explicit close does not close either of them again. Each close adds a different amount to one
 * shared counter, so the total shows which closes ran and how often.
 */
package elreren.io.input.feature;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/** A CloseAllInputStream closes its stream and its extra Closeables at end of stream. */
public class CloseAllInputStreamTest {

	@Test
	public void closesExtrasAtEndOfStream() throws Exception {
		final AtomicInteger closed = new AtomicInteger();
		// Closing the byte stream adds 1 and closing the extra Closeable adds 10, so a total of 11
		// means each was closed exactly once.
		ByteArrayInputStream bytes = new ByteArrayInputStream(new byte[] { 1, 2, 3 }) {
			@Override
			public void close() {
				closed.incrementAndGet();
			}
		};
		CountingInputStream counting = new CountingInputStream(bytes);
		Closeable extra = new Closeable() {
			public void close() {
				closed.addAndGet(10);
			}
		};
		InputStream in = new CloseAllInputStream(counting, extra);
		byte[] buf = new byte[8];
		assertEquals(3, in.read(buf));
		assertEquals(0, closed.get());
		// Nothing is closed while data remains. Reaching -1 triggers both closes.
		assertEquals(-1, in.read(buf));
		assertEquals(11, closed.get());
		assertEquals(3, counting.getReadCount());
		assertEquals(-1, in.read());
		// The closes already happened at end of stream, so close() leaves the count at 11.
		in.close();
		assertEquals(11, closed.get());
	}
}
