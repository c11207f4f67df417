/*
 * Holds one tree node: its name, text value, ordered attributes, path, and links to its parent,
 * children, siblings and owning AbstractDom. Getters read these fields directly. appendChild,
 * removeChild and releaseAllChildren hand the work to DomHelper, which keeps each node's path and
 * the dom's pathIndex consistent. releaseMe unregisters the node and drops all of its links.
 */
package com.dratatra.common.melveTra.data.container.dom;

import com.dratatra.common.data.container.Dom;
import com.dratatra.common.data.type.DomNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import elreren.lang.ArrayPlayer;

public class AbstractDomNode
implements DomNode
{
	String nodeName = null;
	String nodeValue = null;
	/**
	 * Stays -1 for nodes built by XmlDomDriver, which never sets it.
	 */
	int nodeType = -1;
	/**
	 * Insertion order is kept, and attribute(int) depends on that order.
	 */
	LinkedHashMap<String, String> attributes = null;
	/**
	 * The key under which this node sits in dom.pathIndex, such as "/root/item[2]".
	 */
	String path = null;

	AbstractDomNode parentNode = null;
	List<DomNode> childNodes = null;
	AbstractDomNode previousSibling = null;
	AbstractDomNode nextSibling = null;

	AbstractDom dom = null;
	
	
	/**
	 * Any Dom that is not an AbstractDom makes this cast throw ClassCastException.
	 */
	public AbstractDomNode(Dom dom) {
		this.dom = (AbstractDom) dom;
	}
	
	
	/**
	 * Gives, for example, "item@/root/item[2] {id=5}".
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(nodeName).append('@');
		sb.append(path).append(' ');
		sb.append(attributes);
		return sb.toString();
	}


	@Override
	public void appendChild(DomNode node) {
		DomHelper.appendChild(this, (AbstractDomNode) node);
	}

	@Override
	public String attribute(int index) {
		if (attributes == null)
			return null;
		// Copies the values to an array on each call; an index outside 0..size-1 throws
		// ArrayIndexOutOfBoundsException.
		return (String) attributes.values().toArray()[index];
	}

	@Override
	public String attribute(String attributeName) {
		if (attributes == null)
			return null;
		return attributes.get(attributeName);
	}
	
	@Override
	public Map<String, String> attributes() {
		return attributes;
	}
	
	@Override
	public List<DomNode> childNodes() {
		// An empty child list is reported as null, not as an empty list; a non-empty one is the
		// live list.
		if (childNodes == null || childNodes.size() == 0)
			return null;
		return childNodes;
	}
	
	@Override
	public DomNode getChild(int index) {
		if (childNodes == null || childNodes.size() == 0)
			return null;
		ArrayPlayer.Checker.ensureRange(index, childNodes.size());
		return childNodes.get(index);
	}

	/**
	 * Returns the first child whose name matches, ignoring case; a null name matches the first
	 * child that has a null name.
	 */
	@Override
	public DomNode getChild(String nodeName) {
		if (childNodes == null || childNodes.size() == 0)
			return null;
		if (nodeName == null) {
			for (DomNode child: childNodes) {
				if (child.nodeName() == null) {
					return child;
				}
			}
			return null;
		}
		for (DomNode child: childNodes) {
			if (nodeName.equalsIgnoreCase(child.nodeName())) {
				return child;
			}
		}
		return null;
	}
	
	@Override
	public DomNode firstChild() {
		if (childNodes == null || childNodes.size() == 0)
			return null;
		return childNodes.get(0);
	}
	
	@Override
	public DomNode lastChild() {
		if (childNodes == null || childNodes.size() == 0)
			return null;
		return childNodes.get(childNodes.size() - 1);
	}
	
	@Override
	public DomNode nextSibling() {
		return nextSibling;
	}
	

	@Override
	public String nodeName() {
		return nodeName;
	}

	@Override
	public int nodeType() {
		return nodeType;
	}

	@Override
	public String nodeValue() {
		return nodeValue;
	}

	@Override
	public DomNode parentNode() {
		return parentNode;
	}

	@Override
	public String path() {
		return path;
	}
	
	@Override
	public DomNode previousSibling() {
		return previousSibling;
	}
	
	@Override
	public void removeAttribute(String attributeName) {
		attributes.remove(attributeName);
	}
	
	@Override
	public void removeChild(DomNode node) {
		DomHelper.removeChild(this, (AbstractDomNode) node);
	}
	
	@Override
	public void setAttribute(String attributeName, String attributeValue) {
		attributes.put(attributeName, attributeValue);
	}

	/**
	 * Adds only names this node lacks, so existing values win. For example, {a=1} merged with
	 * {a=2,b=3} gives {a=1,b=3}.
	 */
	public void mergeAttributes(DomNode node) {
		Iterator<String> iterator = node.attributes().keySet().iterator();
		while (iterator.hasNext()) {
			String attributeName = iterator.next();
			if (attributes.containsKey(attributeName))
				continue;
			attributes.put(attributeName, node.attribute(attributeName));
		}
	}

	/**
	 * Overwrites on a clash instead: {a=1} merged with {a=2,b=3} gives {a=2,b=3}.
	 */
	public void mergeAttributes2(DomNode node) {
		Iterator<String> iterator = node.attributes().keySet().iterator();
		while (iterator.hasNext()) {
			String attributeName = iterator.next();
			attributes.put(attributeName, node.attribute(attributeName));
		}
	}
	
	
	@Override
	public void releaseAllChildren() {
		DomHelper.releaseAllChildren(this);
	}
	
	void releaseMe() {
		// The index entry must be removed while path still holds the key; after it is nulled, the
		// entry could not be found.
		dom.pathIndex.remove(path);
		dom = null;
		path = null;
		attributes = null;
		nextSibling = null;
		previousSibling = null;
		parentNode = null;
		childNodes = null;
	}


	/**
	 * Descendants whose name matches, ignoring case, in document order.
	 */
	@Override
	public DomNode[] getElementsByTagName(String nodeName) {
		List<DomNode> rv = new ArrayList<DomNode>();
		if (childNodes != null) {
			for (DomNode child: childNodes) {
				if (nodeName.equalsIgnoreCase(child.nodeName()))
					rv.add(child);
				// A match is added before the recursive results for that child, so each node comes
				// ahead of its descendants. The receiving node itself is never included, and a
				// null nodeName throws NullPointerException.
				rv.addAll(Arrays.asList(child.getElementsByTagName(nodeName)));
			}
		}
		return rv.toArray(new DomNode[rv.size()]);
	}


}
