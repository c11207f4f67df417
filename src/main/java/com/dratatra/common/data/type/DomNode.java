/*
 * An interface for a tree node with a name, a value and a numeric type, and string attributes
 * reached as a map, by position or by name. It offers navigation to the parent, children and
 * siblings, lookup by tag name, and methods to change attributes and children. Only the contract
 * is declared here. How paths, node types and the two merge methods behave is left to
 * implementations.
 */
package com.dratatra.common.data.type;

import java.util.List;
import java.util.Map;

@SuppressWarnings("rawtypes")
public interface DomNode {

	//--------------------------------------------------------------------------------------------------------------------------
	// Node
	//--------------------------------------------------------------------------------------------------------------------------

	String nodeName();

	String nodeValue();

	int nodeType();

	//--------------------------------------------------------------------------------------------------------------------------
	// Attr
	//--------------------------------------------------------------------------------------------------------------------------

	Map<String,String> attributes();

	String attribute(int index);

	String attribute(String name);

	//--------------------------------------------------------------------------------------------------------------------------
	// Node relation
	//--------------------------------------------------------------------------------------------------------------------------
	String path();
	DomNode parentNode();
	List<DomNode> childNodes();
	DomNode getChild(int index);
	DomNode getChild(String name);
	DomNode firstChild();
	DomNode lastChild();
	DomNode previousSibling();
	DomNode nextSibling();

	/**
	 * Matches come back as an array, while childNodes returns a List.
	 */
	DomNode[] getElementsByTagName(String name);

	//--------------------------------------------------------------------------------------------------------------------------
	// Node Manipulation
	//--------------------------------------------------------------------------------------------------------------------------
	void setAttribute(String name, String value);
	void removeAttribute(String name);

	void appendChild(DomNode childNode);
	void removeChild(DomNode childNode);
	void releaseAllChildren();

	void mergeAttributes(DomNode otherNode);
	void mergeAttributes2(DomNode otherNode);

}
