/*
 * A hand-written HTTP client over a plain socket. Settings, query and form parameters, and request
 * headers are collected first. connect then writes the request line, the headers, a blank line
 * and, for POST, the form body. startInput sends the request if needed, skips the status line and
 * stores the response headers. The body is then read through getInputStream or getByteArray. The
 * setters that change the request throw once connected, and close releases the output stream, the
 * input stream and the socket.
 */
package org.dravilio.net.http;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownServiceException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import elreren.io.input.feature.CloseAllInputStream;

import org.dravilio.type.wrapper.net.AutoCloseSocket;

/**
 * <p>
 * 使用过程：
 * <ol>
 * <li>初始化此类，可以设置{@linkplain #setUsePost(boolean) 访问方式
 * ，由于通常不影响什么，所以get可以为默认}，
 * {@linkplain #setAllowCaches(boolean) 允许缓存（默认不允许）}，
 * {@linkplain #setRequestHeader(String, String) 请求头信息}。</li>
 * <li>设置输入{@linkplain #addGet(String, String) get}和
 * {@linkplain #addPost(String, String) post}参数。</li>
 * <li>{@linkplain #connect() 连接}，支持不写，在需要时会自动连接。</li>
 * <li>获取{@linkplain #getOutputStream() 输出流}，由于已经设置了参数，这里通常不会用到输出流。
 * 但有可能会有需要一些交互性的操作，所以仍然提供此支持。</li>
 * <li>通过{@linkplain #getInputStream() 输入流}，或{@linkplain #getByteArray()
 * 读取成字节数组}来读取内容。</li>
 * <li>通过以下方法之一来获取输入流的相关信息：
 * <ul>
 * <li>{@link #getHeaderValue(String)}可以获取某一项网页头信息。</li>
 * <li>{@link #getContentType()}可以获取正文类型。</li>
 * <li>{@link #getContentLength()}可以获取正文长度。</li>
 * <li>{@link #getHeaderNames()}可以获取所有头信息的名称。</li>
 * </ul>
 * </li>
 * <li>{@linkplain #close() 关闭}，支持不写，将会在finalize方法时调用。</li>
 * </ol>
 * <p>
 * 模块比较简单，属于使用Socket进行网络连接。
 */
public class SimpleHttpConnection implements Cloneable, Closeable
{
	private URL url = null;
	private boolean usePost = false;// 默认为GET
	private boolean allowCaches = false;// 默认不允许缓存
	/**
	 * When false the request line says HTTP/1.0.
	 */
	private boolean useHttp11 = false;

	/**
	 * Query parameters. A HashMap keeps one value per name, and its iteration order, not insertion
	 * order, decides their order in the query.
	 */
	private Map<String, String> getData = new HashMap<>();
	private Map<String, String> postData = new HashMap<>();

	// 使用两个列表分别来管理请求头
	private List<String> reqHeaderNames = new ArrayList<>();
	/**
	 * Paired by index with reqHeaderNames, so both lists must always change together.
	 */
	private List<String> reqHeaderValues = new ArrayList<>();

	// ============ 以下数据要么在连接时被初始化，要么在读取时才被初始化
	private Socket socket = null;
	private OutputStream out = null;
	private InputStream in = null;
	// 使用两个列表分别来管理响应头
	private List<String> resHeaderNames = null;
	/**
	 * Filled by startInput, with names stored in lower case.
	 */
	private List<String> resHeaderValues = null;
	// 是否已经连接
	private boolean connected = false;
	// 是否已经开始输入，在调用输入方法前，应先进行输入。
	private boolean inputStarted = false;

	/**
	 * Only stores the URL; no network activity happens until connect.
	 */
	public SimpleHttpConnection(URL url)
	{
		this.url = url;
	}

	/**
	 * Like the other request setters, this throws IllegalStateException after a successful
	 * connect, because the request has already been sent.
	 */
	public void setAllowCaches(boolean allowCaches)
	{
		if(connected)
			throw new IllegalStateException("连接状态下不允许修改缓存许可");
		this.allowCaches = allowCaches;
	}

	public void setUsePost(boolean newUsePost)
	{
		if(connected)
			throw new IllegalStateException("连接状态下不允许修改访问方式");
		this.usePost = newUsePost;
	}

	public void setUseHttp11(boolean useHttp11)
	{
		if(connected)
			throw new IllegalStateException("连接状态下不允许修改协议版本");
		this.useHttp11 = useHttp11;
	}

	/**
	 * 添加一个Get参数。
	 * 
	 * @param name
	 * @param value
	 */
	public void addGet(String name, String value)
	{
		// An existing value for the same name is replaced. Parameters are only read by connect, so
		// additions after connecting never reach the server.
		getData.put(name, value);
	}

	/**
	 * 添加一个Post参数。
	 * 
	 * @param name
	 * @param value
	 */
	public void addPost(String name, String value)
	{
		postData.put(name, value);
	}

	/**
	 * 删除一个Get参数。
	 * 
	 * @param name
	 */
	public void removeGet(String name)
	{
		getData.remove(name);
	}

	/**
	 * 删除一个Post参数。
	 * 
	 * @param name
	 */
	public void removePost(String name)
	{
		postData.remove(name);
	}

	/**
	 * 设置一个请求头，如果已经存在，则重复设置.
	 * <p>
	 * 连接状态下不允许设置。
	 * 
	 * @param name
	 * @param value
	 */
	public void setRequestHeader(String name, String value)
	{
		if(connected)
			throw new IllegalStateException("连接状态下不允许修改头信息");
		// Headers are appended, not replaced: setting a name twice sends two header lines, and
		// getRequestHeaderValue returns the first one.
		reqHeaderNames.add(name);
		reqHeaderValues.add(value);
	}

	/**
	 * 删除一个请求头。
	 * <p>
	 * 连接状态下不允许设置。
	 * 
	 * @param name
	 */
	public void removeRequestHeader(String name)
	{
		if(connected)
			throw new IllegalStateException("连接状态下不允许修改头信息");
		// Only the first header with this exact name is removed.
		int index = reqHeaderNames.indexOf(name);
		if(index == -1)
			return;
		reqHeaderNames.remove(index);
		reqHeaderValues.remove(index);
	}

	public URL getURL()
	{
		return url;
	}

	public boolean isAllowCaches()
	{
		return allowCaches;
	}

	public boolean isUsePost()
	{
		return usePost;
	}

	public boolean getUseHttp11()
	{
		return useHttp11;
	}

	public String getGetDataString()
	{
		StringBuilder sb = new StringBuilder();

		Iterator<String> keys = getData.keySet().iterator();
		while(keys.hasNext())
		{
			String key = keys.next();
			String value = getData.get(key);
			if(sb.length() > 0)
				sb.append("&");
			// Keys are written as given and values are URL-encoded, so {"q":"a b"} gives "q=a+b".
			sb.append(key).append('=').append(URLEncoder.encode(value));
		}

		return sb.toString();
	}

	public String getPostDataString()
	{
		StringBuilder sb = new StringBuilder();
		Iterator<String> keys = postData.keySet().iterator();
		while(keys.hasNext())
		{
			String key = keys.next();
			String value = postData.get(key);
			if(sb.length() > 0)
				sb.append("&");
			sb.append(key).append('=').append(URLEncoder.encode(value));
		}
		return sb.toString();
	}

	/**
	 * Rebuilds the whole string on every call.
	 */
	public int getGetDataLength()
	{
		return getGetDataString().length();
	}

	public int getPostDataLength()
	{
		return getPostDataString().length();
	}

	public String getRequestHeaderValue(String name)
	{
		int i = reqHeaderNames.indexOf(name);
		if(i == -1)
		{
			return null;
		}
		else
		{
			return reqHeaderValues.get(i);
		}
	}

	/**
	 * 连接。
	 * <p>
	 * 注意：如果已经连接，则此方法不会执行任何实质性的操作。
	 * 
	 * @throws IOException
	 */
	public void connect() throws IOException
	{
		// A second call does nothing, so reading methods can call connect freely.
		if(connected)
			return;

		String protocol = url.getProtocol();

		// Only "http" is accepted; any other protocol throws UnknownServiceException before a
		// socket is opened.
		if(protocol.equals("http"))// supported
		{
		}
		else
			throw new UnknownServiceException("不支持的协议：" + protocol);

		int port = url.getPort();
		// getPort returns -1 when the URL has no port, so the HTTP default of 80 is used.
		if(port == -1)
			port = 80;
		String file = url.getFile();

		socket = new AutoCloseSocket(url.getHost(), port);
		// The header count before this attempt, used by the catch block to strip the headers this
		// attempt adds.
		int headerCount = reqHeaderNames.size();
		try
		{
			// These headers go into the stored list, so after connecting getRequestHeaderValue can
			// see them.
			if(!allowCaches)
			{
				setRequestHeader("Pragma", "no-cache");
				setRequestHeader("Cache-Control", "no-cache");
				setRequestHeader("expires", "0");
			}

			out = socket.getOutputStream();
			PrintStream pout = new PrintStream(out);

			String method;
			if(usePost)
			{
				method = "POST";
				setRequestHeader("Content-type", "application/x-www-form-urlencoded");
				// The form body is built from the same postData later written at 642, so the
				// length matches the body sent.
				setRequestHeader("Content-length", String.valueOf(getPostDataLength()));
			}
			else
			{
				method = "GET";
			}

			if(getGetDataLength() > 0)
			{
				file = file + "?" + getGetDataString();
			}

			// For example, GET with q=x on path /a produces "GET /a?q=x HTTP/1.0\r\n".
			pout.print(method + " " + file + (useHttp11 ? " HTTP/1.1\r\n" : " HTTP/1.0\r\n"));

			for(int i = 0 ; i < reqHeaderNames.size() ; i++)
			{
				String name = reqHeaderNames.get(i);
				String value = reqHeaderValues.get(i);
				pout.print(name + ": " + value + "\r\n");
			}

			// An empty line ends the header block (HTTP lines end in CRLF); a body follows only for POST.
			pout.print("\r\n");

			if(usePost)
				pout.print(getPostDataString());

			// Flushing pushes the whole request onto the socket before any response is read.
			pout.flush();
		}
		catch(IOException | RuntimeException e)
		{
			// A failed attempt takes back the headers it added and releases its socket.
			while(reqHeaderNames.size() > headerCount)
			{
				// Removing at the same index repeatedly works because each removal shifts the
				// later entries down.
				reqHeaderNames.remove(headerCount);
				reqHeaderValues.remove(headerCount);
			}
			try
			{
				socket.close();
			}
			catch(IOException e0)
			{
				// A close failure is kept as a suppressed exception so the original cause is still
				// the one thrown.
				e.addSuppressed(e0);
			}
			throw e;
		}

		// connected is set only on success, so after a failure the settings can still change and
		// connect can be retried.
		connected = true;
	}

	/**
	 * 开始读取输入，跳过状态行并解析响应头。
	 * 
	 * @throws IOException
	 */
	private void startInput() throws IOException
	{
		// Reading forces the request to be sent first.
		connect();
		if(inputStarted)
			return;
		in = socket.getInputStream();
		resHeaderNames = new ArrayList<>();
		resHeaderValues = new ArrayList<>();

		DataInputStream din = new DataInputStream(in);
		String line;
		// The first line is the status line. It is discarded, so the status code is never
		// examined.
		line = din.readLine();
		// Headers end at the first empty line or at end of stream; DataInputStream.readLine maps
		// each byte to one char.
		while((line = din.readLine()) != null)
		{
			if(line.length() == 0)
				break;

			// Only lines containing ": " are stored; any other line is skipped.
			int colonBlank = line.indexOf(": ");
			if(colonBlank != -1)
			{
				String name = line.substring(0, colonBlank);
				String value = line.substring(colonBlank + 2);
				// Names are lower-cased so that getHeaderValue lookups ignore case.
				resHeaderNames.add(name.toLowerCase());
				resHeaderValues.add(value);
			}
		}
		// The stream is now positioned at the first byte of the body.
		inputStarted = true;
	}

	/**
	 * 获取输出流。
	 * 
	 * @return
	 * @throws IOException
	 */
	public OutputStream getOutputStream() throws IOException
	{
		// The request has already been written and flushed by connect, so any bytes written here
		// follow it.
		connect();
		return out;
	}

	/**
	 * 获取输入流。
	 * 
	 * @return
	 * @throws IOException
	 */
	public InputStream getInputStream() throws IOException
	{
		startInput();
		return in;
	}

	public CloseAllInputStream getCloseAllInputStream() throws IOException
	{
		startInput();
		// The cast holds because connect always creates an AutoCloseSocket.
		return new CloseAllInputStream(in, out, (AutoCloseSocket) socket);
	}

	public Iterator<String> getHeaderNames()
	{
		// resHeaderNames stays null until startInput has run, so call this only after reading has
		// started.
		return resHeaderNames.iterator();
	}

	public String getHeaderValue(String name) throws IOException
	{
		if(resHeaderNames == null)
			startInput();
		// With repeated headers, the first value received is returned.
		int i = resHeaderNames.indexOf(name.toLowerCase());
		if(i == -1)
		{
			return null;
		}
		else
		{
			return resHeaderValues.get(i);
		}
	}

	public int getHeaderValueInt(String name, int defaultValue) throws IOException
	{
		try
		{
			// A missing header gives parseInt(null), which throws NumberFormatException just like
			// "abc", so both return defaultValue.
			return Integer.parseInt(getHeaderValue(name));
		}
		catch(NumberFormatException e)
		{
			return defaultValue;
		}
	}

	public Date getHeaderFieldDate(String name, Date defaultValue) throws IOException
	{
		String value = getHeaderValue(name);
		if(value == null)
			return defaultValue;
		// Locale.US makes the English day and month names parse whatever the default locale is.
		try
		{
			// The value is parsed in the HTTP date form, e.g. "Thu, 17 Dec 2026 16:47:40 GMT".
			return new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US).parse(value);
		}
		catch(ParseException e)
		{
			return defaultValue;
		}
	}

	public String getContentType() throws IOException
	{
		return getHeaderValue("content-type");
	}

	public boolean isText() throws IOException
	{
		String type = getContentType();
		// For example, "text/html; charset=UTF-8" counts as text, but "application/json" does not.
		if(type != null && type.startsWith("text"))
			return true;
		return false;
	}

	public int getContentLength() throws IOException
	{
		// Returns -1 when the header is absent or not a number.
		return getHeaderValueInt("content-length", -1);
	}

	public byte[] getByteArray() throws IOException
	{
		// getInputStream has already consumed the headers, so only the body is collected, until
		// read returns -1 at end of stream.
		DataInputStream din = new DataInputStream(getInputStream());
		byte[] b = new byte[1024];
		int len = 0;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// 读到流结束为止，单次读取不足1024字节并不代表已读完
		while((len = din.read(b, 0, 1024)) > 0)
		{
			bos.write(b, 0, len);
		}
		bos.flush();
		bos.close();
		return bos.toByteArray();
	}

	/**
	 * 关闭输出流、输入流及连接。
	 */
	public void close() throws IOException
	{
		// Before connect nothing is open, so there is nothing to close.
		if(!connected)
			return;

		// Every close is attempted; when several fail, only the last exception is rethrown.
		Exception e = null;
		try
		{
			out.close();
		}
		catch(Exception e0)
		{
			e = e0;
		}
		// in is only assigned by startInput.
		if(inputStarted)
		{
			try
			{
				in.close();
			}
			catch(Exception e0)
			{
				e = e0;
			}
		}
		try
		{
			socket.close();
		}
		catch(Exception e0)
		{
			e = e0;
		}

		if(e != null)
		{
			if(e instanceof IOException)
				throw (IOException) e;
			// Anything caught here that is not an IOException is a RuntimeException, since these
			// close calls declare no other checked exception, so the cast holds.
			throw (RuntimeException) e;
		}
	}

	@Override
	public String toString()
	{
		return getClass().getName() + ":" + url;
	}

	@Override
	protected void finalize() throws Throwable
	{
		// Closes the connection if the object is collected without an explicit close.
		close();
		super.finalize();
	}

	@Override
	protected Object clone() throws CloneNotSupportedException
	{
		// Settings and parameters are copied, but request headers are not, and the copy starts
		// unconnected.
		SimpleHttpConnection rv = new SimpleHttpConnection(url);
		rv.usePost = usePost;
		rv.allowCaches = allowCaches;
		rv.useHttp11 = useHttp11;
		rv.getData.putAll(getData);
		rv.postData.putAll(postData);
		return rv;
	}

	public static void main(String[] args)
	{
		try
		{
			// A manual check that downloads an image from a fixed URL into a local file and then
			// prints the response headers.
			URL url = new URL("http", "www.google.cn", "/images/nav_logo7.png");
			SimpleHttpConnection con = new SimpleHttpConnection(url);
			con.connect();

			FileOutputStream fos = new FileOutputStream("d:\\test.gif");
			fos.write(con.getByteArray());
			fos.flush();
			fos.close();
			System.out.println("--read over--");
			Iterator<String> headerNames = con.getHeaderNames();
			while(headerNames.hasNext())
			{
				String headerName = headerNames.next();
				System.out.println(headerName + ": " + con.getHeaderValue(headerName));
			}
			con.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

}
