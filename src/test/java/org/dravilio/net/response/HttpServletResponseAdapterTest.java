/*
 * Checks that HttpServletResponseAdapter records each call made on it as a line of name and
 * arguments, written to every response and stream added to it. It also checks that
 * ResponsePlayer.print writes headers and body through the adapter. WebHost.call supplies a real
 * response, so the text returned is what the container sent.
 */
package org.dravilio.net.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.apache.commons.httpclient.Header;
import org.dravilio.net.WebHost;
import org.junit.Test;

import elreren.lang.Const;

/** HttpServletResponseAdapter (with ServletOutputStreamAdapter) and ResponsePlayer on a real response. */
public class HttpServletResponseAdapterTest {
	/**
	 * The line separator the adapter ends each logged call with, unless a different one is passed
	 * in.
	 */
	private static final String L = Const.Separator.Line;

	@Test
	public void logsCallsToResponseAndStreams() throws Exception {
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		ByteArrayOutputStream copy = new ByteArrayOutputStream();
		String body = WebHost.call("", (req, resp) -> {
			// Built with UTF-8 and # as the line prefix; the log goes both into the container's
			// response and into log.
			HttpServletResponseAdapter a = new HttpServletResponseAdapter("UTF-8", "#").addResponse(resp).addOutputStream(false, log);
			a.setStatus(201);
			a.addHeader("X", "1");
			// getWriter is logged too, as getWriter., before the flush.
			a.getWriter().flush();
			// No prefix is given here, so the lines in copy start bare.
			HttpServletResponseAdapter streams = new HttpServletResponseAdapter("UTF-8").addOutputStream(false, copy);
			// print logs setHeader for the header and getOutputStream, then copies the body bytes
			// after them.
			ResponsePlayer.print(streams, new Header[] {new Header("H", "v")}, new ByteArrayInputStream("body".getBytes("UTF-8")), null);
			return null;
		});
		// The response body is exactly the logged calls, one per line, and log holds the same
		// text.
		assertEquals("#setStatus:201" + L + "#addHeader:X=1" + L + "#getWriter." + L, body);
		assertEquals(body, log.toString("UTF-8"));
		assertEquals("setHeader:H=v" + L + "getOutputStream." + L + "body", copy.toString("UTF-8"));

		body = WebHost.call("", (req, resp) -> {
			// Sets the container's default charset first, to show that the adapter's UTF-8 is what
			// the response ends up with.
			resp.setCharacterEncoding("ISO-8859-1"); // the container's default
			new HttpServletResponseAdapter("UTF-8", "#").addResponse(resp).addHeader("X", "中文");
			return null;
		});
		assertEquals("#addHeader:X=中文" + L, body);
		// The content type must name UTF-8, which is why the Chinese header value above arrives
		// intact.
		assertTrue(WebHost.lastType, WebHost.lastType.toLowerCase().contains("charset=utf-8"));
	}

	@Test
	public void streamOfAnAddedResponseGoesThroughItsWriter() throws Exception {
		String body = WebHost.call("", (req, resp) -> {
			HttpServletResponseAdapter a = new HttpServletResponseAdapter("UTF-8", "#").addResponse(resp);
			// With a response added, the body goes through that response's writer, so 中body
			// arrives intact after the getOutputStream. line.
			ResponsePlayer.print(a, null, new ByteArrayInputStream("中body".getBytes("UTF-8")), null);
			// getOutputStreams is logged as well, and the byte written lands after its line.
			a.getOutputStreams().get(0).write('!');
			return null;
		});
		assertEquals("#getOutputStream." + L + "中body#getOutputStreams." + L + "!", body);
	}

	@Test
	public void keepsLineAndPreAndAnswersCharsetWithoutResponses() throws Exception {
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// The third argument replaces the line separator; with only a stream added, everything
		// goes to log.
		HttpServletResponseAdapter a = new HttpServletResponseAdapter("UTF-8", "> ", "\n").addOutputStream(false, log);
		a.setStatus(1);
		a.setStatus(2);
		assertEquals("> setStatus:1\n> setStatus:2\n", log.toString("UTF-8"));
		try {
			// No response was added, so there is none to take a charset from; the test expects an
			// IllegalStateException with a message.
			a.getCharacterEncoding();
		} catch (IllegalStateException e) {
			assertTrue(e.getMessage().length() > 0);
			return;
		}
		// Reached only if getCharacterEncoding returned without throwing.
		throw new AssertionError("no IllegalStateException");
	}
}
