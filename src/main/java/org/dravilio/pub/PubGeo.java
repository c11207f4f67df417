package org.dravilio.pub;

/**
 * These empty subclasses re-export the melveTra PubGeo types under this package.
 */
public class PubGeo {
	
	public static class Names extends melveTra.dravilio.pub.PubGeo.Names{

	}
	

	public static class Divisions extends melveTra.dravilio.pub.PubGeo.Divisions{
		
	}

	public static class Bounds extends melveTra.dravilio.pub.PubGeo.Bounds{
		
	}

}
