/*
 * Unchecked exception for a metadata server that is not recognised; because it extends
 * MetaServerRuntimeException, handlers for that parent type also catch it.
 */
package org.dravilio.gis.core.common.exception.provider.meta;

public class UnknownMetaServerException extends MetaServerRuntimeException {

	private static final long serialVersionUID = -8260615923418775705L;

	private static final String defaultMessage = "未知的元数据服务器";

	public UnknownMetaServerException() {
		super();
	}

	public UnknownMetaServerException(String... message) {
		super(message);
	}

	public UnknownMetaServerException(Throwable cause, String... message) {
		super(cause, message);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see elreren.lang.exception.RuntimeExceptionx#getDefaultMessage()
	 */
	@Override
	public String getDefaultMessage() {
		// Replaces the parent's generic text with one saying the metadata server is unknown, for
		// callers that read the default message.
		return defaultMessage;
	}

}
