/*
 * Exposes shared Parameter, InfoGetter and Header instances as static fields named after their
 * types, so calls read like HttpPlayer.Header.method().
 */
package org.dravilio.net.http;

import melveTra.dravilio.net.http.HttpPlayer.Header;
import melveTra.dravilio.net.http.HttpPlayer.InfoGetter;
import melveTra.dravilio.net.http.HttpPlayer.Parameter;

public class HttpPlayer
{
	public static final Parameter Parameter = new Parameter();
	public static final InfoGetter InfoGetter = new InfoGetter();
	public static final Header Header = new Header();
}
