/*
 * Runtime counterpart of the network-error exception, built on RuntimeExceptionx; each constructor
 * forwards its message strings and cause unchanged to the parent.
 */
package elreren.lang.exception.net;

import elreren.lang.exception.RuntimeExceptionx;

/**
 * 网络运行时异常
 */
public class NetRumtimeException extends RuntimeExceptionx {
	private static final long serialVersionUID = 9045450537113836662L;
	private static final String defaultMessage = "网络错误";

	public NetRumtimeException() {
		super();
	}

	public NetRumtimeException(String... message) {
		super(message);
	}

	public NetRumtimeException(Throwable cause, String... message) {
		super(cause, message);
	}

	/**
	 * Overrides the parent hook with the same default text as NetException.
	 */
	@Override
	protected String getDefaultMessage() {
		return defaultMessage;
	}
}
