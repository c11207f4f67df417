/*
 * Runs RequestPlayer's readers inside WebHost's /call servlet, so they see a real container
 * request with query, body and session. The list the lambda returns is printed by the servlet and
 * compared as text. The file also decodes a multipart upload, and checks the escaping of
 * transferred variables, which needs no request.
 */
package org.dravilio.net.request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Hashtable;

import org.dravilio.net.WebHost;
import org.dravilio.net.session.SessionPlayer;
import org.junit.Test;

/** RequestPlayer's readers and SessionPlayer on requests the web host hands over. */
public class RequestPlayerTest {

	@Test
	public void readsParametersAttributesAndSession() throws Exception {
		// The + signs in values decode to spaces, so Name is " ab " and m is " 8 ".
		String rv = WebHost.call("?n=7&Name=+ab+&l=x,y&m=+8+", "text/xml", "<a/>".getBytes("UTF-8"), (req, resp) -> {
			req.setAttribute("i", "5");
			SessionPlayer.Attribute.setInt(req.getSession(), "s", 3);
			return Arrays.asList(RequestPlayer.Parameter.getInt(req, "n"), RequestPlayer.Parameter.getStringIgnoreCase(req, "name"),
					RequestPlayer.Parameter.getStringList(req, "l"), RequestPlayer.Attribute.getInt(req, "i"),
					RequestPlayer.Checker.isXMLPost(req), RequestPlayer.Transfer.transferParametersAsUrl(req, "n", "Name"),
					SessionPlayer.Attribute.getInt(req.getSession(), "s"), RequestPlayer.Parameter.getLong(req, "m"));
		});
		// From the expectation: n reads 7, and name finds Name ignoring case and is trimmed to ab.
		// l comes back as a list of x and y, and m reads as 8 despite its spaces. The text/xml
		// POST counts as XML, and transferParametersAsUrl re-emits only n and Name, still encoded.
		assertEquals("[7, ab, [x,y], 5, true, n=7&Name=+ab+, 3, 8]", rv);
	}

	@Test
	public void decodesMultipartUpload() throws Exception {
		// With boundary B, part t is a plain field and part f a file. Lines end in CRLF, and --B--
		// closes the body.
		String body = "--B\r\nContent-Disposition: form-data; name=\"t\"\r\n\r\nhello\r\n"
				+ "--B\r\nContent-Disposition: form-data; name=\"f\"; filename=\"a.txt\"\r\nContent-Type: text/plain\r\n\r\nBYTES\r\n--B--\r\n";
		WebHost.call("", "multipart/form-data; boundary=B", body.getBytes("UTF-8"), (req, resp) -> {
			Hashtable<String, Object> parts = RequestPlayer.Parameter.decodeSimpleUploadRequest(req, 10);
			// Text fields map to their string values, while file fields map to their bytes.
			assertEquals("hello", parts.get("t"));
			assertArrayEquals("BYTES".getBytes("UTF-8"), (byte[]) parts.get("f"));
			// The uploaded file name is stored under the field name with FileName appended.
			assertEquals("a.txt", parts.get("fFileName"));
			return null;
		});
	}

	@Test
	public void transferVariablesEscapesTheirValues() {
		// The hidden field's id is the name prefixed with VT_, and the quote and ampersand in the
		// value become entities.
		assertEquals("<input type=\"hidden\" id=\"VT_w\" name=\"w\" value=\"5&quot; a&amp;b\">",
				RequestPlayer.Transfer.transferVariablesAsForm("w", "5\" a&b"));
		// In the URL form, the quote becomes %22, the space + and the ampersand %26.
		assertEquals("w=5%22+a%26b", RequestPlayer.Transfer.transferVariablesAsUrl("w", "5\" a&b"));
	}
}
