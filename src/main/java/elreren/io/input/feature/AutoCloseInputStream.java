/*
 * Wraps a stream so that reaching the end of data closes the underlying stream once. After that
 * every read returns -1 and never touches the wrapped stream.
 */
package elreren.io.input.feature;

import java.io.IOException;
import java.io.InputStream;

/**
 * 读到流末尾时自动关闭的输入流；关闭后in仍保留（不置null），之后的读取返回-1
 */
public class AutoCloseInputStream extends ProxyInputStream {
	private volatile boolean closed = false;

	public AutoCloseInputStream(
			InputStream in) {
		super(in);
	}

	/**
	 * 读到流末尾（-1）时关闭
	 */
	@Override
	protected void afterRead(
			final int n) {
		// Only the end marker closes the stream. Short or zero-length reads leave it open.
		if (n == -1) {
			close();
		}
	}

	@Override
	public int read() throws IOException {
		// Checked before delegating, so a closed underlying stream is never read again.
		if (closed) return -1;
		return super.read();
	}

	@Override
	public int read(final byte[] bts) throws IOException {
		if (closed) return -1;
		return super.read(bts);
	}

	@Override
	public int read(
			final byte[] bts,
			final int off,
			final int len) throws IOException {
		if (closed) return -1;
		return super.read(bts, off, len);
	}

	/**
	 * 不抛出异常，出错时打印；重复关闭不做任何事
	 */
	@Override
	public void close() {
		if (closed) return;
		// The flag is set before in.close(), so a close that failed is not retried.
		closed = true;
		try {
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
