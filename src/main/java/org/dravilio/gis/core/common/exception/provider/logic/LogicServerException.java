/*
 * Checked exception for logic server failures: its constructors pass optional message parts and a
 * cause straight to Exceptionx, and getDefaultMessage supplies a fixed fallback text.
 */
package org.dravilio.gis.core.common.exception.provider.logic;

import elreren.lang.exception.Exceptionx;

public class LogicServerException extends Exceptionx {

	private static final long serialVersionUID = 8621600462970216015L;

	private static final String defaultMessage = "逻辑服务器运行错误";

	public LogicServerException() {
		super();
	}

	public LogicServerException(String... message) {
		super(message);
	}

	public LogicServerException(Throwable cause, String... message) {
		super(cause, message);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see elreren.lang.exception.Exceptionx#getDefaultMessage()
	 */
	@Override
	public String getDefaultMessage() {
		// Returns the fixed Chinese text meaning "logic server runtime error", which is the same
		// text the unchecked variant uses.
		return defaultMessage;
	}

}
