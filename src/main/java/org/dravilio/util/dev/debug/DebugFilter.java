/*
 * Prints each request's URI to standard output behind a row of asterisks, for debugging.
 */
package org.dravilio.util.dev.debug;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.dravilio.net.filter.AbstractHttpFilter;

/**
 * {@code DebugFilter}是调试过滤器，仅供调试目的使用，打印当前请求的URI。
 */
public class DebugFilter extends AbstractHttpFilter {

	/**
	 * Serial version UID
	 */
	private static final long serialVersionUID = -2779959322638763522L;

	/**
	 * Writes nothing to the response and does not forward the request itself. getRequestURI
	 * excludes the query string.
	 */
	@Override
	protected void doFilter(HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		String currentUrl = request.getRequestURI();
		System.out.println("*********" + currentUrl);
	}

}
