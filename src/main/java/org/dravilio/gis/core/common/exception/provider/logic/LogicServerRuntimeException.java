/*
 * Unchecked counterpart of the checked logic server exception, and the parent of the
 * uninitialised, unknown and unsupported logic server exceptions, so one catch of this type
 * handles all three.
 */
package org.dravilio.gis.core.common.exception.provider.logic;

import elreren.lang.exception.RuntimeExceptionx;

public class LogicServerRuntimeException extends RuntimeExceptionx {

	private static final long serialVersionUID = 1137292154181896406L;

	private static final String defaultMessage = "逻辑服务器运行错误";

	public LogicServerRuntimeException() {
		super();
	}

	public LogicServerRuntimeException(String... message) {
		super(message);
	}

	public LogicServerRuntimeException(Throwable cause, String... message) {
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
