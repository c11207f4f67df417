/*
 * Base configuration-error exception on RuntimeExceptionx, extended by IllegalConfigException and
 * NoSuchConfigException; constructors forward messages and cause to the parent.
 */
package elreren.lang.exception.sys;

import elreren.lang.exception.RuntimeExceptionx;

/**
 * 配置错误
 */
public class ConfigException extends RuntimeExceptionx {
	private static final long serialVersionUID = 6836662137421349375L;
	private static final String defaultMessage = "配置错误";

	public ConfigException() {
		super();
	}

	public ConfigException(String... message) {
		super(message);
	}

	public ConfigException(Throwable cause, String... message) {
		super(cause, message);
	}

	/**
	 * Both subclasses override this hook again with narrower default text.
	 */
	@Override
	protected String getDefaultMessage() {
		return defaultMessage;
	}
}
