/*
 * Unchecked exception for a logic server that is not recognised; because it extends
 * LogicServerRuntimeException, handlers for that parent type also catch it.
 */
package org.dravilio.gis.core.common.exception.provider.logic;

public class UnknownLogicServerException extends LogicServerRuntimeException {

	private static final long serialVersionUID = 1580503934977649586L;

	private static final String defaultMessage = "未知的逻辑服务器";

	public UnknownLogicServerException() {
		super();
	}

	public UnknownLogicServerException(String... message) {
		super(message);
	}

	public UnknownLogicServerException(Throwable cause, String... message) {
		super(cause, message);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see elreren.lang.exception.RuntimeExceptionx#getDefaultMessage()
	 */
	@Override
	public String getDefaultMessage() {
		// Replaces the parent's generic text with one saying the logic server is unknown, for
		// callers that read the default message.
		return defaultMessage;
	}

}
