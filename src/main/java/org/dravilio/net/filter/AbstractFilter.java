package org.dravilio.net.filter;

import java.io.IOException;
import java.io.Serializable;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

/**
 * 通用过滤器。
 * <p>
 * 使用泛型确定是哪一种请求。
 * <p>
 * 如果参数不指定，则可以使用ServletRequest和ServletResponse代替。
 */
public abstract class AbstractFilter<REQ_TYPE extends ServletRequest, RESP_TYPE extends ServletResponse>
		implements Filter, Cloneable, Serializable
{
	private static final long serialVersionUID = -3661115734344309172L;
	protected FilterConfig filterConfig = null;
	protected ServletContext servletContext = null;

	/**
	 * Subclasses that override init must call super, or filterConfig and servletContext stay null.
	 */
	public void init(FilterConfig filterConfig) throws ServletException
	{
		this.filterConfig = filterConfig;
		this.servletContext = filterConfig.getServletContext();
	}

	public void destroy()
	{
		this.servletContext = null;
		this.filterConfig = null;
	}

	/**
	 * The hooks run in the order beforeFilter, doFilter, afterFilter, and then the original
	 * request goes down the chain. An exception from any hook stops the chain. The method is
	 * final, so subclasses customise only the hooks.
	 */
	public final void doFilter(ServletRequest request,
			ServletResponse response, FilterChain chain) throws IOException,
			ServletException
	{
		// 因为传入的值本就是REQ_TYPE和RESP_TYPE两个类型，所以转换不会出问题。
		@SuppressWarnings("unchecked")
		REQ_TYPE req = (REQ_TYPE) request;
		// These casts are unchecked at runtime. A request of the wrong type surfaces as
		// ClassCastException only when a typed subclass hook is entered.
		@SuppressWarnings("unchecked")
		RESP_TYPE resp = (RESP_TYPE) response;

		beforeFilter(req, resp);
		doFilter(req, resp);
		afterFilter(req, resp);

		chain.doFilter(request, response);
	}

	/**
	 * 每次过滤器调用时被执行的方法。
	 * <p>
	 * 该方法在{@link #beforeFilter(ServletRequest, ServletResponse)}和
	 * {@link #afterFilter(ServletRequest, ServletResponse)}之间执行。
	 * <p>
	 * 注意，该方法在每次请求时都被调用。
	 * 
	 * @param request
	 * @param response
	 * @throws IOException
	 * @throws ServletException
	 */
	protected abstract void doFilter(REQ_TYPE request, RESP_TYPE response)
			throws IOException, ServletException;

	/**
	 * 在方法{@link #doFilter(REQ_TYPE, RESP_TYPE) doFilter()}前调用。
	 * 
	 * @param request
	 *            过滤的请求
	 * @param response
	 *            过滤的响应
	 * @throws IOException
	 * @throws ServletException
	 */
	protected void beforeFilter(REQ_TYPE request, RESP_TYPE response)
			throws IOException, ServletException
	{

	}

	/**
	 * 在方法{@link #doFilter(REQ_TYPE, RESP_TYPE) doFilter()}后调用。
	 * 
	 * @param request
	 *            过滤的请求
	 * @param response
	 *            过滤的响应
	 * @throws IOException
	 * @throws ServletException
	 */
	protected void afterFilter(REQ_TYPE request, RESP_TYPE response)
			throws IOException, ServletException
	{

	}
}
