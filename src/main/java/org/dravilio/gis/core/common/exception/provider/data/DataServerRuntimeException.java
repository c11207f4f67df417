/*
 * Unchecked counterpart of DataServerException, built on RuntimeExceptionx with the same three
 * constructors and the same fixed default text.
 */
package org.dravilio.gis.core.common.exception.provider.data;

import elreren.lang.exception.RuntimeExceptionx;

/**
 * 数据服务器运行时异常
 * 
 * 
 */
public class DataServerRuntimeException extends RuntimeExceptionx
{

	private static final long serialVersionUID = -690528138855751836L;

	private static final String defaultMessage = "数据服务器运行错误";

	public DataServerRuntimeException()
	{
		super();
	}

	public DataServerRuntimeException(String... message)
	{
		super(message);
	}

	public DataServerRuntimeException(Throwable cause, String... message)
	{
		super(cause, message);
	}

	/**
	 * UninitDataServerException, UnknownDataServerException and UnsupportDataServerException each
	 * override this again with their own text.
	 */
	@Override
	public String getDefaultMessage()
	{
		return DataServerRuntimeException.defaultMessage;
	}

}
