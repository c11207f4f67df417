/*
 * Drives SimpleHttpConnection, NetTool and HttpPlayer over loopback HTTP. One target is WebHost's
 * echo upstream, whose reply spells out the method, URI, query and request body. The other is a
 * JDK HttpServer, used to check line endings and date headers. The last test round-trips NetTool's
 * dollar-based URL escaping.
 */
package org.dravilio.net.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Date;

import org.apache.commons.io.IOUtils;
import org.dravilio.net.NetTool;
import org.dravilio.net.WebHost;
import org.dravilio.type.container.prog.ReturnValue;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import elreren.io.input.feature.CloseAllInputStream;

/** SimpleHttpConnection, NetTool and HttpPlayer against the stand-in server on 127.0.0.1:80. */
public class HttpClientTest {

	@Test
	public void getAndPostAgainstLocalServer() throws Exception {
		WebHost.port();
		SimpleHttpConnection con = new SimpleHttpConnection(new URL("http://127.0.0.1/p"));
		con.setUsePost(true);
		con.addGet("a", "x y");
		con.addPost("b", "2");
		// Parameters from addGet go into the query, with the space encoded as +, and parameters
		// from addPost go into the request body.
		assertEquals("POST /p?a=x+y|b=2", new String(con.getByteArray(), "UTF-8").trim());
		assertEquals("application/json", con.getContentType());
		con.close();
		// With no parameters, the echo has an empty query and an empty body, leaving only the |
		// separator.
		assertEquals("GET /n|", NetTool.getContentFromHTTP("http://127.0.0.1/n").toString());

		String url = HttpPlayer.Parameter.buildGetKvpUrl("http://127.0.0.1/g", new String[] {"k"}, new String[] {"v"});
		// content is an array: slot 0 holds the status code, slot 2 the body stream and slot 3 the
		// response headers, as the casts below use it.
		ReturnValue<?> rv = HttpPlayer.InfoGetter.getByHttpGetKvp(url);
		Object[] parts = (Object[]) rv.content;
		assertEquals(200, parts[0]);
		// buildGetKvpUrl ends every pair with &, so the query reads k=v&.
		assertEquals("GET /g?k=v&|", IOUtils.toString((CloseAllInputStream) parts[2], "UTF-8"));
		assertEquals("application/json", HttpPlayer.Header.getContentType((org.apache.commons.httpclient.Header[]) parts[3]));
		rv = HttpPlayer.InfoGetter.getByHttpPostKvp("http://127.0.0.1/q",
				HttpPlayer.Parameter.buildPostKvpParas(new String[] {"k"}, new String[] {"v w"}));
		assertTrue(rv.isSuccess);
		// The POST form body encodes the space in the value as +.
		assertEquals("POST /q|k=v+w", IOUtils.toString((CloseAllInputStream) ((Object[]) rv.content)[2], "UTF-8"));
	}

	/**
	 * The timeout turns a client that hangs on malformed request lines into a failure after ten
	 * seconds.
	 */
	@Test(timeout = 10000)
	public void requestLinesEndInCrlf() throws Exception {
		// The JDK's server waits for CRLF line ends, as HTTP has them; it sends an HTTP date.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// The handler answers with the request method as its body.
		server.createContext("/", ex -> {
			byte[] body = ex.getRequestMethod().getBytes("UTF-8");
			ex.getResponseHeaders().add("Last-Modified", "Thu, 17 Dec 2026 16:47:40 GMT");
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
		try {
			assertEquals("GET", NetTool.getContentFromHTTP("http://127.0.0.1:" + server.getAddress().getPort() + "/").toString());
			SimpleHttpConnection con = new SimpleHttpConnection(new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/"));
			Date none = new Date(0);
			// The HTTP date in the header parses to 1797526060000 milliseconds since the epoch.
			assertEquals(new Date(1797526060000L), con.getHeaderFieldDate("Last-Modified", none));
			// For a missing header, getHeaderFieldDate returns the very default object it was
			// given.
			assertSame(none, con.getHeaderFieldDate("X-None", none));
			con.close();
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void simpEncodeURLRoundTrip() {
		String s = "a/b?c d=e&f'g";
		// Per this expectation, / becomes $, ? becomes $$$, a space becomes $:$, = becomes $$, &
		// becomes $$$$ and ' becomes $::$.
		assertEquals("a$b$$$c$:$d$$e$$$$f$::$g", NetTool.simpEncodeURL(s));
		assertEquals(s, NetTool.simpDecodeURL(NetTool.simpEncodeURL(s)));
	}
}
