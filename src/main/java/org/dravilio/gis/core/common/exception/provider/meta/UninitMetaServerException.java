/*
 * Unchecked exception for a metadata server that has not been initialised; because it extends
 * MetaServerRuntimeException, handlers for that parent type also catch it.
 */
package org.dravilio.gis.core.common.exception.provider.meta;

public class UninitMetaServerException extends MetaServerRuntimeException {

	private static final long serialVersionUID = 563962265986341312L;

	private static final String defaultMessage = "元数据服务器未初始化";

	public UninitMetaServerException() {
		super();
	}

	public UninitMetaServerException(String... message) {
		super(message);
	}

	public UninitMetaServerException(Throwable cause, String... message) {
		super(cause, message);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see elreren.lang.exception.RuntimeExceptionx#getDefaultMessage()
	 */
	@Override
	public String getDefaultMessage() {
		// Replaces the parent's generic text with one saying the metadata server is not
		// initialised, for callers that read the default message.
		return defaultMessage;
	}

}
