/*
 * Configuration exception for an illegal setting; it differs from ConfigException only in its
 * default text.
 */
package elreren.lang.exception.sys;

/**
 * 配置不合法
 */
public class IllegalConfigException extends ConfigException {
	private static final long serialVersionUID = 6836662137421349375L;
	private static final String defaultMessage = "配置不合法";

	public IllegalConfigException() {
		super();
	}

	public IllegalConfigException(String... message) {
		super(message);
	}

	public IllegalConfigException(Throwable cause, String... message) {
		super(cause, message);
	}

	/**
	 * Calls to this hook on an instance return this text, not ConfigException's generic one.
	 */
	@Override
	protected String getDefaultMessage() {
		return defaultMessage;
	}
}
