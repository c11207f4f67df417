package elreren.io.input.feature;

import java.io.IOException;
import java.io.InputStream;

/**
 * This inputstream wraps another inputstream, counting the number of bytes read.
 */
public class CountingInputStream extends ProxyInputStream {
	/** The count of bytes read. */
	private long	readCount;
	/** The count of bytes skipped. */
	private long	skipCount;

	/**
	 * Constructs a new <code>CountingInputStream</code> wrapping the supplied input stream.
	 * 
	 * @param in the input stream to be wrapped
	 */
	public CountingInputStream(
			final InputStream in) {
		super(in);
	}

	/**
	 * This override is needed because ProxyInputStream.skip does not pass through the read
	 * callbacks.
	 */
	@Override
	public synchronized long skip(
			final long length) throws IOException {
		final long skip = super.skip(length);
		// Skipped bytes are kept apart from read bytes. getCount adds the two.
		skipCount += skip;
		return skip;
	}

	/**
	 * Method is overridden to add the number of read bytes to the count.
	 * @param n number of bytes read, or -1 if no more bytes could be read
	 */
	@Override
	protected synchronized void afterRead(
			final int n) {
		// -1 marks the end of the stream and must not lower the count. A read of 0 bytes adds
		// nothing.
		if (n != -1) {
			readCount += n;
		}
	}

	/**
	 * Return the total number of bytes read.
	 * @return the total number of bytes read
	 */
	public synchronized long getReadCount() {
		return readCount;
	}

	/**
	 * Return the total number of bytes skipped.
	 * @return the total number of bytes skipped
	 */
	public synchronized long getSkipCount() {
		return skipCount;
	}

	/**
	 * Return the total number of bytes read and skipped.
	 * @return the total number of bytes read and skipped
	 */
	public synchronized long getCount() {
		return readCount + skipCount;
	}

	/**
	 * Reset the total number of bytes read and skipped.
	 * @return the total number of bytes read and skipped
	 */
	public synchronized long resetCount() {
		// After 100 bytes are read and 20 skipped, this returns 120 and both counters restart at
		// 0.
		final long rv = readCount + skipCount;
		skipCount = 0;
		readCount = 0;
		return rv;
	}
}
