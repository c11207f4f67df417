/*
 * Fetches paths under /showrequest and checks that the servlet prints the upstream URL and its
 * parameters to WebHost.out. The body it returns is the method, path and query the upstream
 * received. The second test stores session and application attributes in one request and reads
 * them back with dravilioFun=getVar.
 */
package org.dravilio.util.dev.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.dravilio.net.WebHost;
import org.junit.Test;

import elreren.lang.Const;

/** ShowRequestServlet served by the web host, through RedirectServlet and DravilioHttpServletObject. */
public class ShowRequestServletTest {

	@Test
	public void printsAndForwardsToUpstream() throws Exception {
		String body = WebHost.fetch("/showrequest/MapServer?f=json", null, null);
		assertEquals("GET /arcgis/rest/services/MapServer?f=json&|", body);
		assertTrue(WebHost.lastType, WebHost.lastType.startsWith("application/json"));
		String out = WebHost.out.toString("UTF-8");
		assertTrue(out, out.contains("$ http://server.arcgisonline.com:80/arcgis/rest/services/MapServer" + Const.Separator.Line
				+ "$ {f=json}"));
		// Parameters are re-encoded on the way out: %20 becomes +, while braces, quotes, & and =
		// stay percent-encoded, and a trailing & follows.
		assertEquals("GET /arcgis/rest/services/MapServer?name=a+b&geometry=%7B%22x%22%3A1%7D&where=a%26b%3D1&|",
				WebHost.fetch("/showrequest/MapServer?name=a%20b&geometry=%7B%22x%22%3A1%7D&where=a%26b%3D1", null, null));
	}

	@Test
	public void getVarThroughBaseServlet() throws Exception {
		WebHost.call("", (req, resp) -> {
			req.getSession().setAttribute("x", "42");
			req.getSession().getServletContext().setAttribute("y", "app");
			return null;
		});
		assertEquals("42", WebHost.fetch("/showrequest/a?dravilioFun=getVar&scope=session&paraName=x", null, null));
		assertEquals("app", WebHost.fetch("/showrequest/a?dravilioFun=getVar&scope=application&paraName=y", null, null));
	}
}
