/*
 * Carries one instruction for Redirector: which RedirectMethod to run, the target uri, parameters
 * or body data, headers to set before and after the output, and a value to return on success. Each
 * static factory creates a new instance and fills only the fields its method reads, leaving the
 * rest null. The public fields stay writable afterwards, and Redirector.doRedirect reads them to
 * choose and run its branch.
 */
package org.dravilio.net.redirect;

import org.apache.commons.httpclient.Header;

public class RedirectCommand
{
	/** 不转向请求*/
	public static final RedirectCommand buildUnRedirect(
			Header[] headers,
			Object returnValue
		)
	{
		RedirectCommand rv = new RedirectCommand();
		
		// With unRedirect, doRedirect only sets the headers and returns returnValue; uri and paras
		// are never read.
		rv.redirectMethod = RedirectMethod.unRedirect;
		rv.headers = headers;
		rv.returnValue = returnValue;
		
		return rv;
	}
	
	/** include请求*/
	public static final RedirectCommand buildInclude(
			String uri,
			Object[] paras,
			Header[] headers,
			Header[] footers,
			Object returnValue
		)
	{
		RedirectCommand rv = new RedirectCommand();
		
		rv.redirectMethod = RedirectMethod.include;
		rv.uri = uri;
		// paras go through Redirector.buildGetKvpUrl, so paras[0] must be a List, Map or String[],
		// or the array must be null or empty; any other type throws IllegalArgumentException.
		rv.paras = paras;
		rv.headers = headers;
		rv.footers = footers;
		rv.returnValue = returnValue;
		
		return rv;
	}
	
	/** forward请求*/
	public static final RedirectCommand buildForward(
			String uri,
			Object[] paras,
			Header[] headers
		)
	{
		RedirectCommand rv = new RedirectCommand();
		
		// No footers or returnValue are stored, because doRedirect's forward branch sets only
		// headers and a successful forward returns a result with a null value.
		rv.redirectMethod = RedirectMethod.forward;
		rv.uri = uri;
		rv.paras = paras;
		rv.headers = headers;
		
		return rv;
	}
	
	/** sendRedirect请求*/
	public static final RedirectCommand buildSendRedirect(
			String uri,
			Object[] paras
		)
	{
		RedirectCommand rv = new RedirectCommand();
		
		// No headers are stored, and doRedirect's sendRedirect branch does not set any.
		rv.redirectMethod = RedirectMethod.sendRedirect;
		rv.uri = uri;
		rv.paras = paras;
		
		return rv;
	}
	
	/** get请求*/
	public static final RedirectCommand buildGetKvp(
			String uri,
			Object[] paras,
			Header[] headers,
			Header[] footers,
			Object returnValue
		)
	{
		RedirectCommand rv = new RedirectCommand();
		
		rv.redirectMethod = RedirectMethod.getkvp;
		rv.uri = uri;
		rv.paras = paras;
		rv.headers = headers;
		rv.footers = footers;
		rv.returnValue = returnValue;
		
		return rv;
	}
	
	/** post请求*/
	public static final RedirectCommand buildPostKvp(
			String uri,
			Object[] paras,
			Header[] headers,
			Header[] footers,
			Object returnValue
		)
	{
		RedirectCommand rv = new RedirectCommand();
		
		rv.redirectMethod = RedirectMethod.postkvp;
		rv.uri = uri;
		rv.paras = paras;
		rv.headers = headers;
		rv.footers = footers;
		rv.returnValue = returnValue;
		
		return rv;
	}
	
	/** post请求*/
	public static final RedirectCommand buildPostXml(
			String uri,
			String xmlData,
			Header[] headers,
			Header[] footers,
			Object returnValue
		)
	{
		RedirectCommand rv = new RedirectCommand();
		
		rv.redirectMethod = RedirectMethod.postxml;
		rv.uri = uri;
		// The body is wrapped as data[0], and doRedirect casts data[0] back to String for postxml,
		// so data built by hand for that method must keep this slot.
		rv.data = new Object[] {
				xmlData
			};
		rv.headers = headers;
		rv.footers = footers;
		rv.returnValue = returnValue;
		
		return rv;
	}
	
	/** file请求*/
	public static final RedirectCommand buildFile(
			String uri,
			Header[] headers,
			Header[] footers,
			Object returnValue
		)
	{
		RedirectCommand rv = new RedirectCommand();
		
		// The uri is handed to HttpPlayer.InfoGetter.getFromFile, and the stream it returns is
		// copied into the response body.
		rv.redirectMethod = RedirectMethod.file;
		rv.uri = uri;
		rv.headers = headers;
		rv.footers = footers;
		rv.returnValue = returnValue;
		
		return rv;
	}
	
	/** 通用请求*/
	public static final RedirectCommand build(
			RedirectMethod redirectMethod,
			String uri,
			Object[] paras,
			Object[] data,
			Header[] headers,
			Header[] footers,
			Object returnValue
		)
	{
		RedirectCommand rv = new RedirectCommand();
		
		// A null redirectMethod makes doRedirect fall back to its defaultMethod argument.
		rv.redirectMethod = redirectMethod;
		rv.uri = uri;
		rv.paras = paras;
		rv.data = data;
		rv.headers = headers;
		rv.footers = footers;
		rv.returnValue = returnValue;
		
		return rv;
	}
	
	public RedirectMethod redirectMethod = null;
	public Object returnValue = null;
	public String uri = null;
	public Header[] headers = null;
	public Header[] footers = null;
	public Object[] paras = null;
	public Object[] data = null;
}
