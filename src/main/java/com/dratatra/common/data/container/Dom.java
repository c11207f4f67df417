/*
 * Declares a tree of DomNode objects that can be queried by path or by attribute name and value,
 * walked node by node, and combined with another Dom through leftJoin or rightJoin.
 */
package com.dratatra.common.data.container;

import com.dratatra.common.data.type.DomNode;

import java.util.Iterator;
import java.util.List;

public interface Dom
{ 
	public boolean containNodeByPath(String path);
	
	public DomNode getRoot();
	
	public DomNode findByPath(String path);
	
	public List<DomNode> findByAttribute(String attName, String attValue);
	
	public Iterator<DomNode> iterator();

	public Dom leftJoin(Dom dom);

	public Dom rightJoin(Dom dom);
}
