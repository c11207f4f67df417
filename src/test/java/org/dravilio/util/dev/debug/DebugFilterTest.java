package org.dravilio.util.dev.debug;

import static org.junit.Assert.assertTrue;

import org.dravilio.net.WebHost;
import org.junit.Test;

/** DebugFilter, served by the web host for every request. */
public class DebugFilterTest {

	@Test
	public void printsTheUriOfEachRequest() throws Exception {
		WebHost.fetch("/no/such/page.html", null, null);
		String out = WebHost.out.toString("UTF-8");
		assertTrue(out, out.contains("*********/no/such/page.html"));
	}
}
