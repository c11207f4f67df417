/*
 * Checked exception for metadata server failures: its constructors pass optional message parts and
 * a cause straight to Exceptionx, and getDefaultMessage supplies a fixed fallback text.
 */
package org.dravilio.gis.core.common.exception.provider.meta;

import elreren.lang.exception.Exceptionx;

public class MetaServerException extends Exceptionx {

	private static final long serialVersionUID = -5409271594795293379L;

	private static final String defaultMessage = "元数据服务器运行错误";

	public MetaServerException() {
		super();
	}

	public MetaServerException(String... message) {
		super(message);
	}

	public MetaServerException(Throwable cause, String... message) {
		super(cause, message);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see elreren.lang.exception.Exceptionx#getDefaultMessage()
	 */
	@Override
	public String getDefaultMessage() {
		// Returns the fixed Chinese text meaning "metadata server runtime error", which is the
		// same text the unchecked variant uses.
		return defaultMessage;
	}

}
