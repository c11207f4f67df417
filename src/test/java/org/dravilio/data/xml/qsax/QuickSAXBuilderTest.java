/*
 * Builds an XML document piece by piece with QuickSAXBuilder's static writers into one
 * StringBuilder. It then parses the result with the JDK DOM parser to show that attribute values
 * and text come back unchanged after escaping.
 */
package org.dravilio.data.xml.qsax;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;

public class QuickSAXBuilderTest {

	/** A written document parses back with its attributes and escaped text. */
	@Test
	public void writtenXmlParsesBack() throws Exception {
		StringBuilder sb = new StringBuilder();
		// The root's attribute a holds a double quote and a less-than sign, and
		// supplementAttributes then adds b to the still-open root tag.
		QuickSAXBuilder.addNodePre(sb, 0, true, "root", "a", "x\"<y");
		QuickSAXBuilder.supplementAttributes(sb, "b", "2");
		// The text mixes <, & and ]]>, none of which XML allows raw in character data, so the
		// writer must escape each of them for this value to parse back.
		QuickSAXBuilder.addNodeInLine(sb, false, 1, "v", "1 < 2 & ]]> 3");
		// An empty text value, with attribute k holding a lone ampersand.
		QuickSAXBuilder.addNodeInLine(sb, false, 1, "e", "", "k", "&");
		QuickSAXBuilder.addNodePost(sb, 0, "root");

		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(sb.toString().getBytes(StandardCharsets.UTF_8))).getDocumentElement();
		assertEquals("x\"<y", root.getAttribute("a"));
		assertEquals("2", root.getAttribute("b"));
		assertEquals("1 < 2 & ]]> 3", root.getElementsByTagName("v").item(0).getTextContent());
		assertEquals("&", ((Element) root.getElementsByTagName("e").item(0)).getAttribute("k"));
	}
}
