/*
 * Unchecked exception for a map server that has not been initialised; because it extends
 * MapServerRuntimeException, handlers for that parent type and its wap also accept it.
 */
package org.dravilio.gis.core.common.exception.provider.map;

public class UninitMapServerException extends MapServerRuntimeException {

	private static final long serialVersionUID = -4283864975943154525L;

	private static final String defaultMessage = "地图服务器未初始化";

	public UninitMapServerException() {
		super();
	}

	public UninitMapServerException(String... message) {
		super(message);
	}

	public UninitMapServerException(Throwable cause, String... message) {
		super(cause, message);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see elreren.lang.exception.RuntimeExceptionx#getDefaultMessage()
	 */
	@Override
	public String getDefaultMessage() {
		// Replaces the parent's generic text with one saying the map server is not initialised.
		return defaultMessage;
	}

}
