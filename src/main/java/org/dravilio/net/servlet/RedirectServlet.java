/*
 * Runs one redirect per call of process(): a subclass builds a RedirectCommand in beforeRedirect,
 * and Redirector performs it using the mode from getRedirectMethod. A null command or a failed
 * redirect goes to interruptHandle. A non-null return value from the redirect ends processing;
 * otherwise afterRedirect supplies the result.
 */
package org.dravilio.net.servlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.dravilio.net.redirect.RedirectCommand;
import org.dravilio.net.redirect.RedirectMethod;
import org.dravilio.net.redirect.RedirectResult;
import org.dravilio.net.redirect.Redirector;

public abstract class RedirectServlet extends DravilioHttpServletObject {
	private static final long serialVersionUID = 4409476347314037348L;

	protected boolean isNoCache() {
		return false;
	}

	/**
	 * Redirect mode passed to Redirector.doRedirect; it is include unless a subclass overrides it.
	 */
	protected RedirectMethod getRedirectMethod() {
		return RedirectMethod.include;
	}

	/**
	 * Returning null skips the redirect and calls interruptHandle with type NullCommand and
	 * locator beforeRedirect.
	 */
	protected abstract RedirectCommand beforeRedirect(HttpServletRequest request, HttpServletResponse response);

	/**
	 * Called only after a successful redirect whose result has no return value; what it returns
	 * becomes process()'s result.
	 */
	protected Object afterRedirect(HttpServletRequest request, HttpServletResponse response) {
		return null;
	}

	/** 当不能正常转发的时候的处理方式 */
	protected Object interruptHandle(HttpServletRequest request, HttpServletResponse response, String interruptType,
			String interruptLocator, Object... paras) {
		return null;
	}

	protected Object process() throws javax.servlet.ServletException, java.io.IOException {
		HttpServletRequest request = theRequest.get();
		HttpServletResponse response = theResponse.get();
		RedirectCommand command=beforeRedirect(request, response);
		if(command==null){
			return interruptHandle(request, response,"NullCommand","beforeRedirect","空转发命令");
		}

		// The result is read without a null check, so doRedirect is expected to return a result
		// object.
		RedirectResult result = Redirector.doRedirect(request, response, command, getRedirectMethod());

		// On failure the result's interrupt type, locator and message are passed on, and the
		// handler's return value is returned.
		if (!result.isSuccess) {
			return interruptHandle(request, response, result.interruptType, result.interruptLocator, result.message);
		}

		if (result.returnValue != null) {
			return result.returnValue;
		}

		return afterRedirect(request, response);
	}
}
