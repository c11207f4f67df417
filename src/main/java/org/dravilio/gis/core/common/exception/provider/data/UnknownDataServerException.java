/*
 * Subclass of DataServerRuntimeException whose only change is a different fixed default message.
 * Message parts and cause are forwarded to the parent as given.
 */
package org.dravilio.gis.core.common.exception.provider.data;

/**
 * 初始化了未知的数据服务器
 * 
 * 
 */
public class UnknownDataServerException extends DataServerRuntimeException
{

	private static final long serialVersionUID = 512514013996545604L;

	private static final String defaultMessage = "未知的数据服务器";

	/**
	 * With no explicit call, Java inserts super() here, so the parent's no-argument constructor
	 * runs.
	 */
	public UnknownDataServerException()
	{
	}

	public UnknownDataServerException(String... message)
	{
		super(message);
	}

	public UnknownDataServerException(Throwable cause, String... message)
	{
		super(cause, message);
	}

	@Override
	public String getDefaultMessage()
	{
		return UnknownDataServerException.defaultMessage;
	}

}
