/*
 * Exposes one shared instance of each of five helper types from another package as static fields,
 * so callers write RequestPlayer.Parameter.getString(...), as EncodeRequest does.
 */
package org.dravilio.net.request;

import org.dravilio.net.NetTool;

import melveTra.dravilio.net.request.RequestPlayer.Attribute;
import melveTra.dravilio.net.request.RequestPlayer.Checker;
import melveTra.dravilio.net.request.RequestPlayer.Info;
import melveTra.dravilio.net.request.RequestPlayer.Parameter;
import melveTra.dravilio.net.request.RequestPlayer.Transfer;

public class RequestPlayer extends NetTool {

	private static final long serialVersionUID = 6213741800362755936L;
	
	public final static Info Info = new Info();
	public final static Checker Checker = new Checker();
	public final static Parameter Parameter = new Parameter();
	public final static Attribute Attribute = new Attribute();
	public final static Transfer Transfer = new Transfer();
}
