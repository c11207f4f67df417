/*
 * Unchecked exception for a logic server that has not been initialised; because it extends
 * LogicServerRuntimeException, handlers for that parent type also catch it.
 */
package org.dravilio.gis.core.common.exception.provider.logic;

public class UninitLogicServerException extends LogicServerRuntimeException {

	private static final long serialVersionUID = 3378229532845363591L;

	private static final String defaultMessage = "逻辑服务器未初始化";

	public UninitLogicServerException() {
		super();
	}

	public UninitLogicServerException(String... message) {
		super(message);
	}

	public UninitLogicServerException(Throwable cause, String... message) {
		super(cause, message);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see elreren.lang.exception.RuntimeExceptionx#getDefaultMessage()
	 */
	@Override
	public String getDefaultMessage() {
		// Replaces the parent's generic text with one saying the logic server is not initialised,
		// for callers that read the default message.
		return defaultMessage;
	}

}
