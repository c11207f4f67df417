package com.dratatra.common.melveTra.data.container.dom;

import com.dratatra.common.data.type.DomNode;

import java.util.ArrayList;
import java.util.List;

public class DomHelper {
	/**
	 * Detaches the node, with its children, from any old parent, links it after the parent's last
	 * child, then computes its path. The node and all its descendants get new paths.
	 */
	public static void appendChild(AbstractDomNode parent, AbstractDomNode node) {
		if (node.parentNode != null) {
			List<DomNode> childNodes = node.childNodes;
			node.childNodes = null;
			removeChild(node.parentNode, node);
			node.childNodes = childNodes;
		}

		node.parentNode = parent;
		if (parent != null) {
			if (parent.childNodes == null)
				parent.childNodes = new ArrayList<DomNode>();
			if (parent.childNodes.size() > 0) {
				node.previousSibling = (AbstractDomNode) parent.childNodes.get(parent.childNodes.size() - 1);
				node.previousSibling.nextSibling = node;
			} else {
				node.previousSibling = null;
			}
			node.nextSibling = null;
			parent.childNodes.add(node);
		}
		
		appendChildInner(node);
		repathChildren(node);
	}

	/**
	 * Re-indexes the descendants under the node's current path.
	 */
	private static void repathChildren(AbstractDomNode node) {
		if (node.childNodes == null)
			return;
		for (DomNode childNode: node.childNodes) {
			node.dom.pathIndex.remove(childNode.path());
		}
		for (DomNode childNode: node.childNodes) {
			appendChildInner((AbstractDomNode) childNode);
			repathChildren((AbstractDomNode) childNode);
		}
	}
	
	
	/**
	 * The path is the parent path, then "/", then the name. A second same-named sibling renames
	 * the first (and its descendants) to "p/a[1]" and takes "p/a[2]". Later siblings take the
	 * first free index, such as "p/a[3]".
	 */
	private static void appendChildInner(AbstractDomNode node) {
		node.path = new StringBuilder(String.valueOf(node.parentNode.path)).append("/").append(node.nodeName).toString();
		DomNode node1 = node.dom.pathIndex.get(node.path);
		if (node1 != null) {
			((AbstractDomNode) node1).path = new StringBuilder(node.path).append("[1]").toString();
			node.dom.pathIndex.remove(node.path);
			node.dom.pathIndex.put(node1.path(), node1);
			repathChildren((AbstractDomNode) node1);

			String path = node.path;
			node.path = new StringBuilder(path).append("[2]").toString();
			node.dom.pathIndex.put(node.path, node);
		} else {
			for (int i = 1; ; i++) {
				String path = new StringBuffer(node.path).append('[').append(i).append(']').toString();
				node1 = node.dom.pathIndex.get(path);
				if (node1 == null) {
					if (i > 1)
						node.path = path;
					node.dom.pathIndex.put(node.path, node);
					return;
				}
			}
		}
	}

	/**
	 * Descendants are removed first, depth-first. Then the node leaves the index, and its
	 * neighbours are linked to each other.
	 */
	public static void removeChild(AbstractDomNode parent, AbstractDomNode node) {
		if (node.childNodes != null) {
			// iterate over a copy: the recursive call removes entries from node.childNodes
			for (DomNode childNode: new ArrayList<DomNode>(node.childNodes)) {
				removeChild(node, (AbstractDomNode) childNode);
			}
		}
		node.dom.pathIndex.remove(node.path);
		node.path = null;
		
		parent.childNodes.remove(node);
		if (node.previousSibling != null)
			node.previousSibling.nextSibling = node.nextSibling;
		if (node.nextSibling != null)
			node.nextSibling.previousSibling = node.previousSibling;

		node.nextSibling = null;
		node.previousSibling = null;
		node.parentNode = null;
	}

	
	/**
	 * Clears child lists at every level and removes the released nodes from the index. Sibling
	 * links are left as they are.
	 */
	public static void releaseAllChildren(AbstractDomNode node) {
		if (node.childNodes != null) {
			for (DomNode rawChild: node.childNodes) {
				AbstractDomNode childNode = (AbstractDomNode) rawChild;
				releaseAllChildren(childNode);
				childNode.dom.pathIndex.remove(childNode.path);
			}
			node.childNodes.clear();
		}
	}

}
