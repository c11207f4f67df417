/*
 * Unchecked exception for a logic server that is recognised but not supported; because it extends
 * LogicServerRuntimeException, handlers for that parent type also catch it.
 */
package org.dravilio.gis.core.common.exception.provider.logic;

public class UnsupportLogicServerException extends LogicServerRuntimeException {

	private static final long serialVersionUID = -4778628948724949183L;

	private static final String defaultMessage = "不支持的逻辑服务器";

	public UnsupportLogicServerException() {
		super();
	}

	public UnsupportLogicServerException(String... message) {
		super(message);
	}

	public UnsupportLogicServerException(Throwable cause, String... message) {
		super(cause, message);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see elreren.lang.exception.RuntimeExceptionx#getDefaultMessage()
	 */
	@Override
	public String getDefaultMessage() {
		// Replaces the parent's generic text with one saying the logic server is unsupported, for
		// callers that read the default message.
		return defaultMessage;
	}

}
