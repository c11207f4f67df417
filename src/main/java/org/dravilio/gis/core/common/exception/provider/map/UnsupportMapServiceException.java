/*
 * Unchecked exception for a map service that the server does not support; because it extends
 * MapServerRuntimeException, handlers for that parent type and its wap also accept it.
 */
package org.dravilio.gis.core.common.exception.provider.map;

public class UnsupportMapServiceException extends MapServerRuntimeException {

	private static final long serialVersionUID = 209353638841611226L;

	private static final String defaultMessage = "不支持的地图服务";

	public UnsupportMapServiceException() {
		super();
	}

	public UnsupportMapServiceException(String... message) {
		super(message);
	}

	public UnsupportMapServiceException(Throwable cause, String... message) {
		super(cause, message);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see elreren.lang.exception.RuntimeExceptionx#getDefaultMessage()
	 */
	@Override
	public String getDefaultMessage() {
		// Replaces the parent's generic text with one saying the map service is unsupported.
		return defaultMessage;
	}

}
