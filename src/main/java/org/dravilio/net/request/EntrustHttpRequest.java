/*
 * Implements HttpServletRequest by forwarding each call to a wrapped request held in a protected
 * field, so subclasses override only the methods they change, as EncodeRequest does for
 * parameters. Each method first checks that field and throws the one shared UnInitException while
 * it is null, then returns or performs the wrapped call unchanged. The field is the only state;
 * subclasses may reassign it after construction, and every later call then follows the new target.
 */
package org.dravilio.net.request;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.Principal;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Map;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletInputStream;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import elreren.lang.exception.common.UnInitException;

import org.dravilio.net.NetTool;

public class EntrustHttpRequest extends NetTool implements HttpServletRequest {

	private static final long serialVersionUID = -8721047985476757330L;
	
	/**
	 * Null means no request is wrapped; subclasses assign it directly.
	 */
	protected HttpServletRequest request = null;
	/**
	 * A single instance created with the class; every null check throws this same object.
	 */
	protected final static UnInitException unInitException = new UnInitException();
	
	/**
	 * Null is accepted here; the accessors throw until a request is set.
	 */
	public EntrustHttpRequest(HttpServletRequest request) {
		this.request = request;
	}

	public String getAuthType() {
		// The same guard opens every method below; none falls back to a default value.
		if (request == null) { throw unInitException; }
		return request.getAuthType();
	}

	public String getContextPath() {
		if (request == null) { throw unInitException; }
		return request.getContextPath();
	}
	
	public Cookie[] getCookies() {
		if (request == null) { throw unInitException; }
		return request.getCookies();
	}

	/**
	 * Under the servlet API this is -1 when the header is absent.
	 */
	public long getDateHeader(String name) {
		if (request == null) { throw unInitException; }
		return request.getDateHeader(name);
	}

	public String getHeader(String name) {
		if (request == null) { throw unInitException; }
		return request.getHeader(name);
	}

	public Enumeration<String> getHeaderNames() {
		if (request == null) { throw unInitException; }
		return request.getHeaderNames();
	}

	public Enumeration<String> getHeaders(String name) {
		if (request == null) { throw unInitException; }
		return request.getHeaders(name);
	}

	/**
	 * Also -1 when absent; a header value that is not an integer makes the wrapped call throw
	 * NumberFormatException.
	 */
	public int getIntHeader(String name) {
		if (request == null) { throw unInitException; }
		return request.getIntHeader(name);
	}

	public String getMethod() {
		if (request == null) { throw unInitException; }
		return request.getMethod();
	}

	public String getPathInfo() {
		if (request == null) { throw unInitException; }
		return request.getPathInfo();
	}

	public String getPathTranslated() {
		if (request == null) { throw unInitException; }
		return request.getPathTranslated();
	}

	/**
	 * Raw, still-encoded query text from the wrapped request, not the parameters any subclass has
	 * rewritten.
	 */
	public String getQueryString() {
		if (request == null) { throw unInitException; }
		return request.getQueryString();
	}

	public String getRemoteUser() {
		if (request == null) { throw unInitException; }
		return request.getRemoteUser();
	}

	public String getRequestURI() {
		if (request == null) { throw unInitException; }
		return request.getRequestURI();
	}

	public StringBuffer getRequestURL() {
		if (request == null) { throw unInitException; }
		return request.getRequestURL();
	}

	public String getRequestedSessionId() {
		if (request == null) { throw unInitException; }
		return request.getRequestedSessionId();
	}

	public String getServletPath() {
		if (request == null) { throw unInitException; }
		return request.getServletPath();
	}

	/**
	 * Creates a session on the wrapped request when none exists; the boolean form below, given
	 * false, returns null instead.
	 */
	public HttpSession getSession() {
		if (request == null) { throw unInitException; }
		return request.getSession();
	}

	public HttpSession getSession(boolean create) {
		if (request == null) { throw unInitException; }
		return request.getSession(create);
	}
	
	public Principal getUserPrincipal() {
		if (request == null) { throw unInitException; }
		return request.getUserPrincipal();
	}

	public boolean isRequestedSessionIdFromCookie() {
		if (request == null) { throw unInitException; }
		return request.isRequestedSessionIdFromCookie();
	}

	public boolean isRequestedSessionIdFromURL() {
		if (request == null) { throw unInitException; }
		return request.isRequestedSessionIdFromURL();
	}

	@Deprecated
	public boolean isRequestedSessionIdFromUrl() {
		if (request == null) { throw unInitException; }
		return request.isRequestedSessionIdFromUrl();
	}

	public boolean isRequestedSessionIdValid() {
		if (request == null) { throw unInitException; }
		return request.isRequestedSessionIdValid();
	}

	public boolean isUserInRole(String role) {
		if (request == null) { throw unInitException; }
		return request.isUserInRole(role);
	}

	/**
	 * Attributes live on the wrapped request, so setAttribute and removeAttribute below are
	 * visible through the original object too.
	 */
	public Object getAttribute(String name) {
		if (request == null) { throw unInitException; }
		return request.getAttribute(name);
	}

	public Enumeration<String> getAttributeNames() {
		if (request == null) { throw unInitException; }
		return request.getAttributeNames();
	}

	/**
	 * EncodeRequest reads this to pick its URL charset, using UTF-8 when it is null.
	 */
	public String getCharacterEncoding() {
		if (request == null) { throw unInitException; }
		return request.getCharacterEncoding();
	}

	public int getContentLength() {
		if (request == null) { throw unInitException; }
		return request.getContentLength();
	}

	public String getContentType() {
		if (request == null) { throw unInitException; }
		return request.getContentType();
	}

	/**
	 * Under the servlet API a body is read through either this stream or getReader, not both.
	 */
	public ServletInputStream getInputStream() throws IOException {
		if (request == null) { throw unInitException; }
		return request.getInputStream();
	}

	public String getLocalAddr() {
		if (request == null) { throw unInitException; }
		return request.getLocalAddr();
	}

	public String getLocalName() {
		if (request == null) { throw unInitException; }
		return request.getLocalName();
	}

	public int getLocalPort() {
		if (request == null) { throw unInitException; }
		return request.getLocalPort();
	}

	public Locale getLocale() {
		if (request == null) { throw unInitException; }
		return request.getLocale();
	}

	public Enumeration<Locale> getLocales() {
		if (request == null) { throw unInitException; }
		return request.getLocales();
	}

	/**
	 * These four parameter methods are the ones subclasses replace to change what callers see.
	 */
	public String getParameter(String name) {
		if (request == null) { throw unInitException; }
		return request.getParameter(name);
	}

	public Map<String, String[]> getParameterMap() {
		if (request == null) { throw unInitException; }
		return request.getParameterMap();
	}

	public Enumeration<String> getParameterNames() {
		if (request == null) { throw unInitException; }
		return request.getParameterNames();
	}

	public String[] getParameterValues(String name) {
		if (request == null) { throw unInitException; }
		return request.getParameterValues(name);
	}

	public String getProtocol() {
		if (request == null) { throw unInitException; }
		return request.getProtocol();
	}

	public BufferedReader getReader() throws IOException {
		if (request == null) { throw unInitException; }
		return request.getReader();
	}

	/**
	 * Forwards to the deprecated servlet call and carries the same annotation.
	 */
	@Deprecated
	public String getRealPath(String uri) {
		if (request == null) { throw unInitException; }
		return request.getRealPath(uri);
	}

	public String getRemoteAddr() {
		if (request == null) { throw unInitException; }
		return request.getRemoteAddr();
	}

	public String getRemoteHost() {
		if (request == null) { throw unInitException; }
		return request.getRemoteHost();
	}

	public int getRemotePort() {
		if (request == null) { throw unInitException; }
		return request.getRemotePort();
	}

	/**
	 * Relative paths given here are resolved by the wrapped request.
	 */
	public RequestDispatcher getRequestDispatcher(String uri) {
		if (request == null) { throw unInitException; }
		return request.getRequestDispatcher(uri);
	}

	public String getScheme() {
		if (request == null) { throw unInitException; }
		return request.getScheme();
	}

	public String getServerName() {
		if (request == null) { throw unInitException; }
		return request.getServerName();
	}

	public int getServerPort() {
		if (request == null) { throw unInitException; }
		return request.getServerPort();
	}

	public boolean isSecure() {
		if (request == null) { throw unInitException; }
		return request.isSecure();
	}

	public void removeAttribute(String name) {
		if (request == null) { throw unInitException; }
		request.removeAttribute(name);
	}

	/**
	 * Writes through to the wrapped request.
	 */
	public void setAttribute(String name, Object o) {
		if (request == null) { throw unInitException; }
		request.setAttribute(name, o);
	}

	public void setCharacterEncoding(String encoding)
			throws UnsupportedEncodingException {
		if (request == null) { throw unInitException; }
		// Has to come before parameters are first read to affect how they are decoded;
		// EncodeRequest also rereads this value on every encode or decode.
		request.setCharacterEncoding(encoding);
	}

}
