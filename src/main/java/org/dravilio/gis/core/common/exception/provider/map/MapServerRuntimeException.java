/*
 * Unchecked map server exception and the parent of the uninitialised, unknown and unsupported map
 * server and map service exceptions. Its static wap turns any throwable into this type so it can
 * be thrown without a throws clause.
 */
package org.dravilio.gis.core.common.exception.provider.map;

import elreren.lang.exception.RuntimeExceptionx;

public class MapServerRuntimeException extends RuntimeExceptionx {

	private static final long serialVersionUID = -7984743128849641007L;

	private static final String defaultMessage = "地图服务器运行错误";

	public MapServerRuntimeException() {
		super();
	}

	public MapServerRuntimeException(String... message) {
		super(message);
	}

	public MapServerRuntimeException(Throwable cause, String... message) {
		super(cause, message);
	}

	/**
	 * Wraps the given throwable as a MapServerRuntimeException, unwrapping one
	 * level of map server exceptions where present.
	 */
	public static MapServerRuntimeException wap(Throwable cause) {
		// The argument must not be null, because a non-map throwable has its getCause read; an
		// argument already of this type is returned as is.
		if (cause instanceof MapServerRuntimeException) {
			return (MapServerRuntimeException) cause;
		} else if (cause instanceof MapServerException) {
			// A top-level checked map exception is copied by message, and its own cause becomes
			// the new cause, so the checked wrapper leaves the chain.
			return new MapServerRuntimeException(cause.getCause(), cause.getMessage());
		} else if (cause.getCause() != null) {
			if (cause.getCause() instanceof MapServerException) {
				// One level down, a checked map exception is copied the same way: its message is
				// kept and its cause is used as the new cause. This differs from the checked wap,
				// which keeps the inner exception in the chain.
				return new MapServerRuntimeException(cause.getCause().getCause(), cause.getCause()
						.getMessage());
			} else if (cause.getCause() instanceof MapServerRuntimeException) {
				// A runtime map exception found directly under a wrapper is returned itself, and
				// the wrapper is discarded.
				return (MapServerRuntimeException) cause.getCause();
			}
		}
		// Every other throwable, including map exceptions nested deeper than one level, is wrapped
		// whole with no message parts.
		return new MapServerRuntimeException(cause);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see elreren.lang.exception.RuntimeExceptionx#getDefaultMessage()
	 */
	@Override
	public String getDefaultMessage() {
		// The four subclasses each override this with their own text, so this value is returned
		// only for direct instances of this class.
		return defaultMessage;
	}

}
