/*
 * Checked exception for data server failures. Each constructor passes its optional cause and
 * message parts to Exceptionx, and getDefaultMessage supplies a fixed text.
 */
package org.dravilio.gis.core.common.exception.provider.data;

import elreren.lang.exception.Exceptionx;

/**
 * 数据服务器异常
 * 
 * 
 */
public class DataServerException extends Exceptionx
{

	private static final long serialVersionUID = 2562705107758734767L;

	private static final String defaultMessage = "数据服务器运行错误";

	public DataServerException()
	{
		super();
	}

	public DataServerException(String... message)
	{
		super(message);
	}

	public DataServerException(Throwable cause, String... message)
	{
		super(cause, message);
	}

	/**
	 * Overridden so this class reports its own fixed text from defaultMessage rather than the
	 * parent's.
	 */
	@Override
	public String getDefaultMessage()
	{
		return DataServerException.defaultMessage;
	}

}
