/*
 * Holds a string-to-string MapList of components, open to subclasses and to classes in the same
 * package.
 */
package com.dratatra.common.ui.jsp.control.search;

import com.dratatra.common.data.container.AbstractMapList;
import com.dratatra.common.data.container.MapList;

public class SearchBean {
	protected MapList<String, String> components = new AbstractMapList<String, String>();
	
	
}
