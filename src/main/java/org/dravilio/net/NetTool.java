/*
 * Static helpers for HTTP. The String overloads trim the text and turn it into a java.net.URL. The
 * URL overloads open a SimpleHttpConnection and return its body stream, and getContentFromHTTP
 * reads that stream into text through FileTool. Two pairs of lookup tables back a reversible
 * character substitution for URL text, and sendbackData writes an object's text to a servlet
 * response.
 */
package org.dravilio.net;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.net.URL;

import javax.servlet.http.HttpServletResponse;

import elreren.io.input.feature.CloseAllInputStream;
import elreren.lang.StringPlayer;

import org.dravilio.data.file.FileTool;
import org.dravilio.net.http.SimpleHttpConnection;

@Deprecated
public class NetTool implements Cloneable, Serializable
{
	/**
	 * Encode patterns, paired by index with simpEncodeURLDesc; they are written in regex syntax,
	 * which is why "?" and "$" carry backslash escapes.
	 */
	@Deprecated
	private static final String[] simpEncodeURLSrc =
	{
		"/", "=", "\\?", "&", " ", "'"
	};
	@Deprecated
	private static final String[] simpEncodeURLDesc =
	{
		"\\$", "\\$\\$", "\\$\\$\\$", "\\$\\$\\$\\$", "\\$:\\$", "\\$::\\$"
	};
	/**
	 * These are the same pairs as the encode tables in reverse order, so longer markers such as
	 * "$::$" and "$$$$" come before the shorter markers they contain.
	 */
	@Deprecated
	private static final String[] simpDecodeURLSrc =
	{
		"\\$::\\$", "\\$:\\$", "\\$\\$\\$\\$", "\\$\\$\\$", "\\$\\$", "\\$"
	};
	@Deprecated
	private static final String[] simpDecodeURLDesc =
	{
		"'", " ", "&", "\\?", "=", "/"
	};

	private static final long serialVersionUID = -5437633055067930057L;

	@Deprecated
	public static final String simpEncodeURL(String str)
	{
		// A null input gives an empty string instead of an exception.
		if(str == null)
			return "";
		return StringPlayer.Transformer.replaceReg(str, simpEncodeURLSrc,
				simpEncodeURLDesc);
	}

	@Deprecated
	public static final String simpDecodeURL(String str)
	{
		if(str == null)
			return "";
		return StringPlayer.Transformer.replaceReg(str, simpDecodeURLSrc,
				simpDecodeURLDesc);
	}

	public static final CloseAllInputStream getStreamFromHTTP(String url)
			throws IOException
	{
		url = StringPlayer.Transformer.trim(url);
		// A URL that is empty after trimming yields null, not an exception; malformed text makes
		// new URL throw MalformedURLException, which is an IOException.
		if(url.length() == 0)
		{
			return null;
		}
		return NetTool.getStreamFromHTTP(new URL(url));
	}

	public static final CloseAllInputStream getStreamFromHTTP(URL url)
			throws IOException
	{
		if(url == null)
			return null;
		// Each call opens a new socket connection, and the caller is responsible for closing the
		// returned stream.
		SimpleHttpConnection con = new SimpleHttpConnection(url);
		return con.getCloseAllInputStream();
	}

	public static final StringBuilder getContentFromHTTP(String url)
			throws IOException
	{
		return NetTool.getContentFromHTTP(url, null);
	}

	public static final StringBuilder getContentFromHTTP(String url,
			String charsetName) throws IOException
	{
		url = StringPlayer.Transformer.trim(url);
		if(url.length() == 0)
		{
			return null;
		}
		return NetTool.getContentFromHTTP(new URL(url), charsetName);
	}

	public static final StringBuilder getContentFromHTTP(URL url,
			String charsetName) throws IOException
	{
		if(url == null)
			return null;
		InputStream in = NetTool.getStreamFromHTTP(url);
		// The nested finally blocks close the reader before the underlying stream, and both still
		// run when reading fails.
		try
		{
			BufferedReader reader = FileTool.getBufferedReader(in, charsetName);
			try
			{
				return FileTool.readToStringBuilder(reader);
			}
			finally
			{
				reader.close();
			}
		}
		finally
		{
			in.close();
		}
	}

	public static void sendbackData(HttpServletResponse response, Object data)
			throws Exception
	{
		if(data == null)
			return;
		// Blank text is not written, so the response stays untouched and no encoding is set.
		if(StringPlayer.Blank.isBlank(data.toString()))
			return;

		// The encoding is set before getWriter because the servlet API ignores it once the writer
		// has been obtained.
		response.setCharacterEncoding("UTF-8");
		PrintWriter w = response.getWriter();
		w.print(data);
		w.flush();
		// Closing the writer ends the response body, so nothing more can be written after this
		// call.
		w.close();
	}

	@Override
	protected Object clone() throws CloneNotSupportedException
	{
		// The class has no instance fields, so the same object is returned.
		return this;
	}

	public static void main(String[] args)
	{
		try
		{
			// A manual check that prints a page fetched from port 8080 on the local host.
			URL url = new URL("http", "localhost", 8080, "/geoserver/web/");
			System.out.println(NetTool.getContentFromHTTP(url, null));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

}
