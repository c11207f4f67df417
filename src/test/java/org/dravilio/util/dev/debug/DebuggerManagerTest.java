/*
 * Drives DebuggerManager's net, IO and plain debuggers and RequestDebugger inside requests served
 * by WebHost.call, and checks the text each writes. The first request carries no session cookie,
 * so showInput must not mention a session. The second request sets repeated and escaped
 * parameters, a request attribute and a session attribute. It then checks the parameters,
 * sessions, attributes and stream copy in the returned string, and RequestDebugger's dump taken
 * from System.err.
 */
package org.dravilio.util.dev.debug;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringWriter;
import java.net.CookieHandler;
import java.net.CookieManager;

import org.dravilio.net.WebHost;
import org.junit.Test;

import elreren.debug.net.request.RequestDebugger;

/** DebuggerManager's debuggers and RequestDebugger dumping a request the web host hands over. */
public class DebuggerManagerTest {

	@Test
	public void dumpsRequestSessionAndStream() throws Exception {
		WebHost.port();
		((CookieManager) CookieHandler.getDefault()).getCookieStore().removeAll(); // a request with no session
		String input = WebHost.call("?p=1", (req, resp) -> {
			StringWriter w = new StringWriter();
			DebuggerManager.getNetDebugger().showInput(req, w);
			return w.toString();
		});
		assertTrue(input, input.contains(">p</span>=<span style=\"\">1</span>") && input.contains("show input over") && !input.contains("Session"));
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		String rv = WebHost.call("?p=1&p=2&q=%3Cb%3E", (req, resp) -> {
			req.setAttribute("a", "x");
			req.getSession().setAttribute("s", "y");
			StringWriter w = new StringWriter();
			DebuggerManager.getIODebugger().ShowContent(new ByteArrayInputStream("io".getBytes("UTF-8")), w);
			DebuggerManager.getDebugger().println(DebuggerManager.getDebugger().genLine("t", '=', 2), w);
			PrintStream old = System.err;
			// RequestDebugger.show writes to System.err. System.err is swapped for a UTF-8 buffer
			// here and restored in finally, even if show throws.
			System.setErr(new PrintStream(err, true, "UTF-8"));
			try {
				RequestDebugger.show(this, req);
			} finally {
				System.setErr(old);
			}
			return DebuggerManager.getNetDebugger().showRequestParametersHTML(req) + "|" + DebuggerManager.getNetDebugger().showSessions(req)
					+ "|" + DebuggerManager.getNetDebugger().showRequestAttributes(req) + "|" + w;
		});
		// The q value <b> is HTML-escaped by showRequestParametersHTML but appears raw in the err
		// dump, where the repeated p shows as [1,2].
		assertTrue(rv, rv.contains("q=&lt;b&gt;<br />") && rv.contains("p=1<br />") && rv.contains("|s=y"));
		assertTrue(rv, rv.contains("a=x") && rv.endsWith("|io<br />==t==<br />"));
		String dump = err.toString("UTF-8");
		assertTrue(dump, dump.contains("*******[Debug Info - Request]*******") && dump.contains("GET:")
				&& dump.contains(" /call") && dump.contains("p=[1,2]") && dump.contains("q=<b>") && dump.contains("a=x"));
	}
}
