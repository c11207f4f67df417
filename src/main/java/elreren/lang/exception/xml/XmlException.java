/*
 * Base XML-error exception on RuntimeExceptionx for the file-not-found, read and write subclasses;
 * constructors forward messages and cause unchanged.
 */
package elreren.lang.exception.xml;

import elreren.lang.exception.RuntimeExceptionx;

/**
 * XML异常
 */
public class XmlException extends RuntimeExceptionx {
	private static final long serialVersionUID = -5639491270893674453L;
	private static final String defaultMessage = "XML错误";

	public XmlException() {
		super();
	}

	public XmlException(String... message) {
		super(message);
	}

	public XmlException(Throwable cause, String... message) {
		super(cause, message);
	}

	/**
	 * Each XML subclass overrides this hook again with its own text.
	 */
	@Override
	protected String getDefaultMessage() {
		return defaultMessage;
	}
}
