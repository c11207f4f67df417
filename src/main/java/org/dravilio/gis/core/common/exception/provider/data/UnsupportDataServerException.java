/*
 * Another DataServerRuntimeException subclass with its own default text. Callers can catch it
 * alone or through the shared runtime parent.
 */
package org.dravilio.gis.core.common.exception.provider.data;

/**
 * 请求的服务器在此版本不可用
 * 
 * 
 */
public class UnsupportDataServerException extends DataServerRuntimeException
{

	private static final long serialVersionUID = -7156580636235402976L;

	private static final String defaultMessage = "不支持的数据服务器";

	/**
	 * Relies on the implicit super() call, so no message parts or cause are set here.
	 */
	public UnsupportDataServerException()
	{
	}

	public UnsupportDataServerException(String... message)
	{
		super(message);
	}

	public UnsupportDataServerException(Throwable cause, String... message)
	{
		super(cause, message);
	}

	@Override
	public String getDefaultMessage()
	{
		return UnsupportDataServerException.defaultMessage;
	}

}
