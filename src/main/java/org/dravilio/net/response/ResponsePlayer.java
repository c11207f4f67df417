/*
 * Copies a fetched remote result into a servlet response. Headers are set first, the body is then
 * streamed from the input to the response's output stream, and after that the footers are also set
 * as headers and the stream is flushed.
 */
package org.dravilio.net.response;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.httpclient.Header;
import org.apache.commons.io.IOUtils;
import org.dravilio.net.NetTool;

public class ResponsePlayer extends NetTool {
	private static final long serialVersionUID = -40715464257040117L;

	/**
	 * 使response输出内容（内容为源远程访问内容）
	 * 	@param response HttpServletResponse
	 * 	@param headers Header[]
	 * 	@param in InputStream
	 * 	@param footers Header[]
	 */
	public static void print(
			HttpServletResponse response, 
			Header[] headers, 
			InputStream in, 
			Header[] footers) throws IOException {
		// 复制Headers
		if (headers != null) {
			for (Header header: headers) {
				if (header == null) continue;
				// setHeader replaces any earlier value, so when a name repeats only its last entry
				// is kept; null entries are skipped.
				response.setHeader(header.getName(), header.getValue());
			}
		}
		// 复制内容
		OutputStream out = response.getOutputStream();
		// in is read to its end but not closed here; out is only flushed at the end, not closed.
		IOUtils.copy(in, out);
		// 复制Footers
		if (footers != null) {
			for (Header footer: footers) {
				if (footer == null) continue;
				response.setHeader(footer.getName(), footer.getValue());
			}
		}
		out.flush();
	}
}
