/*
 * Formats the names and values of a request's parameters, a request's attributes, or a session's
 * attributes as "name=value" entries, each followed by a separator. showInput combines all three
 * into one report and sends it through println. The three formatters share the same rules: a css
 * array styles names and values with span tags, HTML output escapes names and values first, and
 * any error while listing is printed while the text gathered so far is returned. The null checks
 * on request and session run before the try, so those exceptions reach the caller.
 */
package melveTra.dravilio.util.dev.debug.DebuggerManager;

import java.io.IOException;
import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import elreren.lang.Const;
import elreren.lang.StringPlayer;

public class NetDebugger extends Debugger {

    /**
     * 此方法用于Debugger内部及子类中调用，不对外开放
     * 
     */
    NetDebugger() {
    }

    /**
     * 以"\n"分隔格式化输出request中的attributes的参数名及参数值
     * 
     * @param request
     * @return
     */
    public final String showRequestAttributes(HttpServletRequest request) {
        return showRequestAttributes(request, Const.Separator.Line, null);
    }

    /**
     * 以HTML的"<br />"分隔格式化输出request中的attributes的参数名及参数值
     * 
     * @param request
     * @return
     */
    public final String showRequestAttributesHTML(HttpServletRequest request) {
        // A separator of exactly "<br />" is what turns on escaping here, since css is null.
        return showRequestAttributes(request, "<br />", null);
    }

    /**
     * 以separator分隔格式化输出request中的attributes的参数名及参数值
     * 
     * @param request
     * @return
     */
    public final String showRequestAttributes(HttpServletRequest request, String separator, String[] css) {
        if (request == null) throw new IllegalArgumentException("request参数不能为空");
        StringBuilder s = new StringBuilder();
        try {
            String css_n = null, css_v = null;
            // css[0] styles names and css[1] styles values; each is trimmed with null as the
            // fallback, and an array of length one leaves values unstyled.
            if (css != null && css.length > 0) {
                css_n = StringPlayer.Transformer.trim(css[0], null);
                // For names, "default" in any case means red bold; for values it means an empty
                // style, so values are still wrapped in a span with style="".
                if (css_n != null && css_n.equalsIgnoreCase("default")) {
                    css_n = "color:red;font-weight:bold;";
                }
                if (css.length > 1) {
                    css_v = StringPlayer.Transformer.trim(css[1], null);
                }
                if (css_v != null && css_v.equalsIgnoreCase("default")) {
                    css_v = "";
                }
            }
            // Any css array, even an empty one, turns on escaping, and so does a separator of
            // exactly "<br />".
            boolean html = css != null || "<br />".equals(separator);
            Enumeration<?> enu = request.getAttributeNames();
            while (enu.hasMoreElements()) {
                String n = (String) enu.nextElement();
                Object v = request.getAttribute(n);
                if (html) {
                    // Escaping comes before the span wrapping, so the spans remain real markup
                    // while names and values show as text; v becomes a String here.
                    n = escapeHtml(n);
                    if (v != null) v = escapeHtml(v);
                }
                if (css_n != null) n = "<span style=\"" + css_n + "\">" + n + "</span>";
                if (css_v != null && v != null) v = "<span style=\"" + css_v + "\">" + v + "</span>";
                // With css {"default","default"} and separator ", ", attribute a="<b>" becomes
                // <span style="color:red;font-weight:bold;">a</span>=<span
                // style="">&lt;b&gt;</span>, ; a null value prints as a=null.
                if (v == null) {
                    s.append(n + "=null" + separator);
                } else {
                    s.append(n + "=" + v.toString() + separator);
                }
            }
        } catch (Exception e) {
            // Errors such as a non-String name are only printed, and the entries built so far are
            // still returned.
            e.printStackTrace();
        }
        return s.toString();
    }

    /**
     * 【重要工具方法】以"\n"分隔格式化输出request中传过来的parameters的参数名及参数值
     * 
     * @param request
     * @return
     */
    public final String showRequestParameters(HttpServletRequest request) {
        return showRequestParameters(request, Const.Separator.Line, null);
    }

    /**
     * 【重要工具方法】以HTML的"<br />"分隔格式化输出request中传过来的parameters的参数名及参数值
     * 
     * @param request
     * @return
     */
    public final String showRequestParametersHTML(HttpServletRequest request) {
        // The "<br />" separator alone switches on escaping, with no spans, because css is null.
        return showRequestParameters(request, "<br />", null);
    }

    /**
     * 【重要工具方法】以separator分隔格式化输出request中传过来的parameters的参数名及参数值
     * 
     * @param request
     * @return
     */
    public final String showRequestParameters(HttpServletRequest request, String separator, String[] css) {
        if (request == null) throw new IllegalArgumentException("request参数不能为空");
        StringBuilder s = new StringBuilder();
        try {
            String css_n = null, css_v = null;
            // Styling and escaping follow the same rules as showRequestAttributes.
            if (css != null && css.length > 0) {
                css_n = StringPlayer.Transformer.trim(css[0], null);
                if (css_n != null && css_n.equalsIgnoreCase("default")) {
                    css_n = "color:red;font-weight:bold;";
                }
                if (css.length > 1) {
                    css_v = StringPlayer.Transformer.trim(css[1], null);
                }
                if (css_v != null && css_v.equalsIgnoreCase("default")) {
                    css_v = "";
                }
            }
            boolean html = css != null || "<br />".equals(separator);
            Enumeration<?> enu = request.getParameterNames();
            while (enu.hasMoreElements()) {
                String n = (String) enu.nextElement();
                // getParameter returns only the first value of a multi-valued parameter, so the
                // rest are not shown.
                Object v = request.getParameter(n);
                if (html) {
                    n = escapeHtml(n);
                    if (v != null) v = escapeHtml(v);
                }
                if (css_n != null) n = "<span style=\"" + css_n + "\">" + n + "</span>";
                if (css_v != null && v != null) v = "<span style=\"" + css_v + "\">" + v + "</span>";
                if (v == null) {
                    s.append(n + "=null" + separator);
                } else {
                    s.append(n + "=" + v.toString() + separator);
                }
            }
        } catch (Exception e) {
            // A failure partway through keeps the entries already appended.
            e.printStackTrace();
        }
        return s.toString();
    }

    /**
     * 以"\n"分隔格式化输出session中的attributes的参数名及参数值
     * 
     * @param request
     * @return
     */
    public final String showSessions(HttpServletRequest request) {
        // getSession(false) returns null when no session exists, and the call then fails with the
        // IllegalArgumentException from showSessions(HttpSession).
        return showSessions(request.getSession(false));
    }

    /**
     * 以HTML的"<br />"分隔格式化输出session中的attributes的参数名及参数值
     * 
     * @param request
     * @return
     */
    public final String showSessionsHTML(HttpServletRequest request) {
        // Without an existing session, this throws IllegalArgumentException rather than creating a
        // session.
        return showSessionsHTML(request.getSession(false));
    }

    /**
     * 以"\n"分隔格式化输出session中的attributes的参数名及参数值
     * 
     * @param session
     * @return
     */
    public final String showSessions(HttpSession session) {
        return showSessions(session, Const.Separator.Line, null);
    }

    /**
     * 以HTML的"<br />"分隔格式化输出session中的attributes的参数名及参数值
     * 
     * @param session
     * @return
     */
    public final String showSessionsHTML(HttpSession session) {
        return showSessions(session, "<br />", null);
    }

    /**
     * 以separator分隔格式化输出session中的attributes的参数名及参数值
     * 
     * @param session
     * @return
     */
    public final String showSessions(HttpSession session, String separator, String[] css) {
        if (session == null) throw new IllegalArgumentException("session参数不能为空");
        StringBuilder s = new StringBuilder();
        try {
            String css_n = null, css_v = null;
            // The css array is handled exactly as in the request methods.
            if (css != null && css.length > 0) {
                css_n = StringPlayer.Transformer.trim(css[0], null);
                if (css_n != null && css_n.equalsIgnoreCase("default")) {
                    css_n = "color:red;font-weight:bold;";
                }
                if (css.length > 1) {
                    css_v = StringPlayer.Transformer.trim(css[1], null);
                }
                if (css_v != null && css_v.equalsIgnoreCase("default")) {
                    css_v = "";
                }
            }
            boolean html = css != null || "<br />".equals(separator);
            // Attributes are listed in the order the session's enumeration returns them.
            Enumeration<?> enu = session.getAttributeNames();
            while (enu.hasMoreElements()) {
                String n = (String) enu.nextElement();
                Object v = session.getAttribute(n);
                if (html) {
                    n = escapeHtml(n);
                    if (v != null) v = escapeHtml(v);
                }
                if (css_n != null) n = "<span style=\"" + css_n + "\">" + n + "</span>";
                if (css_v != null && v != null) v = "<span style=\"" + css_v + "\">" + v + "</span>";
                if (v == null) {
                    s.append(n + "=null" + separator);
                } else {
                    s.append(n + "=" + v.toString() + separator);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s.toString();
    }

    /**
     * 显示Request及Session中所有的参数，参数名将使用红色粗体输出, 使用控制台输出结果
     * 
     * @param request
     */
    public final void showInput(HttpServletRequest request) {
        // System.out is a PrintStream, so needHTML returns true and this console report uses "<br
        // />" separators.
        this.showInput(request, System.out);
    }

    /**
     * 显示Request及Session中所有的参数，参数名将使用红色粗体输出, 结果输出到out
     * 
     * @param request
     * @param out
     */
    public final void showInput(HttpServletRequest request, Object out) {
        // needHTML decides only the separators between sections; the section bodies always use ",
        // " and default css, so they contain escaped text and span markup even on the console.
        boolean isHTML = this.needHTML(out);
        String separator = isHTML ? "<br />" : Const.Separator.Line;
        StringBuilder s = new StringBuilder();
        // genLine adds no line break, so the first heading follows the title bar directly.
        s.append(this.genLine(NetDebugger.class.getName() + ".showInput()", '-'));
        s.append("☆Request.Parameters:" + separator);
        s.append(this.showRequestParameters(request, ", ", new String[] { "default", "default" }));
        s.append(separator);
        s.append("☆Request.Attributes:" + separator);
        s.append(this.showRequestAttributes(request, ", ", new String[] { "default", "default" }));
        s.append(separator);
        // The session part shows only when the request has a session.
        HttpSession session = request.getSession(false);
        // getSession(false) never creates a session, so building this report does not start one.
        if (session != null) {
            s.append("☆Session.Attributes:" + separator);
            s.append(this.showSessions(session, ", ", new String[] { "default", "default" }));
            s.append(separator);
        }
        s.append(this.genLine("show input over", '-'));
        // A write failure from println is printed rather than passed to the caller.
        try {
            this.println(s.toString(), out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Escapes the five HTML-special characters; for example, "a<b" becomes "a&lt;b". A null value
     * becomes "null".
     */
    private static String escapeHtml(Object value) {
        String str = String.valueOf(value);
        StringBuilder sb = new StringBuilder(str.length());
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // Characters are replaced in a single pass, so the '&' of an added entity is never
            // escaped again.
            switch (c) {
            case '&': sb.append("&amp;"); break;
            case '<': sb.append("&lt;"); break;
            case '>': sb.append("&gt;"); break;
            case '"': sb.append("&quot;"); break;
            case '\'': sb.append("&#39;"); break;
            default: sb.append(c);
            }
        }
        return sb.toString();
    }

}
