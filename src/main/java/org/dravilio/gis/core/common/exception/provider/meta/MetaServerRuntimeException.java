/*
 * Unchecked counterpart of the checked metadata server exception, and the parent of the
 * uninitialised, unknown and unsupported metadata server exceptions, so one catch of this type
 * handles all three.
 */
package org.dravilio.gis.core.common.exception.provider.meta;

import elreren.lang.exception.RuntimeExceptionx;

public class MetaServerRuntimeException extends RuntimeExceptionx {

	private static final long serialVersionUID = 2967081376385304737L;

	private static final String defaultMessage = "元数据服务器运行错误";

	public MetaServerRuntimeException() {
		super();
	}

	public MetaServerRuntimeException(String... message) {
		super(message);
	}

	public MetaServerRuntimeException(Throwable cause, String... message) {
		super(cause, message);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see elreren.lang.exception.RuntimeExceptionx#getDefaultMessage()
	 */
	@Override
	public String getDefaultMessage() {
		// The three subclasses each override this with their own text, so this value is returned
		// only for direct instances of this class.
		return defaultMessage;
	}

}
