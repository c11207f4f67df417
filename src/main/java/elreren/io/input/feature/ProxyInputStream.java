package elreren.io.input.feature;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import elreren.lang.exception.common.UnInitException;

/**
 * 输入流代理包装类，在读取前后提供回调
 */
public abstract class ProxyInputStream extends FilterInputStream {

	/**
	 * 
	 * 所包装的流为null时（包括关闭后），读取等操作抛出UnInitException
	 * 
	 * @param in
	 *            the InputStream to delegate to
	 */
	public ProxyInputStream(
			final InputStream in) {
		super(in);
		// the proxy is stored in a protected superclass variable named 'in'
	}

	/**
	 * 
	 * 在读字节前执行的过程，并提供所需要读取的字节数
	 * 
	 * @param n
	 *            number of bytes to be read
	 */
	protected void beforeRead(
			final int n) {
	}

	/**
	 * 
	 * 在读字节后执行的过程，并提供所读的字节数
	 * 
	 * @param n
	 *            number of bytes read, or -1 if end of stream reached
	 */
	protected void afterRead(
			final int n) {
	}

	/**
	 * See the general contract of the <code>read</code> method of
	 * <code>InputStream</code>.
	 * 
	 * @return the next byte of data, or <code>-1</code> if the end of the stream
	 *         is reached.
	 * @throws IOException
	 *             if an I/O error occurs.
	 * @see java.io.InputStream#read()
	 */
	@Override
	public int read() throws IOException {
		// close() sets in to null, so any read after closing throws UnInitException instead of
		// failing on a null reference.
		if (in == null) throw new UnInitException();
		// beforeRead runs only after the null check, so the callbacks never see a closed stream.
		beforeRead(1);
		final int b = in.read();
		// The count is passed, not the byte. A byte of value 0 would otherwise look like nothing
		// was read.
		afterRead(b != -1 ? 1 : -1);
		return b;
	}

	/**
	 * See the general contract of the <code>read</code> method of
	 * <code>InputStream</code>.
	 * 
	 * @param bts
	 *            the buffer into which the data is read.
	 * @return the total number of bytes read into the buffer, or
	 *         <code>-1</code> if there is no more data because the end of the
	 *         stream has been reached.
	 * @throws IOException
	 *             if an I/O error occurs.
	 * @see java.io.InputStream#read(byte[])
	 */
	@Override
	public int read(final byte[] bts) throws IOException {
		if (in == null) throw new UnInitException();
		// A null buffer reports 0 requested bytes. The wrapped read still receives the null
		// buffer.
		beforeRead(bts != null ? bts.length : 0);
		final int n = in.read(bts);
		afterRead(n);
		return n;
	}

	/**
	 * See the general contract of the <code>read</code> method of
	 * <code>InputStream</code>.
	 * 
	 * @param bts
	 *            the buffer into which the data is read.
	 * @param off
	 *            The start offset of the data.
	 * @param len
	 *            The maximum number of bytes to read.
	 * @return the total number of bytes read into the buffer, or
	 *         <code>-1</code> if there is no more data because the end of the
	 *         stream has been reached.
	 * @throws IOException
	 *             if an I/O error occurs.
	 * @see java.io.InputStream#read(byte[], int, int)
	 */
	@Override
	public int read(
			final byte[] bts,
			final int off,
			final int len) throws IOException {
		if (in == null) throw new UnInitException();
		// beforeRead gets the requested length. afterRead gets the actual count, which may be
		// smaller, or -1 at the end. If the wrapped read throws, afterRead is not called.
		beforeRead(len);
		final int n = in.read(bts, off, len);
		afterRead(n);
		return n;
	}

	/**
	 * See the general contract of the <code>skip</code> method of
	 * <code>InputStream</code>.
	 * 
	 * @throws IOException
	 *             if an I/O error occurs.
	 * @see java.io.InputStream#skip(long)
	 */
	@Override
	public long skip(final long n) throws IOException {
		if (in == null) throw new UnInitException();
		// Skips bypass beforeRead and afterRead, so a subclass that tracks bytes has to override
		// skip as well.
		return in.skip(n);
	}

	/**
	 * See the general contract of the <code>available</code> method of
	 * <code>InputStream</code>.
	 * 
	 * @throws IOException
	 *             if an I/O error occurs.
	 * @see java.io.InputStream#available()
	 */
	@Override
	public int available() throws IOException {
		if (in == null) throw new UnInitException();
		return in.available();
	}

	/**
	 * See the general contract of the <code>close</code> method of
	 * <code>InputStream</code>.
	 * 
	 * @throws IOException
	 *             if an I/O error occurs.
	 * @see java.io.InputStream#close()
	 */
	@Override
	public void close() throws IOException {
		// A repeated close finds in null and does nothing.
		if (in != null) in.close();
		in = null;
	}

	/**
	 * See the general contract of the <code>mark</code> method of
	 * <code>InputStream</code>.
	 * 
	 * @see java.io.InputStream#mark(int)
	 */
	@Override
	public synchronized void mark(final int readlimit) {
		// mark cannot declare IOException, so after close it fails with the unchecked
		// UnInitException.
		if (in == null) throw new UnInitException();
		in.mark(readlimit);
	}

	/**
	 * See the general contract of the <code>reset</code> method of
	 * <code>InputStream</code>.
	 * 
	 * @throws IOException
	 *             if an I/O error occurs.
	 * @see java.io.InputStream#reset()
	 */
	@Override
	public synchronized void reset() throws IOException {
		if (in == null) throw new UnInitException();
		in.reset();
	}

	/**
	 * See the general contract of the <code>markSupported</code> method of
	 * <code>InputStream</code>.
	 * 
	 * @return <code>true</code> if mark/reset is supported, otherwise
	 *         <code>false</code>
	 * @see java.io.InputStream#markSupported()
	 */
	@Override
	public boolean markSupported() {
		// After close this throws rather than returning false.
		if (in == null) throw new UnInitException();
		return in.markSupported();
	}
}
