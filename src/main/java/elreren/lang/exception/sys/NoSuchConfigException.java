/*
 * Configuration exception for a missing setting; like IllegalConfigException, it only changes
 * ConfigException's default text.
 */
package elreren.lang.exception.sys;

/**
 * 配置不存在
 */
public class NoSuchConfigException extends ConfigException {
	private static final long serialVersionUID = 6836662137421349375L;
	private static final String defaultMessage = "配置不存在";

	public NoSuchConfigException() {
		super();
	}

	public NoSuchConfigException(String... message) {
		super(message);
	}

	public NoSuchConfigException(Throwable cause, String... message) {
		super(cause, message);
	}

	/**
	 * Calls to this hook on an instance return this text rather than ConfigException's.
	 */
	@Override
	protected String getDefaultMessage() {
		return defaultMessage;
	}
}
