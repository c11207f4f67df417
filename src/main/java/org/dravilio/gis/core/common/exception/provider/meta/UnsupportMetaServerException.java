/*
 * Unchecked exception for a metadata server that is recognised but not supported; because it
 * extends MetaServerRuntimeException, handlers for that parent type also catch it.
 */
package org.dravilio.gis.core.common.exception.provider.meta;

public class UnsupportMetaServerException extends MetaServerRuntimeException {

	private static final long serialVersionUID = 2920265773227080316L;

	private static final String defaultMessage = "不支持的元数据服务器";

	public UnsupportMetaServerException() {
		super();
	}

	public UnsupportMetaServerException(String... message) {
		super(message);
	}

	public UnsupportMetaServerException(Throwable cause, String... message) {
		super(cause, message);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see elreren.lang.exception.RuntimeExceptionx#getDefaultMessage()
	 */
	@Override
	public String getDefaultMessage() {
		// Replaces the parent's generic text with one saying the metadata server is unsupported,
		// for callers that read the default message.
		return defaultMessage;
	}

}
