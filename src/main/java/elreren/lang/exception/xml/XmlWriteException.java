/*
 * XML exception for failures while writing, differing from XmlException only in its default text.
 */
package elreren.lang.exception.xml;

/**
 * 写XML时发生错误
 */
public class XmlWriteException extends XmlException {
	private static final long serialVersionUID = -8029146178835872461L;
	private static final String defaultMessage = "写XML时发生错误";

	public XmlWriteException() {
		super();
	}

	public XmlWriteException(String... message) {
		super(message);
	}

	public XmlWriteException(Throwable cause, String... message) {
		super(cause, message);
	}

	/**
	 * Returns this class's constant in place of XmlException's generic text.
	 */
	@Override
	protected String getDefaultMessage() {
		return defaultMessage;
	}
}
