/*
 * Unchecked exception for a map server that is not recognised; because it extends
 * MapServerRuntimeException, handlers for that parent type and its wap also accept it.
 */
package org.dravilio.gis.core.common.exception.provider.map;

public class UnknownMapServerException extends MapServerRuntimeException {

	private static final long serialVersionUID = 2350951825935877408L;

	private static final String defaultMessage = "未知的地图服务器";

	public UnknownMapServerException() {
		super();
	}

	public UnknownMapServerException(String... message) {
		super(message);
	}

	public UnknownMapServerException(Throwable cause, String... message) {
		super(cause, message);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see elreren.lang.exception.RuntimeExceptionx#getDefaultMessage()
	 */
	@Override
	public String getDefaultMessage() {
		// Replaces the parent's generic text with one saying the map server is unknown.
		return defaultMessage;
	}

}
