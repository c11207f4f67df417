/*
 * Reports the outcome of Redirector.doRedirect. buildSuccess sets isSuccess to true with a return
 * value, while buildInterrupt leaves it false and records an error type, a locator (doRedirect
 * passes null) and the message parts.
 */
package org.dravilio.net.redirect;

public class RedirectResult
{
	/** 结果为成功*/
	public static final RedirectResult buildSuccess(Object returnValue)
	{
		RedirectResult rv = new RedirectResult();
		
		rv.isSuccess = true;
		rv.returnValue = returnValue;
		
		return rv;
	}
	
	/** 结果为中断*/
	public static final RedirectResult buildInterrupt(
			String interruptType,
			String interruptLocator,
			Object... message
		)
	{
		RedirectResult rv = new RedirectResult();
		
		rv.isSuccess = false;
		rv.interruptType = interruptType;
		rv.interruptLocator = interruptLocator;
		rv.message = message;
		
		return rv;
	}
	
	public boolean isSuccess = false;
	
	public Object returnValue = null;
	
	public String interruptType = null;
	public String interruptLocator = null;
	
	public Object[] message = null;
}
