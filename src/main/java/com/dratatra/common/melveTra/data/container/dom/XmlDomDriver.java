/*
 * Reads XML with dom4j's SAXReader and converts each element into an AbstractDomNode. The root
 * node takes dom4j's unique path. Each child is linked with appendChild, which derives its path
 * from the parent and registers it in the dom's index. Text input and file input both end in the
 * same recursive walk. A missing file is either an error or is created from a default one-root
 * document.
 */
package com.dratatra.common.melveTra.data.container.dom;

import com.dratatra.common.data.player.ListPlayer;

import java.io.File;
import java.io.FileWriter;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import elreren.lang.StringPlayer;
import elreren.lang.exception.xml.XmlFileNotFoundException;
import elreren.lang.exception.xml.XmlReadException;
import elreren.lang.exception.xml.XmlWriteException;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.dravilio.data.file.FileTool;
import org.xml.sax.SAXException;

public class XmlDomDriver
implements DomDriver {
	/**
	 * A document with one empty root element, used both for blank text and for newly created
	 * files.
	 */
	private static String emptyXmlString = ""
			+ "<?xml version=\"1.0\" encoding=\"GBK\" ?>"
			+ "\n<root>"
			+ "\n</root>"
			+ "\n";

	// external entities and external DTDs are not resolved
	private static void disableExternalEntities(SAXReader reader) throws SAXException {
		// With these three features off, the parser does not fetch external entities or DTDs. An
		// unsupported feature throws SAXException, which the callers rethrow as XmlReadException.
		reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
	}

	@Override
	public Object[] buildDom(String domString, AbstractDom dom) {
		// With this default, blank input still yields a dom with a single root node.
		if (StringPlayer.Blank.isBlank(domString))
			domString = emptyXmlString;
		try {
			SAXReader reader = new SAXReader();
			disableExternalEntities(reader);
			Document xmldom = reader.read(new StringReader(domString));
			parseDocument(dom, xmldom);
		} catch (Exception ex) {
			throw new XmlReadException(ex);
		}
		return new Object[] { dom.root, dom.pathIndex };
	}

	@Override
	public Object[] buildDom(String domFileLoc, boolean createEmptyDocument, AbstractDom dom) {
		if (FileTool.isExist(domFileLoc)) { //查错: 服务器文件是否不存在}
			SAXReader reader = new SAXReader();
			try {
				disableExternalEntities(reader);
				Document xmldom = reader.read(new File(domFileLoc));
				parseDocument(dom, xmldom);
			} catch (Exception ex) {
				throw new XmlReadException(ex);
			}
		} else {
			if (!createEmptyDocument)
				throw new XmlFileNotFoundException(domFileLoc);
			// Reached only for a missing file when the caller allowed creation; the dom is filled
			// and the file is written.
			createEmptyDocument(domFileLoc, dom);
		}
		return new Object[] { dom.root, dom.pathIndex };
	}
	
	private void createEmptyDocument(String xmlFileLoc, AbstractDom dom) {
		try {
			// The dom is filled from the default text before the file is written; a failure in
			// either step surfaces as XmlWriteException.
			Document xmldom = DocumentHelper.parseText(emptyXmlString);
			parseDocument(dom, xmldom);

			XMLWriter writer = new XMLWriter(new FileWriter(xmlFileLoc));
			writer.write(xmldom);
			writer.close();

		} catch (Exception ex) {
			throw new XmlWriteException(ex);
		}
	}
	
	private void parseDocument(AbstractDom dom, Document xmldom) {
		// Both are cleared first because path assignment checks the index for taken paths, and
		// leftover entries would push new nodes to suffixed paths like "a[2]".
		dom.root = null;
		dom.pathIndex.clear();
		Element root = xmldom.getRootElement();
		parseDocument(root, null, dom);
	}
	
	@SuppressWarnings("rawtypes")
	private void parseDocument(Element element, AbstractDomNode parent, AbstractDom dom) {
		AbstractDomNode node = new AbstractDomNode(dom);
		node.nodeName = element.getName();
		node.attributes = new LinkedHashMap<String, String>(element.attributeCount());

		for (Object attribute: element.attributes()) {
			String attributeName = ((Attribute) attribute).getName();
			// On a repeated attribute name, the first value is kept.
			if (node.attributes.containsKey(attributeName))
				continue;
			node.attributes.put(attributeName, ((Attribute) attribute).getStringValue());
		}
		List children = element.elements();
		// childNodes is created only when there are children; appendChild creates it on demand.
		if (ListPlayer.isNotBlank(children)) {
			node.childNodes = new ArrayList<>(element.elements().size());
		}
		
		if (parent == null) {
			dom.root = node;
			// For the root element this is "/" plus its name, such as "/root".
			node.path = element.getUniquePath();
			dom.pathIndex.put(node.path, node);
		} else {
			// In dom4j this is the text of the element and all of its descendants joined together.
			// The root node gets no value.
			node.nodeValue = element.getStringValue();
			parent.appendChild(node);
		}

		for (Object child: children) {
			parseDocument((Element) child, node, dom);
		}
	}

}
