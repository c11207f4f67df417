/*
 * Extends NetTool and publishes one shared instance of the imported Attribute type as a constant.
 */
package org.dravilio.net.session;

import org.dravilio.net.NetTool;

import melveTra.dravilio.net.session.SessionPlayer.Attribute;

public class SessionPlayer extends NetTool {

	private static final long serialVersionUID = 8338093913189945580L;
	public static final Attribute Attribute=new Attribute();

}
