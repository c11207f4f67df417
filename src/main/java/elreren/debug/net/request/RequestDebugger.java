/*
 * Dumps an HTTP servlet request to standard error for debugging. show first builds a header
 * containing a banner with the debugger name, the current time, the caller's class name, the
 * request method, the local port and the URI. It then builds a second block listing every request
 * parameter and attribute as name=value pairs. Both blocks are printed, followed by a line
 * separator.
 */
package elreren.debug.net.request;

import java.io.IOException;
import java.io.PrintStream;
import java.io.Writer;
import java.util.Calendar;
import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;

import elreren.debug.BaseDebugger;

/**
 * 显示调试信息管理类
 **/
public class RequestDebugger extends BaseDebugger {
	/**
	 * 建立显示调试信息管理类
	 */
	public RequestDebugger() {
	}

	public final static String DebuggerName = "Request";

	/**
	 * 将调试信息显示
	 * 
	 * @param caller
	 *            调用者对象，输出其类名
	 * @param request
	 *            要显示的请求
	 */
	public static final void show(
			Object caller,
			HttpServletRequest request) {
		StringBuilder actionVisitInfo = new StringBuilder();
		// The second builder collects the parameter and attribute listing, and it is printed after
		// the header.
		StringBuilder actionVisitInfo2 = new StringBuilder();
		actionVisitInfo.append(Enter).append(DebugInfoTitle1).append(DebuggerName).append(DebugInfoTitle2);
		actionVisitInfo.append(Enter).append(Calendar.getInstance().getTime()).append(By).append(caller.getClass().getName());
		actionVisitInfo.append(Enter).append(request.getMethod()).append(':').append(request.getLocalPort()).append(' ').append(request.getRequestURI());
		@SuppressWarnings("unchecked")
		Enumeration<String> paraNames = request.getParameterNames();
		int i = 0;

		actionVisitInfo2.append(Enter).append("Parameters:{");
		while (paraNames.hasMoreElements()) {
			// i counts the entries written so far, so a comma goes before every entry except the
			// first.
			if (i++ > 0) actionVisitInfo2.append(',');
			String name = paraNames.nextElement();
			String[] values = request.getParameterValues(name);
			actionVisitInfo2.append(name).append('=');
			// A null or empty value array prints as null, a single value prints bare, and several
			// values print in brackets; e.g. a request with a=1&a=2 gives a=[1,2].
			if (values == null || values.length == 0) actionVisitInfo2.append("null");
			else if (values.length == 1) {
				actionVisitInfo2.append(values[0]);
			} else {
				actionVisitInfo2.append('[');
				for (int j = 0; j < values.length; j++) {
					if (j > 0) actionVisitInfo2.append(',');
					actionVisitInfo2.append(values[j]);
				}
				actionVisitInfo2.append(']');
			}
		}
		actionVisitInfo2.append('}');

		@SuppressWarnings("unchecked")
		Enumeration<String> attrNames = request.getAttributeNames();
		// The counter is reset so the attribute list also starts without a leading comma.
		i = 0;
		actionVisitInfo2.append(Enter).append("Attributes:{");
		while (attrNames.hasMoreElements()) {
			if (i++ > 0) actionVisitInfo2.append(',');
			String name = attrNames.nextElement();
			Object value = request.getAttribute(name);
			actionVisitInfo2.append(name).append('=').append(value);
		}
		actionVisitInfo2.append('}');
		Writer out1 = null;
		PrintStream out2 = null;
		try {
			out2 = System.err;
			out2.print(actionVisitInfo.toString());
			out2 = System.err;
			out2.print(actionVisitInfo2.toString());
			if (out1 != null) {
				out1.write(Enter);
				out1.flush();
			}
			if (out2 != null) {
				// Ends the dump with a line separator so the next output starts on a fresh line.
				out2.print(Enter);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (out1 != null) out1.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
