/*
 * Runs a servlet function chosen by name. Only "getVar", matched case-insensitively, is handled:
 * it reads the request parameters scope and paraName and returns the named attribute from the
 * session or the servlet context. Any other function name returns null. An empty paraName or an
 * unknown scope returns an error string instead of throwing, so callers get a result either way.
 */
package melveTra.dravilio.lang;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.dravilio.net.request.RequestPlayer;
import org.dravilio.net.servlet.DravilioHttpServletObject;

public class DravilioFunctionProcessor implements Cloneable, Serializable
{
  private static final long serialVersionUID = 1906901883812944354L;
  
	public final static Object ServletFunProcess(String dravilioFun, HttpServletRequest request, HttpServletResponse response, DravilioHttpServletObject servlet)
	{
		Object rv = null;
		
		if(dravilioFun.equalsIgnoreCase("getVar"))
		{
			String scope = RequestPlayer.Parameter.getString(request, "scope");
			String paraName = RequestPlayer.Parameter.getString(request, "paraName");
			
			if(paraName.length()==0)
			{
				rv = "paraName error!";
			}
			else
			{
				if(scope.equalsIgnoreCase("session"))
				{
					// getSession() creates a session when none exists, so reading a session
					// variable can start one; an attribute that is not set yields null.
					rv = request.getSession().getAttribute(paraName);
			  } else if (scope.equalsIgnoreCase("application"))
			  {
				  rv = servlet.getServletContext().getAttribute(paraName);
			  } else {
				  rv = "scope error!";
				}
			}
		}
		
		return rv;
	}

}
