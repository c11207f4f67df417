/*
 * Presents any OutputStream as a ServletOutputStream. Byte writes, flush and close go to the
 * wrapped stream os. print/println calls go to sos when the wrapped stream is itself a
 * ServletOutputStream; otherwise values are turned into strings and written as bytes. setOs
 * unwraps nested adapters so writes never pass through a chain of wrappers. equals, hashCode and
 * toString all defer to os, so an adapter behaves like the stream it wraps.
 */
package org.dravilio.type.adapter.io;

import com.dratatra.common.utils.reflect.ReflectCommonHelper;

import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.ServletOutputStream;

public class ServletOutputStreamAdapter extends ServletOutputStream {

	/**
	 * os receives all byte output; sos is the same object when it is a ServletOutputStream,
	 * otherwise null, which selects the string-encoding fallback.
	 */
	protected OutputStream os = null;
	protected ServletOutputStream sos = null;

	/**
	 * 为 true 时，本对象被回收前会关闭底层输出流。
	 */
	protected boolean autoClose = true;

	/**
	 * setOs rejects null, so os is never null after construction.
	 */
	public ServletOutputStreamAdapter(boolean autoClose, OutputStream os) {
		setAutoClose(autoClose);
		setOs(os);
	}

	public boolean isAutoClose() {
		return autoClose;
	}

	public void setAutoClose(boolean autoClose) {
		this.autoClose = autoClose;
	}

	public OutputStream getOs() {
		return os;
	}

	/**
	 * Given another adapter, its os and sos are copied instead of wrapping it. Example: wrapping
	 * an adapter around a FileOutputStream yields os = that FileOutputStream and sos = null. A
	 * plain ServletOutputStream is accepted with a warning and used as both os and sos.
	 */
	public void setOs(OutputStream os) {
		if (os == null) {
			throw new IllegalArgumentException("os不能为空");
		}
		if (os instanceof ServletOutputStreamAdapter) {
			this.os = ((ServletOutputStreamAdapter) os).os;
			this.sos = ((ServletOutputStreamAdapter) os).sos;
		} else {
			this.os = os;
			if (os instanceof ServletOutputStream) {
				System.err.println("Warn: 待转接的 OutputStream 已经是 ServletOutputStream，无需使用转接器。"
						+ "(From: " + this.getClass().getName() + ")");
				this.sos = (ServletOutputStream) os;
			} else {
				this.sos = null;
			}
		}
	}

	/**
	 * Clones only when os implements Cloneable, calling its clone method through a reflection
	 * helper. Checked exceptions are wrapped in RuntimeException; the copy keeps the same
	 * autoClose setting.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		if (!(os instanceof Cloneable)) {
			throw new CloneNotSupportedException();
		}
		OutputStream os = null;
		try {
			os = (OutputStream) ReflectCommonHelper
					.invokeDeclaredMethodWithReturnedValue(this.os, "clone");
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return new ServletOutputStreamAdapter(autoClose, os);
	}

	/**
	 * Two adapters are equal when their wrapped streams are equal. Any other object is compared
	 * with os directly, so an adapter can equal the raw stream it wraps.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof ServletOutputStreamAdapter) {
			return os.equals(((ServletOutputStreamAdapter) obj).os);
		}
		return os.equals(obj);
	}

	/**
	 * Closes os when the adapter is finalized only if autoClose is set; failures are printed, not
	 * thrown.
	 */
	@Override
	protected void finalize() {
		if (autoClose) {
			try {
				os.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public int hashCode() {
		return os.hashCode();
	}

	@Override
	public String toString() {
		return os.toString();
	}

	@Override
	public void close() throws IOException {
		os.close();
	}

	@Override
	public void flush() throws IOException {
		os.flush();
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		os.write(b, off, len);
	}

	@Override
	public void write(byte[] b) throws IOException {
		os.write(b);
	}

	@Override
	public void write(int b) throws IOException {
		os.write(b);
	}

	/**
	 * Fallback writes "null" for a null string and encodes with the platform default charset via
	 * getBytes().
	 */
	@Override
	public void print(String s) throws IOException {
		if (sos != null) {
			sos.print(s);
		} else {
			if (s == null) {
				s = "null";
			}
			byte[] b = s.getBytes();
			write(b, 0, b.length);
		}
	}

	@Override
	public void print(boolean b) throws IOException {
		if (sos != null) {
			sos.print(b);
		} else {
			print(String.valueOf(b));
		}
	}

	@Override
	public void print(char c) throws IOException {
		if (sos != null) {
			sos.print(c);
		} else {
			print(String.valueOf(c));
		}
	}

	@Override
	public void print(int i) throws IOException {
		if (sos != null) {
			sos.print(i);
		} else {
			print(String.valueOf(i));
		}
	}

	@Override
	public void print(long l) throws IOException {
		if (sos != null) {
			sos.print(l);
		} else {
			print(String.valueOf(l));
		}
	}

	@Override
	public void print(float f) throws IOException {
		if (sos != null) {
			sos.print(f);
		} else {
			print(String.valueOf(f));
		}
	}

	@Override
	public void print(double d) throws IOException {
		if (sos != null) {
			sos.print(d);
		} else {
			print(String.valueOf(d));
		}
	}

	/**
	 * Fallback always writes a single "\n", whatever the platform line separator.
	 */
	@Override
	public void println() throws IOException {
		if (sos != null) {
			sos.println();
		} else {
			print("\n");
		}
	}

	@Override
	public void println(String s) throws IOException {
		if (sos != null) {
			sos.println(s);
		} else {
			print(s);
			println();
		}
	}

	@Override
	public void println(boolean b) throws IOException {
		if (sos != null) {
			sos.println(b);
		} else {
			println(String.valueOf(b));
		}
	}

	@Override
	public void println(char c) throws IOException {
		if (sos != null) {
			sos.println(c);
		} else {
			println(String.valueOf(c));
		}
	}

	@Override
	public void println(int i) throws IOException {
		if (sos != null) {
			sos.println(i);
		} else {
			println(String.valueOf(i));
		}
	}

	@Override
	public void println(long l) throws IOException {
		if (sos != null) {
			sos.println(l);
		} else {
			println(String.valueOf(l));
		}
	}

	@Override
	public void println(float f) throws IOException {
		if (sos != null) {
			sos.println(f);
		} else {
			println(String.valueOf(f));
		}
	}

	@Override
	public void println(double d) throws IOException {
		if (sos != null) {
			sos.println(d);
		} else {
			println(String.valueOf(d));
		}
	}
}
