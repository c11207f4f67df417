/*
 * Checked map server exception whose constructors forward messages and causes to Exceptionx, plus
 * a static wap that converts any throwable into this type so it can be rethrown from methods that
 * declare it.
 */
package org.dravilio.gis.core.common.exception.provider.map;

import elreren.lang.exception.Exceptionx;

public class MapServerException extends Exceptionx {

	private static final long serialVersionUID = -128288788611943001L;

	private static final String defaultMessage = "地图服务器错误";

	public MapServerException() {
		super();
	}

	public MapServerException(String... message) {
		super(message);
	}

	public MapServerException(Throwable cause, String... message) {
		super(cause, message);
	}

	/**
	 * Wraps the given throwable as a MapServerException, unwrapping one level of
	 * map server exceptions where present.
	 */
	public static MapServerException wap(Throwable cause) {
		// The argument must not be null, because a non-map throwable has its getCause read; an
		// argument already of this type is returned unchanged rather than wrapped again.
		if (cause instanceof MapServerException) {
			return (MapServerException) cause;
		} else if (cause instanceof MapServerRuntimeException) {
			// A top-level runtime map exception is copied: it takes the runtime exception's
			// message and its own cause, so the runtime wrapper itself leaves the chain.
			return new MapServerException(cause.getCause(), cause.getMessage());
		} else if (cause.getCause() != null) {
			if (cause.getCause() instanceof MapServerException) {
				// Only one level down is examined: a wrapper holding a checked map exception gives
				// back that inner exception itself.
				return (MapServerException) cause.getCause();
			} else if (cause.getCause() instanceof MapServerRuntimeException) {
				// Unlike the top-level case, the inner runtime exception stays in the chain as the
				// cause of the new checked one.
				return new MapServerException(cause.getCause(), cause.getCause().getMessage());
			}
		}
		// Any other throwable is wrapped whole, with no message parts; this includes map
		// exceptions nested two or more levels deep.
		return new MapServerException(cause);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see elreren.lang.exception.Exceptionx#getDefaultMessage()
	 */
	@Override
	public String getDefaultMessage() {
		return defaultMessage;
	}

}
