/*
 * Builds a tree of DomNode objects from XML or HTML text or from a file, and keeps a path-to-node
 * index alongside the root. Each constructor asks DravilioCourt for the FileType, picks the
 * matching DomDriver and lets it fill this object's root and pathIndex. Nodes and DomHelper then
 * keep pathIndex in step as children are appended or removed. Lookups by path, attribute search,
 * joins and iteration all work off that one index rather than walking the tree.
 */
package com.dratatra.common.melveTra.data.container.dom;

import com.dratatra.common.data.container.Dom;
import com.dratatra.common.data.type.DomNode;
import com.dratatra.common.utils.system.court.DravilioCourt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dravilio.lang.DravilioConstants.FileType;

public class AbstractDom
implements Dom {
	/**
	 * Walks the index keys and maps each one to its node, so the order is the Hashtable's key
	 * order, not document order. remove() goes through the key-set view, which deletes the entry
	 * from the index itself.
	 */
	class DomNodeIterator
	implements Iterator<DomNode>
	{
		Iterator<String> pathIterator = null;
		Hashtable<String, DomNode> pathIndex = null;
		
		public DomNodeIterator(Hashtable<String, DomNode> pathIndex) {
			this.pathIndex = pathIndex;
			pathIterator = this.pathIndex.keySet().iterator();
		}
		
		@Override
		public boolean hasNext() {
			return pathIterator.hasNext();
		}
		@Override
		public DomNode next() {
			return pathIndex.get(pathIterator.next());
		}
		@Override
		public void remove() {
			pathIterator.remove();
		}
	}


	//重构提醒：有时间了可以考虑将此处更换成工厂模式，使用策略模式生成某种文件解析类。
	private static Map<FileType, DomDriver> drivers = new HashMap<FileType, DomDriver>() {
		{
			// UNKNOWN maps to null, but both constructors throw before looking it up when the type
			// is UNKNOWN.
			put(FileType.UNKNOWN, null);
			put(FileType.XML, new XmlDomDriver());
			put(FileType.HTML, new HtmlDomDriver());
		}
	};

	private FileType dataType = FileType.UNKNOWN;

	DomNode root = null;
	/**
	 * Created up front because parsing appends nodes through DomHelper, which reads and writes
	 * dom.pathIndex during buildDom. The XML driver fills and returns this same table.
	 */
	Hashtable<String, DomNode> pathIndex = new Hashtable<String, DomNode>();
	
	public AbstractDom(String domString) {
		// The first element of the array from askJudge is cast to FileType, judged from the
		// content itself.
		dataType = (FileType) DravilioCourt.askJudge("format", "dataType", domString)[0];
		if (dataType == FileType.UNKNOWN)
			throw new IllegalArgumentException("裁判无法确定数据类型");

		// The driver gets this object so that every node it creates points back here and registers
		// its path in this index.
		Object[] rv = drivers.get(dataType).buildDom(domString, this);
		root = (DomNode) rv[0];
		pathIndex = (Hashtable<String, DomNode>) rv[1];
	}

	public AbstractDom(String domFileLoc, boolean createEmptyDocument) {
		// The type is judged from the location as passed, before any prefix is stripped.
		dataType = (FileType) DravilioCourt.askJudge("format", "fileType", domFileLoc)[0];
		if (dataType == FileType.UNKNOWN)
			throw new IllegalArgumentException("裁判无法确定文件类型");

		// A leading type prefix is dropped. For example, "xml:conf/a.xml" becomes "conf/a.xml",
		// while "C:/a.xml" is kept whole because "c" is not one of the prefixes.
		int pre_index = domFileLoc.indexOf(':');
		if (pre_index > -1) {
			String pre = domFileLoc.substring(0, pre_index).toLowerCase();
			if (pre.equals("xml") || pre.equals("html") || pre.equals("htm")) {
				domFileLoc = domFileLoc.substring(pre_index + 1);
			}
		}

		Object[] rv = drivers.get(dataType).buildDom(domFileLoc, createEmptyDocument, this);
		root = (DomNode) rv[0];
		pathIndex = (Hashtable<String, DomNode>) rv[1];
	}

	@Override
	public DomNode getRoot() {
		return root;
	}

	@Override
	public DomNode findByPath(String xpath) {
		return pathIndex.get(xpath);
	}

	@Override
	public boolean containNodeByPath(String path) {
		return pathIndex.containsKey(path);
	}

	/**
	 * For each path in this dom, attributes from the other dom's node at the same path are merged
	 * in, and this dom's values win on a clash. Paths missing from the other dom are skipped.
	 * Returns this dom, changed in place.
	 */
	@Override
	public Dom leftJoin(Dom dom) {
		for (String path: pathIndex.keySet()) {
			DomNode node1 = findByPath(path);
			if (node1 == null)
				throw new IllegalStateException("Index is dirty. Path is map to null.");
			DomNode node2 = dom.findByPath(path);
			if (node2 == null)
				continue;
			node1.mergeAttributes(node2);
		}
		return this;
	}
	
	@Override
	public Dom rightJoin(Dom dom) {
		// leftJoin's mirror: this dom's attributes are merged into the other dom's nodes.
		return dom.leftJoin(this);
	}
	
	/**
	 * A null attributeValue selects nodes whose attribute is absent or maps to null; otherwise
	 * values must match exactly. Results follow the index's value order.
	 */
	@Override
	public List<DomNode> findByAttribute(String attributeName, String attributeValue) {
		List<DomNode> rv = new ArrayList<DomNode>();
		Iterator<DomNode> iterator = pathIndex.values().iterator();
		while (iterator.hasNext()) {
			DomNode node = iterator.next();
			if (attributeValue == null) {
				if (node.attribute(attributeName) == null)
					rv.add(node);
			} else if (attributeValue.equals(node.attribute(attributeName))) {
				rv.add(node);
			}
		}
		return rv;
	}


	@Override
	public Iterator<DomNode> iterator() {
		return new DomNodeIterator(pathIndex);
	}
}
