/*
 * XML exception for failures while reading, differing from XmlException only in its default text.
 */
package elreren.lang.exception.xml;

/**
 * 读XML时发生错误
 */
public class XmlReadException extends XmlException {
	private static final long serialVersionUID = 2823439899066857828L;
	private static final String defaultMessage = "读XML时发生错误";

	public XmlReadException() {
		super();
	}

	public XmlReadException(String... message) {
		super(message);
	}

	public XmlReadException(Throwable cause, String... message) {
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
