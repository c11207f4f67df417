/*
 * XML exception for a missing file, differing from XmlException only in its default text.
 */
package elreren.lang.exception.xml;

/**
 * XML文件不存在
 */
public class XmlFileNotFoundException extends XmlException {
	private static final long serialVersionUID = -3747670079707265193L;
	private static final String defaultMessage = "XML文件不存在";

	public XmlFileNotFoundException() {
		super();
	}

	public XmlFileNotFoundException(String... message) {
		super(message);
	}

	public XmlFileNotFoundException(Throwable cause, String... message) {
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
