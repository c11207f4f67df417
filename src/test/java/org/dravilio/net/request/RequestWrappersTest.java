/*
 * Checks EncodeRequest, IgnoreCaseHttpRequest, EntrustHttpRequest and AbstractRequestDefine on
 * requests handed over by WebHost's /call servlet. Each test compares the text the servlet prints
 * for the lambda's result. The last test needs no request.
 */
package org.dravilio.net.request;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.dravilio.net.WebHost;
import org.dravilio.net.request.define.AbstractRequestDefine;
import org.junit.Test;

/** The request wrappers and AbstractRequestDefine on requests the web host hands over. */
public class RequestWrappersTest {

	@Test
	public void wrappersReadAndEditParameters() throws Exception {
		// EncodeURL turns the query into its encoded form; cutting the /call prefix leaves the
		// tail that call appends to /call again.
		String url = EncodeRequest.EncodeURL("/call?a=1&b=2");
		// Id=9 is appended as a plain parameter after the encoded part, and EncodeRequest is
		// expected to read a, b and Id alike.
		String rv = WebHost.call(url.substring("/call".length()) + "&Id=9", (req, resp) -> {
			EncodeRequest enc = new EncodeRequest(req);
			IgnoreCaseHttpRequest ic = new IgnoreCaseHttpRequest(req);
			// ic reads ID and new ignoring case, so it finds Id and the added New.
			ic.addParameter("New", 1L);
			AbstractRequestDefine def = new AbstractRequestDefine(req) {
				// getEntry is the prefix toUrl starts from; each extra parameter follows it as
				// name=value&.
				public String getEntry() { return "/p?"; }
			};
			def.setOtherPara("k", "v");
			return Arrays.asList(EncodeRequest.isEncodeRequest(req), enc.getParameter("a"), enc.getParameter("b"),
					enc.getParameter("Id"), ic.getParameter("ID"), ic.getParameter("new"),
					new EntrustHttpRequest(req).getRequestURI(), def.toUrl());
		});
		// EntrustHttpRequest passes the request URI through as /call.
		assertEquals("[true, 1, 2, 9, 9, 1, /call, /p?k=v&]", rv);
	}

	@Test
	public void encodeRequestKeepsOneFormOfValues() throws Exception {
		String rv = WebHost.call("?q=a+b%26c", (req, resp) -> {
			// addParameter returns the request, so the call chains, and the value x&y reads back
			// as given.
			EncodeRequest plain = new EncodeRequest(req).addParameter("r", "x&y");
			return plain.getParameter("q") + "|" + plain.getParameter("r") + "|" + plain.getParameterIgnoreCase("Q");
		});
		// q arrives percent-encoded and reads back decoded, also through getParameterIgnoreCase
		// with Q.
		assertEquals("a b&c|x&y|a b&c", rv);
		String url = EncodeRequest.EncodeURL("/call?a=1");
		// A plain parameter after the encoded part is decoded once, so u%26v gives u&v.
		rv = WebHost.call(url.substring("/call".length()) + "&z=u%26v", (req, resp) -> new EncodeRequest(req).getParameter("z"));
		assertEquals("u&v", rv);
	}

	@Test
	public void requestDefineEncodesItsValues() {
		// A null request is accepted when only setOtherPara and toUrl are used.
		AbstractRequestDefine def = new AbstractRequestDefine(null) {
			public String getEntry() { return "/p"; }
		};
		def.setOtherPara("q", "a b&c");
		// Values are URL-encoded: the space becomes + and & becomes %26.
		assertEquals("/p?q=a+b%26c&", def.toUrl());
	}
}
