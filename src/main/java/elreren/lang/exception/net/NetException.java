/*
 * Network-error exception built on Exceptionx; each constructor hands its message strings and
 * cause unchanged to the parent.
 */
package elreren.lang.exception.net;

import elreren.lang.exception.Exceptionx;

/**
 * 网络异常
 */
public class NetException extends Exceptionx {
	private static final long serialVersionUID = 3711766779541180320L;
	private static final String defaultMessage = "网络错误";

	public NetException() {
		super();
	}

	public NetException(String... message) {
		super(message);
	}

	public NetException(Throwable cause, String... message) {
		super(cause, message);
	}

	/**
	 * Overrides the parent hook with this class's own default text.
	 */
	@Override
	protected String getDefaultMessage() {
		return defaultMessage;
	}
}
