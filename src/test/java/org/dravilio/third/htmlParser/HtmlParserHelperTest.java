/*
 * Checks HtmlParserHelper on htmlparser trees. The first test fetches a page and picks a node by a
 * simple path. The second registers extra tag classes on a Parser, reads a node's inner HTML and
 * replaces its text.
 */
package org.dravilio.third.htmlParser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.InetSocketAddress;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.dravilio.third.htmlParser.xtags.dravilio.VmTag;
import org.dravilio.third.htmlParser.xtags.html.StrongTag;
import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.handler.AbstractHandler;
import org.htmlparser.Node;
import org.htmlparser.Parser;
import org.htmlparser.nodes.TagNode;
import org.junit.Test;

import com.dratatra.common.data.dom.NodePath;

public class HtmlParserHelperTest {

	/**
	 * The node a path names in a page served on 127.0.0.1.
	 */
	@Test(timeout = 30000)
	public void getTextFromURLGivesNodeOfPath() throws Exception {
		// Jetty on loopback with port 0, serving the same fixed page for every path.
		Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
		server.setHandler(new AbstractHandler() {
			public void handle(String target, Request base, HttpServletRequest req, HttpServletResponse res)
					throws java.io.IOException {
				res.getWriter().print("<html><body><p>one</p><p>two <strong>x</strong></p></body></html>");
				base.setHandled(true);
			}
		});
		server.start();
		try {
			String url = "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/page.html";
			// p(2) names the second p under body, counting from 1, which holds the text two.
			Node p = HtmlParserHelper.getTextFromURL(url, NodePath.parseSimpPath("html/body/p(2)"));
			assertEquals("two <strong>x</strong>", HtmlParserHelper.getNodeInnerHtml(p));
			// A blank URL gives null instead of an exception.
			assertNull(HtmlParserHelper.getTextFromURL(" ", NodePath.parseSimpPath("html")));
		} finally {
			server.stop();
		}
	}

	@Test
	public void registeredTagsInnerHtmlAndSetText() throws Exception {
		Parser parser = Parser.createParser("<div><strong>a<em>b</em></strong><vm>c</vm></div>", null);
		// After these two registrations, the parser builds StrongTag and VmTag nodes for strong
		// and vm, as asserted below.
		HtmlParserHelper.registerUnsupportHtmlTag(parser);
		HtmlParserHelper.registerDravilioTag(parser);
		// A bare TagNode holds the parsed top-level nodes as its children, so the simple paths
		// below start at div.
		Node root = new TagNode();
		// parse(null) applies no filter and returns every top-level node.
		root.setChildren(parser.parse(null));
		Node strong = HtmlParserHelper.getNodeBySimpPath(root, "div/strong");
		assertTrue(strong instanceof StrongTag);
		assertTrue(HtmlParserHelper.getNodeBySimpPath(root, "div/vm") instanceof VmTag);
		// The inner HTML leaves out the node's own tags but keeps nested markup such as em.
		assertEquals("a<em>b</em>", HtmlParserHelper.getNodeInnerHtml(strong));
		// setNodeText replaces all children of strong, em included, with the text z.
		HtmlParserHelper.setNodeText(strong, "z");
		// The change shows when the tree is rendered back to HTML, while vm stays as it was.
		assertEquals("<div><strong>z</strong><vm>c</vm></div>", root.getChildren().toHtml());
	}
}
