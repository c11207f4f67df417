/*
 * Parses text or a file into an AbstractDom and returns {root, pathIndex}.
 */
package com.dratatra.common.melveTra.data.container.dom;

public interface DomDriver {
	public Object[] buildDom(String domString, AbstractDom dom);
	public Object[] buildDom(String domFileLoc, boolean createEmptyDocument, AbstractDom dom);

}
