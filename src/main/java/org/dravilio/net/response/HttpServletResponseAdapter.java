/*
 * Puts any number of real responses and extra output streams behind one HttpServletResponse and
 * writes a text line, made of pre, the call's name and its arguments and ended by line, for nearly
 * every call made on it. Header, status, error, redirect, cookie, content-type and content-length
 * calls are only logged, while setBufferSize and setLocale are also passed on to every response.
 * Query methods ask every response, log all the answers and return the first response's answer.
 * Each logged line goes through _print to every response writer, which addResponse fetches once,
 * and to every added stream, encoded with charset. Writers stay index-aligned with responses, and
 * autoClose flags with oses; clones copy those lists, and finalize closes the flagged streams.
 */
package org.dravilio.net.response;

import com.dratatra.common.utils.reflect.ReflectCommonHelper;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletResponse;

import elreren.lang.Const;
import elreren.lang.ObjectPlayer;
import elreren.lang.StringPlayer;

import org.apache.commons.io.output.WriterOutputStream;
import org.dravilio.type.ability.DeepCloneable;
import org.dravilio.type.adapter.io.ServletOutputStreamAdapter;

/**
 * HttpServletResponse适配器
 * 		检查实现用
 */
public class HttpServletResponseAdapter implements HttpServletResponse, DeepCloneable<HttpServletResponseAdapter>{
	// response队列
	protected List<HttpServletResponse> responses = new ArrayList<HttpServletResponse>();
	// 对应response队列的PrintWriter
	protected List<PrintWriter> responseWriters = new ArrayList<PrintWriter>();
	// oses队列
	protected List<OutputStream> oses = new ArrayList<OutputStream>();
	// 对应oses队列的自动close标志
	protected List<Boolean> autoCloseOses = new ArrayList<Boolean>();
	// 编码
	protected String charset = null;
	// 前缀
	protected String pre = "";
	// 换行符，默认[Const.Separator.Line]
	private String line = Const.Separator.Line;
	/**
	 * Set by the first _print. After that, text/plain is no longer pushed to responses, including
	 * ones added later. setContentType never touches it, and clones copy it.
	 */
	protected boolean contentTypePrinted = false;
	/**
	 * Same once-only guard for pushing charset to the responses. A later setCharacterEncoding
	 * still changes how stream bytes are encoded, but once this is true the new value is not
	 * pushed to the responses.
	 */
	protected boolean characterEncodingPrinted = false;
	// 浅克隆时引用的源对象，源对象在克隆对象使用期间不会被回收
	private HttpServletResponseAdapter shallowSource = null;

	/**
	 * 构造函数
	 */
	public HttpServletResponseAdapter() {
		// With no charset, addResponse leaves each response's encoding as it is, and stream bytes
		// use the platform default encoding.
		this(null, null);
	}

	/**
	 * 构造函数
	 * 	@param charset String
	 */
	public HttpServletResponseAdapter(String charset) {
		this(charset, null);
	}

	/**
	 * 构造函数
	 * 	@param charset String
	 * 	@param pre String
	 */
	public HttpServletResponseAdapter(String charset, String pre) {
		// Arguments go through the setters, so they are treated the same way as later setter
		// calls; line keeps its Const.Separator.Line default here.
		this.setCharset(charset);
		this.setPre(pre);
	}

	/**
	 * 构造函数
	 * 	@param charset String
	 * 	@param pre String
	 * 	@param line String
	 */
	public HttpServletResponseAdapter(String charset, String pre, String line) {
		this.setCharset(charset);
		this.setPre(pre);
		this.setLine(line);
	}

	public String getPre() {
		return pre;
	}

	public HttpServletResponseAdapter setPre(String pre) {
		this.pre = StringPlayer.Blank.transNull(pre);
		return this;
	}

	public String getLine() {
		return line;
	}

	public HttpServletResponseAdapter setLine(String line) {
		this.line = StringPlayer.Blank.transNull(line);
		return this;
	}

	public String getCharset() {
		return charset;
	}

	/**
	 * Takes effect only for responses added afterwards and for stream bytes written afterwards;
	 * responses already added are not updated here.
	 */
	public HttpServletResponseAdapter setCharset(String charset) {
		this.charset = StringPlayer.Transformer.trim(charset, null);
		return this;
	}

	/**
	 * HttpServletResponse监听
	 * 		支持HttpServletResponseAdapter对象，用于多重监听
	 *	@param responses HttpServletResponse[]
	 *	@return HttpServletResponseAdapter
	 */
	public HttpServletResponseAdapter addResponse(HttpServletResponse... responses) throws IOException {
		// Null entries are skipped. If getWriter throws, the exception propagates and stops the
		// loop, and responses added earlier in the same call stay registered.
		for (int i = 0; i < responses.length; i++) {
			if (responses[i] != null) {
				if (responses[i] instanceof HttpServletResponseAdapter) {
					HttpServletResponseAdapter adapter = (HttpServletResponseAdapter)responses[i];
					for (HttpServletResponse response: adapter.responses) {
						this.responses.add(response);
						// Each writer is fetched once, when the response is added, and kept at the
						// same index as its response; the adapter's charset is set before, so the
						// writer encodes with it. For a nested adapter only its responses are
						// flattened in; its extra streams are not, so add those with
						// addOutputStream(adapter).
						if (charset != null) response.setCharacterEncoding(charset);
						this.responseWriters.add(response.getWriter());
					}
				} else {
					// The response and its writer are appended together, so both sit at the same
					// index; responseStream and getWriter rely on this.
					this.responses.add(responses[i]);
					if (charset != null) responses[i].setCharacterEncoding(charset);
					this.responseWriters.add(responses[i].getWriter());
				}
			}
		}
		return this;
	}

	/**
	 * OutputStream监听
	 * 	@param autoClose boolean
	 * 	@param oses OutputStream[]
	 * 	@return HttpServletResponseAdapter 
	 */
	public HttpServletResponseAdapter addOutputStream(boolean autoClose, OutputStream... oses) {
		// Nulls are skipped. Each stream gets its own flag at the same index in autoCloseOses,
		// which finalize reads. A stream added twice receives every line twice.
		for (int i = 0; i < oses.length; i++) {
			if (oses[i] != null) {
				this.oses.add(oses[i]);
				this.autoCloseOses.add(autoClose);
			}
		}
		return this;
	}

	/**
	 * OutputStream监听
	 * 		支持HttpServletResponseAdapter对象，用于多重监听
	 * 	@param responses HttpServletResponseAdapter[]
	 * 	@return HttpServletResponseAdapter 
	 */
	public HttpServletResponseAdapter addOutputStream(HttpServletResponseAdapter... responses) {
		// Streams taken from another adapter are always flagged false, so only the adapter that
		// owns them closes them in finalize. The source adapter's flags are not copied.
		for (int i = 0; i < responses.length; i++) {
			if (responses[i] != null) {
				for (OutputStream os: responses[i].oses) {
					this.oses.add(os);
					this.autoCloseOses.add(false);
				}
			}
		}
		return this;
	}

	/**
	 * 输出字符串
	 * 	@param s String
	 * 	@return HttpServletResponseAdapter 
	 */
	protected HttpServletResponseAdapter _print(String s) {
		// 输出头中的ContentType
		if (!contentTypePrinted) {
			// The first _print, even with a null string, sets text/plain on every response added
			// so far.
			for (HttpServletResponse response: responses) {
				response.setContentType("text/plain");
			}
			contentTypePrinted = true;
		}
		// 输出头中的CharacterEncoding
		if (!characterEncodingPrinted) {
			for (HttpServletResponse response: responses) {
				// Pushes the current charset once per adapter; after that, charset changes only
				// affect the stream encoding below.
				response.setCharacterEncoding(charset);
			}
			characterEncodingPrinted = true;
		}

		// A null string is dropped only after the header steps, so _println(null) still writes the
		// line separator.
		if (s != null) {
			/*
			 * PrintWriter
			 */
			for (PrintWriter _out: responseWriters) {
				// A failure on one target is printed and skipped, so one broken writer or stream
				// does not stop delivery to the rest; the stream loop below works the same way.
				try {
					_out.write(s);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			/*
			 * OutputStream
			 */
			for (OutputStream _out: oses) {
				try {
					// For example, "é" becomes 2 bytes when charset is UTF-8 and 1 byte when it is
					// ISO-8859-1. Streams are not flushed here.
					_out.write((charset == null ? s.getBytes() : s.getBytes(charset)));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return this;
		} else {
			return this;
		}
	}

	/**
	 * 输出字符串并换行
	 * 	@param s String
	 * 	@return HttpServletResponseAdapter 
	 */
	protected HttpServletResponseAdapter _println(String s) {
		// Text and separator arrive as two separate writes on each target.
		this._print(s);
		return this._print(line);
	}

	@Override
	protected Object clone()  throws CloneNotSupportedException {
		// Object.clone is routed to shallowClone, so both share the same targets.
		return this.shallowClone();
	}

	@Override
	public HttpServletResponseAdapter shallowClone() throws CloneNotSupportedException {
		// The clone is built with the no-arg constructor and its fields are then overwritten
		// directly, so the setters' handling is not applied again to the copied values.
		HttpServletResponseAdapter rv = new HttpServletResponseAdapter();

		rv.charset = this.charset;
		rv.pre = this.pre;
		rv.line = this.line;

		// The lists are new but hold the same response and writer objects, so lines printed
		// through either adapter reach the same outputs, while targets added later to one do not
		// show up in the other. The casts require the lists to still be ArrayLists, as the field
		// initialisers create them.
		rv.responses = (ArrayList<HttpServletResponse>)(((java.util.ArrayList<HttpServletResponse>)this.responses).clone());
		rv.responseWriters = (ArrayList<PrintWriter>)(((java.util.ArrayList<PrintWriter>)this.responseWriters).clone());

		rv.oses = (ArrayList<OutputStream>)(((java.util.ArrayList<OutputStream>)this.oses).clone());
		// The clone never closes the shared streams; it keeps the source reachable, and the
		// source closes them under its own autoClose flags.
		rv.autoCloseOses = new ArrayList<Boolean>(java.util.Collections.nCopies(this.oses.size(), Boolean.FALSE));
		rv.shallowSource = this;

		// Copying the printed flags keeps a clone of an adapter that has already printed from
		// pushing content type and encoding a second time.
		rv.characterEncodingPrinted = this.characterEncodingPrinted;
		rv.contentTypePrinted = this.contentTypePrinted;

		return rv;
	}

	@Override
	public boolean isSupportDeepClone() {
		// Every response and stream must be Cloneable, and any that is also DeepCloneable must
		// report support; an adapter with no targets returns true.
		for (HttpServletResponse response: this.responses) {
			// HttpServletResponse不是Cloneable的
			if (!(response instanceof Cloneable)) return false;
			// HttpServletResponse是DeepCloneable的
			if ((response instanceof DeepCloneable)) {
				if (!((DeepCloneable<?>)response).isSupportDeepClone()) {
					return false;
				}
			}
		}
		for (OutputStream os: this.oses) {
			// OutputStream不是Cloneable的
			if (!(os instanceof Cloneable)) return false;
			// OutputStream是DeepCloneable的
			if ((os instanceof DeepCloneable)) {
				if (!((DeepCloneable<?>)os).isSupportDeepClone()) {
					return false;
				}
			}
		}
		return true;
	}

	@Override
	public HttpServletResponseAdapter deepClone() throws CloneNotSupportedException {
		// Checked before any copying, so an unsupported member fails the call before a partial
		// copy is built.
		if (!this.isSupportDeepClone()) {
			throw new CloneNotSupportedException();
		}

		HttpServletResponseAdapter rv = new HttpServletResponseAdapter();

		rv.charset = this.charset;
		rv.pre = this.pre;
		rv.line = this.line;

		rv.responses = new ArrayList<HttpServletResponse>(this.responses.size());
		rv.responseWriters = new ArrayList<PrintWriter>(this.responseWriters.size());
		for (HttpServletResponse response: this.responses) {
			try {
				HttpServletResponse clonedResponse = null;
				if (response instanceof DeepCloneable<?>) {
					DeepCloneable<?> clonable = (DeepCloneable<?>)response;
					clonedResponse = (HttpServletResponse)clonable.deepClone();
				} else {
					// Members that are Cloneable but not DeepCloneable are copied through
					// ReflectCommonHelper calling their clone method.
					clonedResponse = (HttpServletResponse)ReflectCommonHelper.invokeDeclaredMethodWithReturnedValue(response, "clone");
				}
				// Going through addResponse fetches a new writer for each copied response and
				// applies charset, which is already set on rv. A checked exception at any step is
				// wrapped in RuntimeException and leaves the clone unfinished.
				rv.addResponse(clonedResponse);
			}  catch (RuntimeException e) {
				throw e;
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}

		rv.oses = new ArrayList<OutputStream>(this.oses.size());
		for (int i = 0, n = this.oses.size(); i < n; i++) {
			OutputStream os = this.oses.get(i);
			try {
				OutputStream clonedOs = null;
				if (os instanceof DeepCloneable<?>) {
					DeepCloneable<?> clonable = (DeepCloneable<?>)os;
					clonedOs = (OutputStream)clonable.deepClone();
				} else {
					clonedOs = (OutputStream)ReflectCommonHelper.invokeDeclaredMethodWithReturnedValue(os, "clone");
				}
				// Copied streams keep the source's autoClose flags, unlike in shallowClone,
				// because these copies belong to rv alone.
				rv.addOutputStream(this.autoCloseOses.get(i), clonedOs);
			}  catch (RuntimeException e) {
				throw e;
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}

		rv.characterEncodingPrinted = this.characterEncodingPrinted;
		rv.contentTypePrinted = this.contentTypePrinted;

		return rv;
	}

	@Override
	public boolean equals(Object obj) {
		// Equality is identity; hashCode may still differ between adapters that share targets only
		// if their lists differ.
		return super.equals(obj);
	}

	@Override
	protected void finalize() throws Throwable {
		// 释放对象
		this.responses.clear();
		this.responseWriters.clear();
		// 关闭oses
		for (int i = 0, n = this.oses.size(); i < n; i++) {
			// Only streams flagged at add time are closed; entries borrowed from other adapters or
			// copied by shallowClone are false. A failed close is printed and the loop continues.
			if (this.autoCloseOses.get(i)) {
				OutputStream os = this.oses.get(i);
				try {
					os.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		this.oses.clear();
	}

	@Override
	public int hashCode() {
		// Computed only from the two target lists, so charset, pre and line do not affect it, and
		// it changes as targets are added.
		return ObjectPlayer.HashCode.getHashCode(this.responses, this.oses);
	}

	@Override
	public String toString() {
		return super.toString();
	}

	public void disable() {
		_println(this.pre + "disable.");
	}

	public void enable() {
		_println(this.pre + "enable.");
	}

	public void flushBuffer() throws IOException {
		// Only logs; the responses and streams are not flushed here.
		_println(this.pre + "flushBuffer.");
	}  

	@Override
	public int getBufferSize() {
		// Throws IllegalStateException when there are no responses. With two responses whose sizes
		// are 8192 and 4096, the log is "getBufferSize:[8192,4096]"; with one response it is
		// "getBufferSize:8192", with no brackets. deleteCharAt removes the trailing comma. The
		// first response is asked again for the return value. The other query methods follow the
		// same pattern.
		if (responses.size() == 0) throw new IllegalStateException("没有指定实际的响应对象");

		StringBuilder ps = new StringBuilder();
		if (responses.size() > 1) ps.append('[');
		for (HttpServletResponse response: this.responses) {
			ps.append(response.getBufferSize()).append(',');
		}
		ps.deleteCharAt(ps.length() - 1);
		if (responses.size() > 1) ps.append(']');

		this._println(this.pre + "getBufferSize:" + ps);
		return this.responses.get(0).getBufferSize();
	} 

	@Override
	public String getCharacterEncoding() {
		if (responses.size() == 0) throw new IllegalStateException("没有指定实际的响应对象");

		StringBuilder ps = new StringBuilder();
		if (responses.size() > 1) ps.append('[');
		for (HttpServletResponse response: this.responses) {
			ps.append(response.getCharacterEncoding()).append(',');
		}
		ps.deleteCharAt(ps.length() - 1);
		if (responses.size() > 1) ps.append(']');

		// Returns the adapter's own charset, not a response's, and logs both.
		this._println(this.pre + "getCharacterEncoding:" + charset + ";实际：" + ps);
		return this.charset;
	}

	@Override
	public String getContentType() {
		if (responses.size() == 0) throw new IllegalStateException("没有指定实际的响应对象");

		StringBuilder ps = new StringBuilder();
		if (responses.size() > 1) ps.append('[');
		for (HttpServletResponse response: this.responses) {
			ps.append(response.getContentType()).append(',');
		}
		ps.deleteCharAt(ps.length() - 1);
		if (responses.size() > 1) ps.append(']');

		this._println(this.pre + "getContentType:" + ps);
		return this.responses.get(0).getContentType();
	}

	@Override
	public Locale getLocale() {
		if (responses.size() == 0) throw new IllegalStateException("没有指定实际的响应对象");

		StringBuilder ps = new StringBuilder();
		if (responses.size() > 1) ps.append('[');
		for (HttpServletResponse response: this.responses) {
			ps.append(response.getLocale()).append(',');
		}
		ps.deleteCharAt(ps.length() - 1);
		if (responses.size() > 1) ps.append(']');

		this._println(this.pre + "getLocale:" + ps);
		return this.responses.get(0).getLocale();
	}

	@Override
	public ServletOutputStream getOutputStream() throws IOException {
		this._println(this.pre + "getOutputStream.");

		// Prefers the first response. Its writer is taken when it is added, so the stream writes
		// through that writer, in the response's encoding. Without responses it uses the first
		// extra stream, wrapping a plain OutputStream with that stream's autoClose flag.
		if (this.responses.size() > 0) {
			// Only response 0 can be reached through this stream; the other responses and the
			// extra streams receive only logged lines.
			return new ServletOutputStreamAdapter(false, responseStream(0));
		} else if (this.oses.size() > 0) {
			// A ServletOutputStream is returned directly, without being wrapped.
			if (this.oses.get(0) instanceof ServletOutputStream) {
				return (ServletOutputStream)this.oses.get(0);
			} else {
				return new ServletOutputStreamAdapter(this.autoCloseOses.get(0), this.oses.get(0));
			}
		} else {
			throw new IllegalStateException("没有任何指定实际的输出对象");
		}
	} 

	public List<OutputStream> getOutputStreams() throws IOException {
		this._println(this.pre + "getOutputStreams.");

		// Response streams come first, in add order, each writing through its response's writer as
		// in getOutputStream, followed by the extra streams.
		List<OutputStream> rv = new ArrayList<OutputStream>(this.responses.size() + this.oses.size());
		for (int i = 0; i < this.responses.size(); i++) {
			rv.add(responseStream(i));
		}
		// These are the stored stream objects themselves, so closing one through this list ends
		// logging to it; later writes to it fail and _print prints the error.
		rv.addAll(this.oses);
		return rv;
	} 

	/** The stream of the response at index: bytes go through its writer, decoded in its encoding. */
	private OutputStream responseStream(int index) {
		// 1024 is the buffer size, and true sends each write to the writer right away instead of
		// holding it until flush. A new wrapper is made on every call.
		return new WriterOutputStream(this.responseWriters.get(index), this.responses.get(index).getCharacterEncoding(), 1024, true);
	}

	@Override
	public PrintWriter getWriter() throws IOException {
		this._println(this.pre + "getWriter.");
		// This is the same writer that _print logs to, so the caller's text and the log lines
		// interleave in response 0's output. At least one response must have been added.
		return this.responseWriters.get(0);
	} 

	public List<PrintWriter> getWriters() {
		this._println(this.pre + "getWriters.");
		// Returns the live list rather than a copy, so changing it changes which writers _print
		// writes to.
		return this.responseWriters;
	} 

	public boolean isCommitted() {
		if (responses.size() == 0) throw new IllegalStateException("没有指定实际的响应对象");

		StringBuilder ps = new StringBuilder();
		if (responses.size() > 1) ps.append('[');
		for (HttpServletResponse response: this.responses) {
			ps.append(response.isCommitted()).append(',');
		}
		ps.deleteCharAt(ps.length() - 1);
		if (responses.size() > 1) ps.append(']');

		this._println(this.pre + "isCommitted:" + ps);
		return this.responses.get(0).isCommitted();
	}

	@Override
	public void reset() {
		this._println(this.pre + "reset.");
	}  

	@Override
	public void resetBuffer() {
		this._println(this.pre + "resetBuffer.");
	}

	@Override
	public void setBufferSize(int size) {
		// Passed on to every response before the log line is written.
		for (HttpServletResponse response: this.responses) {
			response.setBufferSize(size);
		}
		this._println(this.pre + "setBufferSize:" + size);
	} 

	@Override
	public void setCharacterEncoding(String charset) {
		// Only the adapter's field changes, and this call's own log line is already encoded with
		// the new value; once the once-only push has run, the responses are not updated.
		this.charset = charset;
		this._println(this.pre + "setCharacterEncoding:" + charset);
	} 

	@Override
	public void setContentLength(int len) {
		// Content length and type are only logged, never passed on, so the responses keep the
		// text/plain that _print sets.
		this._println(this.pre + "setContentLength:" + len);
	} 

	@Override
	public void setContentType(String type) {
		this._println(this.pre + "setContentType:" + type);
	} 

	@Override
	public void setLocale(Locale locale) {
		// Passed on to every response, then logged.
		for (HttpServletResponse response: this.responses) {
			response.setLocale(locale);
		}
		this._println(this.pre + "setLocale:" + locale);
	}

	@Override
	@SuppressWarnings("deprecation")
	public void addCookie(Cookie cookie) {
		this._println(this.pre + "addCookie:" + cookie);
	} 

	@Override
	public void addDateHeader(String name, long date) {
		this._println(this.pre + "addDateHeader:" + name + "=" + date);
	} 

	@Override
	public void addHeader(String name, String value) {
		this._println(this.pre + "addHeader:" + name + "=" + value);
	} 

	@Override
	public void addIntHeader(String name, int value) {
		this._println(this.pre + "addIntHeader:" + name + "=" + value);
	}

	@Override
	public boolean containsHeader(String name) {
		// addHeader and setHeader only log, so a header set through this adapter is found here
		// only if it was also set on the responses directly.
		if (responses.size() == 0) throw new IllegalStateException("没有指定实际的响应对象");

		StringBuilder ps = new StringBuilder();
		if (responses.size() > 1) ps.append('[');
		for (HttpServletResponse response: this.responses) {
			ps.append(response.containsHeader(name)).append(',');
		}
		ps.deleteCharAt(ps.length() - 1);
		if (responses.size() > 1) ps.append(']');

		this._println(this.pre + "containsHeader:" + name + " " + ps);
		return this.responses.get(0).containsHeader(name);
	}

	@Override
	public String encodeRedirectURL(String url) {
		if (responses.size() == 0) throw new IllegalStateException("没有指定实际的响应对象");

		StringBuilder ps = new StringBuilder();
		if (responses.size() > 1) ps.append('[');
		for (HttpServletResponse response: this.responses) {
			ps.append(response.encodeRedirectURL(url)).append(',');
		}
		ps.deleteCharAt(ps.length() - 1);
		if (responses.size() > 1) ps.append(']');

		// Each response encodes url once for the log, and the first response encodes it again for
		// the return value.
		this._println(this.pre + "encodeRedirectURL:" + url + "==>" + ps);
		return this.responses.get(0).encodeRedirectURL(url);
	}

	@Override
	@Deprecated
	@SuppressWarnings("deprecation")
	public String encodeRedirectUrl(String url) {
		if (responses.size() == 0) throw new IllegalStateException("没有指定实际的响应对象");

		StringBuilder ps = new StringBuilder();
		if (responses.size() > 1) ps.append('[');
		for (HttpServletResponse response: this.responses) {
			ps.append(response.encodeRedirectUrl(url)).append(',');
		}
		ps.deleteCharAt(ps.length() - 1);
		if (responses.size() > 1) ps.append(']');

		this._println(this.pre + "encodeRedirectUrl:" + url + "==>" + ps);
		return this.responses.get(0).encodeRedirectUrl(url);
	}

	@Override
	public String encodeURL(String url) {
		if (responses.size() == 0) throw new IllegalStateException("没有指定实际的响应对象");

		StringBuilder ps = new StringBuilder();
		if (responses.size() > 1) ps.append('[');
		for (HttpServletResponse response: this.responses) {
			ps.append(response.encodeURL(url)).append(',');
		}
		ps.deleteCharAt(ps.length() - 1);
		if (responses.size() > 1) ps.append(']');

		this._println(this.pre + "encodeURL:" + url + "==>" + ps);
		return this.responses.get(0).encodeURL(url);
	}

	@Override
	@Deprecated
	@SuppressWarnings("deprecation")
	public String encodeUrl(String url) {
		if (responses.size() == 0) throw new IllegalStateException("没有指定实际的响应对象");

		StringBuilder ps = new StringBuilder();
		if (responses.size() > 1) ps.append('[');
		for (HttpServletResponse response: this.responses) {
			ps.append(response.encodeUrl(url)).append(',');
		}
		ps.deleteCharAt(ps.length() - 1);
		if (responses.size() > 1) ps.append(']');

		this._println(this.pre + "encodeUrl:" + url + "==>" + ps);
		return this.responses.get(0).encodeUrl(url);
	}

	@Override
	public void sendError(int sc, String msg) throws IOException {
		// Errors and redirects are only logged; the underlying responses receive nothing except
		// the log line.
		this._println(this.pre + "sendError:" + sc + " " + msg);
	}

	@Override
	public void sendError(int sc) throws IOException {
		this._println(this.pre + "sendError:" + sc);
	}

	@Override
	public void sendRedirect(String location) throws IOException {
		this._println(this.pre + "sendRedirect:" + location);
	}

	@Override
	public void setDateHeader(String name, long date) {
		this._println(this.pre + "setDateHeader:" + name + "=" + date);
	} 

	@Override
	public void setHeader(String name, String value) {
		this._println(this.pre + "setHeader:" + name + "=" + value);
	} 

	@Override
	public void setIntHeader(String name, int value) {
		this._println(this.pre + "setIntHeader:" + name + "=" + value);
	} 

	@Override
	public void setStatus(int sc) {
		// The status is only logged; every response keeps its current status.
		this._println(this.pre + "setStatus:" + sc);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void setStatus(int sc, String msg) {
		this._println(this.pre + "setStatus:" + sc + " " + msg);
	}
}
