/*
 * Fixes the generic filter's type parameters to HttpServletRequest and HttpServletResponse, so
 * subclasses implement the hooks with HTTP types directly.
 */
package org.dravilio.net.filter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * HTTP的过滤器，可以使用{@link HttpServletRequest}和{@link HttpServletResponse}。
 */
public abstract class AbstractHttpFilter extends
		AbstractFilter<HttpServletRequest, HttpServletResponse>
{
	private static final long serialVersionUID = -959280891867478705L;

}
