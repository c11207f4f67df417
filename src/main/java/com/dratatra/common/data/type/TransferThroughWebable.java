/*
 * A deprecated contract for objects written out as URL parameters and read back from an HTTP
 * request.
 */
package com.dratatra.common.data.type;

import javax.servlet.http.HttpServletRequest;

@Deprecated
public interface TransferThroughWebable {
	String toUrlPara();
	<T> T getFromRequest(HttpServletRequest request);
	<T> T getFromRequest(HttpServletRequest request, T returnObject );
}
