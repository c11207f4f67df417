package com.dratatra.common.data.container;

import com.dratatra.common.melveTra.data.container.dom.AbstractDom;

public class DomFactory
{
	public static Dom createDom(String domString)
	{
		Dom rv = new AbstractDom(domString);
		
		return rv;
	}
	
	public static Dom createDomFromFile(String fileLoc)
	{
		// Same constructor as the auto-create variant below; only the false flag differs.
		Dom rv = new AbstractDom(fileLoc, false);
		
		return rv;
	}
	
	public static Dom createDomFromFileAutoCreate(String fileLoc)
	{
		Dom rv = new AbstractDom(fileLoc, true);
		
		return rv;
	}
}
