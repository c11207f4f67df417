/*
 * Fixes ServletResponser's response type to HttpServletResponse.
 */
package org.dravilio.net.response;

import javax.servlet.http.HttpServletResponse;

public interface HttpServletResponser extends ServletResponser<HttpServletResponse> {
	
}
