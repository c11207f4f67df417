/*
 * Static factory that returns AbstractDom instances behind the Dom interface: one method builds
 * from a string, and the two file methods pass a path along with a false or true flag.
 */
package com.dratatra.common.data.container;

import com.dratatra.common.melveTra.data.container.dom.AbstractDom;

public class DomFactory
{
	public static Dom createDom(String domString)
	{
		return new AbstractDom(domString);
	}
	
	public static Dom createDomFromFile(String fileLoc)
	{
		return new AbstractDom(fileLoc, false);
	}
	
	public static Dom createDomFromFileAutoCreate(String fileLoc)
	{
		return new AbstractDom(fileLoc, true);
	}
}
