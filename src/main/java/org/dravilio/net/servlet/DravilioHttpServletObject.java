/*
 * Base servlet that routes every HTTP method through service. The request and response go into
 * per-thread holders so that process() and the function processor can reach them. Either the
 * handler named by dravilioFun or process() produces a result, and a non-null result is written
 * back by NetTool.sendbackData.
 */
package org.dravilio.net.servlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import melveTra.dravilio.lang.DravilioFunctionProcessor;

import org.dravilio.net.NetTool;

/**
 * Servlet基类：请求与响应绑定到当前线程（theRequest/theResponse），
 * 带参数dravilioFun的请求交给DravilioFunctionProcessor处理，其余调用process()；
 * 非null的结果通过NetTool.sendbackData写回。
 */
public abstract class DravilioHttpServletObject extends HttpServlet {
	private static final long serialVersionUID = -2503384717045367751L;

	/**
	 * One servlet instance serves concurrent requests, so the holders are per thread. They are
	 * valid only while service() runs.
	 */
	protected ThreadLocal<HttpServletRequest> theRequest = new ThreadLocal<HttpServletRequest>();
	protected ThreadLocal<HttpServletResponse> theResponse = new ThreadLocal<HttpServletResponse>();

	/** 是否设置不缓存的响应头 */
	protected boolean isNoCache() {
		return false;
	}

	protected abstract Object process() throws ServletException, IOException;

	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException,
			IOException {
		theRequest.set(request);
		theResponse.set(response);
		try {
			// Expires 0 sets the date header to the epoch, so the response counts as already
			// expired.
			if (isNoCache()) {
				response.setHeader("Pragma", "no-cache");
				response.setHeader("Cache-Control", "no-cache");
				response.setDateHeader("Expires", 0);
			}
			String fun = request.getParameter("dravilioFun");
			Object rv;
			// The parameter only has to be present, even if empty, to choose the function path
			// over process().
			if (fun != null) {
				rv = DravilioFunctionProcessor.ServletFunProcess(fun, request, response, this);
			} else {
				rv = process();
			}
			// A null result sends nothing, so the handler can write the response itself.
			if (rv != null) {
				NetTool.sendbackData(response, rv);
			}
		} catch (ServletException e) {
			throw e;
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			// Runtime and other checked exceptions are wrapped, so callers see only
			// ServletException or IOException.
			throw new ServletException(e);
		} finally {
			// Cleared in finally so a pooled container thread does not keep the previous request.
			theRequest.remove();
			theResponse.remove();
		}
	}
}
