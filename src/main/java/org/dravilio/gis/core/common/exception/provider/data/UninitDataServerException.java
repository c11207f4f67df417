/*
 * Runtime data server exception that changes only the default message text. Its constructors
 * forward to DataServerRuntimeException unchanged.
 */
package org.dravilio.gis.core.common.exception.provider.data;

/**
 * 未初始化的数据服务器不能执行操作
 * 
 * 
 */
public class UninitDataServerException extends DataServerRuntimeException
{

	private static final long serialVersionUID = -6529469053459285753L;

	private static final String defaultMessage = "数据服务器未初始化";

	/**
	 * The empty body still runs the implicit super(), so this behaves like the parent's
	 * no-argument constructor.
	 */
	public UninitDataServerException()
	{
	}

	public UninitDataServerException(String... message)
	{
		super(message);
	}

	public UninitDataServerException(Throwable cause, String... message)
	{
		super(cause, message);
	}

	@Override
	public String getDefaultMessage()
	{
		return UninitDataServerException.defaultMessage;
	}

}
