/*
 * Renders HTTP request parameters, or caller-supplied name/value pairs, as HTML input tags or as
 * an ampersand-joined URL query string, and can also copy pairs into request attributes. Overloads
 * taking a delimited String, Enumeration, array, Collection or Iterator of names narrow down to a
 * few worker methods: a String is split into a StringTokenizer, a Collection becomes its iterator,
 * and URL overloads gather names into a list first. Each worker walks names in arrival order,
 * skips names left empty by transBlank, and escapes or URL-encodes names and values before
 * appending them. The class holds no fields.
 */
package melveTra.dravilio.net.request.RequestPlayer;

import com.dratatra.common.data.player.ListPlayer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import elreren.lang.StringPlayer;

/**
 * No method reads or writes instance state; every result depends only on the arguments and the
 * request.
 */
public class Transfer
{
    /**
     * With three arguments the call resolves to the overload taking only a type and css, which
     * walks every name from request.getParameterNames().
     */
    public final String transferParametersAsForm(HttpServletRequest request)
    {
        return transferParametersAsInput(request, "hidden", null);
    }

    //'目的：把所有参数以隐藏<form>域提交, 参数值为(…)
    public final String transferParametersAsForm(HttpServletRequest request,
            String paraNames)
    {
        return transferParametersAsInput(request, "hidden", null, paraNames);
    }

    //'目的：把所有参数以隐藏<form>域提交, 参数值为(…)
    public final String transferParametersAsForm(HttpServletRequest request,
            Enumeration<?> paraNames)
    {
        return transferParametersAsInput(request, "hidden", null, paraNames);
    }

    //'目的：把所有参数以隐藏<form>域提交, 参数值为(…)
    public final String transferParametersAsForm(HttpServletRequest request,
            Object ... paraNames)
    {
        // An Object[] matches the varargs overload directly, so the array is handed on as is.
        return transferParametersAsInput(request, "hidden", null, paraNames);
    }

    //'目的：把所有参数以隐藏<form>域提交, 参数值为(…)
    public final String transferParametersAsForm(HttpServletRequest request,
            Collection<?> paraNames)
    {
        return transferParametersAsInput(request, "hidden", null, paraNames);
    }

    //'目的：把所有参数以隐藏<form>域提交, 参数值为(…)
    public final String transferParametersAsForm(HttpServletRequest request,
            Iterator<?> paraNames)
    {
        return transferParametersAsInput(request, "hidden", null, paraNames);
    }

    //'目的：把所有参数以<input>域提交, 参数值为原值
    public final String transferParametersAsInput(HttpServletRequest request,
            String inputType,
            String css)
    {
        // Without a name list, names come from the request in the order getParameterNames yields
        // them.
        return transferParametersAsInput(request, inputType, css,
                request.getParameterNames());
    }

    //'目的：把所有参数以<input>域提交, 参数值为原值
    public final String transferParametersAsInput(HttpServletRequest request,
            String inputType,
            String css,
            String paraNames)
    {
        // Names may be separated by any run of whitespace, semicolons, commas or ampersands, so
        // "a, b;c&d" yields a, b, c and d; an empty or all-delimiter string yields no tags.
        StringTokenizer names = new StringTokenizer(paraNames, " \t\n\r\f;,&");
        return transferParametersAsInput(request, inputType, css, names);
    }

    //'目的：把所有参数以<input>域提交, 参数值为原值
    public final String transferParametersAsInput(HttpServletRequest request,
            String inputType,
            String css,
            Enumeration<?> paraNames)
    {
    	inputType = StringPlayer.Transformer.trim(inputType, "input").toLowerCase();
    	// Only types that inList finds in "input;hidden" are kept; any other value, such as "text"
    	// or "checkbox", is replaced by "input".
    	inputType = (ListPlayer.inList(inputType, "input;hidden") > -1 ? inputType : "input");
    	css = StringPlayer.Transformer.trim(css);
    	// A non-empty css string becomes an inline style attribute with its leading space, so
    	// "color:red" adds style="color:red"; an empty one adds nothing.
    	css = (css.length() > 0 ? " style=\"" + css + "\"" : "");
    	StringBuffer rv = new StringBuffer();
    	while (paraNames.hasMoreElements())
    	{
    		// Appending "" turns any element into text, so a null element becomes "null"; names
    		// left empty after transBlank produce no tag.
    		String n = StringPlayer.Blank.transBlank(paraNames.nextElement() + "");
    		if (n.length() == 0) continue;
    		// getParameter gives only the first value of a multi-valued parameter, and null for a
    		// name the request lacks, which transNull handles before escaping.
    		String v = StringPlayer.Blank.transNull(request.getParameter(n));
    		// Name and value are escaped and the id is the name prefixed with RPT_, so parameter q
    		// with value a"b gives <input type="hidden" id="RPT_q" name="q" value="a&quot;b">.
    		rv.append("<input type=\"")
    			.append(inputType)
    			.append("\" id=\"RPT_").append(escapeHtml(n))
    			.append("\" name=\"")
    			.append(escapeHtml(n))
    			.append("\"")
    			.append(css)
    			.append(" value=\"")
    			.append(escapeHtml(v))
    			.append("\">");
    	}
    	return rv.toString();
    }

    //'目的：把所有参数以<input>域提交, 参数值为原值
    public final String transferParametersAsInput(HttpServletRequest request,
            String inputType,
            String css,
            Object ... paraNames)
    {
    	inputType = StringPlayer.Transformer.trim(inputType, "input").toLowerCase();
    	inputType = (ListPlayer.inList(inputType, "input;hidden") > -1 ? inputType : "input");
    	css = StringPlayer.Transformer.trim(css);
    	css = (css.length() > 0 ? " style=\"" + css + "\"" : "");
    	StringBuffer rv = new StringBuffer();
    	// This loop repeats the Enumeration worker for an array; the tag format appears in all
    	// three parameter workers and must be changed in each to keep output identical.
    	for (int i = 0; i < paraNames.length; i++)
    	{
    		String n = StringPlayer.Blank.transBlank(paraNames[i] + "");
    		if (n.length() == 0) continue;
    		String v = StringPlayer.Blank.transNull(request.getParameter(n));
    		rv.append("<input type=\"")
    			.append(inputType)
    			.append("\" id=\"RPT_").append(escapeHtml(n))
    			.append("\" name=\"")
    			.append(escapeHtml(n))
    			.append("\"")
    			.append(css)
    			.append(" value=\"")
    			.append(escapeHtml(v))
    			.append("\">");
    	}
    	return rv.toString();
    }

    //'目的：把所有参数以<input>域提交, 参数值为原值
    public final String transferParametersAsInput(HttpServletRequest request,
            String inputType,
            String css,
            Collection<?> paraNames)
    {
        // Delegates to the Iterator worker, so tags follow the collection's iteration order.
        return transferParametersAsInput(request, inputType, css,
                paraNames.iterator());
    }

    //'目的：把所有参数以<input>域提交, 参数值为原值
    public final String transferParametersAsInput(HttpServletRequest request,
            String inputType,
            String css,
            Iterator<?> paraNames)
    {
    	inputType = StringPlayer.Transformer.trim(inputType, "input").toLowerCase();
    	inputType = (ListPlayer.inList(inputType, "input;hidden") > -1 ? inputType : "input");
    	css = StringPlayer.Transformer.trim(css);
    	css = (css.length() > 0 ? " style=\"" + css + "\"" : "");
    	StringBuffer rv = new StringBuffer();
    	// The iterator is consumed here and cannot be reused by the caller afterwards.
    	while (paraNames.hasNext())
    	{
    		String n = StringPlayer.Blank.transBlank(paraNames.next() + "");
    		if (n.length() == 0) continue;
    		String v = StringPlayer.Blank.transNull(request.getParameter(n));
    		rv.append("<input type=\"")
    			.append(inputType)
    			.append("\" id=\"RPT_").append(escapeHtml(n))
    			.append("\" name=\"")
    			.append(escapeHtml(n))
    			.append("\"")
    			.append(css)
    			.append(" value=\"")
    			.append(escapeHtml(v))
    			.append("\">");
    	}
    	return rv.toString();
    }

    // Escapes request-supplied text for use inside an HTML attribute value
    private static String escapeHtml(String s)
    {
    	if (s == null) return null;
    	StringBuilder sb = new StringBuilder(s.length());
    	// Each character is examined once, so text already holding an entity is escaped again:
    	// "&amp;" becomes "&amp;amp;". Both quote kinds are covered, so the result fits in a
    	// single- or double-quoted attribute; other characters, including non-ASCII ones, pass
    	// through unchanged.
    	for (int i = 0; i < s.length(); i++)
    	{
    		char c = s.charAt(i);
    		switch (c)
    		{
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

    //'目的：把所有参数以<a>域提交(?n1=v1&n2=v..), 参数值为原值
    public final String transferParametersAsUrl(HttpServletRequest request)
    {
        // The result has no leading "?", so the caller adds it when building a link.
        return transferParametersAsUrl(request, request.getParameterNames());
    }

    //'目的：把所有参数以<a>域提交(?n1=v1&n2=v..), 参数值为原值
    public final String transferParametersAsUrl(HttpServletRequest request,
            String paraNames)
    {
        // Same delimiter set as the input methods: "a b" and "a;b" both name a and b.
        StringTokenizer names = new StringTokenizer(paraNames, " \t\n\r\f;,&");
        return transferParametersAsUrl(request, names);
    }

    //'目的：把所有参数以<a>域提交(?n1=v1&n2=v..), 参数值为原值
    public final String transferParametersAsUrl(HttpServletRequest request,
            Enumeration<?> paraNames)
    {
        // Draining into a list makes the call below resolve to the Collection overload and then to
        // the Iterator worker.
        List<Object> names = new ArrayList<Object>();
        while (paraNames.hasMoreElements())
        {
        	names.add(paraNames.nextElement());
        }
        return transferParametersAsUrl(request, names);
    }

    //'目的：把所有参数以<a>域提交(?n1=v1&n2=v..), 参数值为原值
    public final String transferParametersAsUrl(HttpServletRequest request,
            Object ... paraNames)
    {
        // Copying into a list routes the array through the Collection overload instead of back
        // into this varargs method.
        List<Object> names = new ArrayList<Object>();
        for (int i = 0; i < paraNames.length; i++)
        {
        	names.add(paraNames[i]);
        }
        return transferParametersAsUrl(request, names);
    }

    //'目的：把所有参数以<a>域提交(?n1=v1&n2=v..), 参数值为原值
    public final String transferParametersAsUrl(HttpServletRequest request,
            Collection<?> paraNames)
    {
        return transferParametersAsUrl(request, paraNames.iterator());
    }

    //'目的：把所有参数以<a>域提交(?n1=v1&n2=v..), 参数值为原值
    public final String transferParametersAsUrl(HttpServletRequest request,
            Iterator<?> paraNames)
    {
        // Names and values are encoded with the request's declared character encoding, falling
        // back to UTF-8 when it is null or empty.
        String enc = request.getCharacterEncoding();
        if (enc == null || enc.length() == 0) enc = "UTF-8";
        StringBuffer rv = new StringBuffer();
        while (paraNames.hasNext())
        {
        	String n = StringPlayer.Blank.transBlank(paraNames.next() + "");
        	if (n.length() == 0) continue;
        	String v = StringPlayer.Blank.transNull(request.getParameter(n));
        	// The separator goes before every pair except the first, so skipped blank names never
        	// leave a stray or doubled ampersand.
        	if (rv.length() > 0) rv.append('&');
        	// URLEncoder uses form encoding: a with value "x y" and b with "1&2" give
        	// a=x+y&b=1%262.
        	rv.append(encodeUrl(n, enc)).append('=').append(encodeUrl(v, enc));
        }
        return rv.toString();
    }

    // Encodes request-supplied text as a URL query component
    private static String encodeUrl(String s, String enc)
    {
    	try
    	{
    		// An unsupported encoding name is retried with UTF-8; every Java platform must support
    		// UTF-8, so the IllegalStateException is not expected in practice.
    		return URLEncoder.encode(s, enc);
    	}
    	catch (UnsupportedEncodingException e)
    	{
    		try
    		{
    			return URLEncoder.encode(s, "UTF-8");
    		}
    		catch (UnsupportedEncodingException ex)
    		{
    			throw new IllegalStateException(ex);
    		}
    	}
    }

    //'目的：除指定参数外, 把当前所有参数以<a>域提交(?n1=v1&n2=v..)
    public final String transferParametersAsUrlExcept(HttpServletRequest request,
            String exceptParaNames)
    {
        // The string lists names to leave out, split on the same delimiters as elsewhere.
        StringTokenizer enames = new StringTokenizer(exceptParaNames, " \t\n\r\f;,&");
        return transferParametersAsUrlExcept(request, enames);
    }

    //'目的：除指定参数外, 把当前所有参数以<a>域提交(?n1=v1&n2=v..)
    public final String transferParametersAsUrlExcept(HttpServletRequest request,
            Enumeration<?> exceptParaNames)
    {
        List<Object> enames = new ArrayList<Object>();
        while (exceptParaNames.hasMoreElements())
        {
        	enames.add(exceptParaNames.nextElement());
        }
        return transferParametersAsUrlExcept(request, enames);
    }

    //'目的：除指定参数外, 把当前所有参数以<a>域提交(?n1=v1&n2=v..)
    public final String transferParametersAsUrlExcept(HttpServletRequest request,
            Object ... exceptParaNames)
    {
        List<Object> enames = new ArrayList<Object>();
        for (int i = 0; i < exceptParaNames.length; i++)
        	enames.add(exceptParaNames[i]);
        	
        return transferParametersAsUrlExcept(request, enames);
    }

    //'目的：除指定参数外, 把当前所有参数以<a>域提交(?n1=v1&n2=v..)
    public final String transferParametersAsUrlExcept(HttpServletRequest request,
            Collection<?> exceptParaNames)
    {
        return transferParametersAsUrlExcept(request, exceptParaNames.iterator());
    }

    //'目的：除指定参数外, 把当前所有参数以<a>域提交(?n1=v1&n2=v..)
    public final String transferParametersAsUrlExcept(HttpServletRequest request,
            Iterator<?> exceptParaNames)
    {
        // Exclusions are gathered into a list so each request name can be checked with contains.
        List<Object> enames = new ArrayList<Object>();
        while (exceptParaNames.hasNext())
        	enames.add(exceptParaNames.next());
        
        List<Object> names = new ArrayList<Object>();	
        for (Enumeration<?> allnames=request.getParameterNames(); allnames.hasMoreElements(); )
        {
        	String name = allnames.nextElement() + "";
        	// Matching is exact String equality: it is case-sensitive and excluded names are not
        	// trimmed or passed through transBlank, so " a" does not exclude a, and a non-String
        	// exclusion never matches.
        	if (!enames.contains(name))
        	{
        		names.add(name);
        	}
        }
        // Remaining names keep the request's own order; excluding every parameter yields an empty
        // string.
        return transferParametersAsUrl(request, names);
    }

    //'目的：把所有变量以隐藏<form>域提交, 参数值为(…)
    public final String transferVariablesAsForm(String variableNames,
            Object ... variables)
    {
        // Variable methods take values from the varargs array instead of the request, paired with
        // names by position.
        return transferVariablesAsInput(variableNames, "hidden", null, variables);
    }

    //'目的：把所有变量以隐藏<form>域提交, 参数值为(…)
    public final String transferVariablesAsForm(Enumeration<?> variableNames,
            Object ... variables)
    {
        return transferVariablesAsInput(variableNames, "hidden", null, variables);
    }

    //'目的：把所有变量以隐藏<form>域提交, 参数值为(…)
    public final String transferVariablesAsForm(Object[] variableNames,
            Object ... variables)
    {
        return transferVariablesAsInput(variableNames, "hidden", null, variables);
    }

    //'目的：把所有变量以<input>域提交, 参数值为原值
    public final String transferVariablesAsInput(String variableNames,
            String inputType,
            String css,
            Object ... variables)
    {
        // Tokens pair with variables in order, so "x,y" with values 1 and 2 gives x=1 and y=2.
        StringTokenizer names = new StringTokenizer(variableNames, " \t\n\r\f;,&");
        return transferVariablesAsInput(names, inputType, css, variables);
    }

    //'目的：把所有变量以<input>域提交, 参数值为原值
    public final String transferVariablesAsInput(Enumeration<?> variableNames,
            String inputType,
            String css,
            Object ... variables)
    {
    	inputType = StringPlayer.Transformer.trim(inputType, "input").toLowerCase();
    	inputType = (ListPlayer.inList(inputType, "input;hidden") > -1 ? inputType : "input");
    	css = StringPlayer.Transformer.trim(css);
    	css = (css.length() > 0 ? " style=\"" + css + "\"" : "");
    	String rv = "";
    	// i advances only when a non-blank name consumes a value, so blank tokens do not shift the
    	// pairing.
    	int i = 0;
    	while (variableNames.hasMoreElements())
    	{
    		String n = StringPlayer.Blank.transBlank(variableNames.nextElement() + "");
    		if (n.length() == 0) continue;
    		// Fewer values than non-blank names throws IllegalArgumentException; surplus values
    		// are ignored.
    		if (variables.length <= i) throw new IllegalArgumentException("变量数量不能少于变量名数量");
    		// The value becomes text by concatenation, so a null variable becomes "null" before
    		// transNull sees it; ids here use the VT_ prefix.
    		String v = StringPlayer.Blank.transNull(variables[i++] + "");
    		rv = rv + "<input type=\"" + inputType + "\" id=\"VT_" + escapeHtml(n) + "\" name=\"" + escapeHtml(n) + "\"" + css + " value=\"" + escapeHtml(v) + "\">";
    	}
    	return rv;
    }

    //'目的：把所有变量以<input>域提交, 参数值为原值
    public final String transferVariablesAsInput(Object[] variableNames,
            String inputType,
            String css,
            Object ... variables)
    {
    	inputType = StringPlayer.Transformer.trim(inputType, "input").toLowerCase();
    	inputType = (ListPlayer.inList(inputType, "input;hidden") > -1 ? inputType : "input");
    	css = StringPlayer.Transformer.trim(css);
    	css = (css.length() > 0 ? " style=\"" + css + "\"" : "");
    	String rv = "";
    	// Here i indexes names and values together, so names {"a","","c"} pair with variables[0]
    	// and variables[2], unlike the Enumeration version where c would take variables[1].
    	for (int i=0; i<variableNames.length; i++)
    	{
    		String n = StringPlayer.Blank.transBlank(variableNames[i] + "");
    		if (n.length() == 0) continue;
    		// Because the check uses the array position, names {"","b"} with one value throw even
    		// though variables[0] was never used.
    		if (variables.length <= i) throw new IllegalArgumentException("变量数量不能少于变量名数量");
    		String v = StringPlayer.Blank.transNull(variables[i] + "");
    		rv = rv + "<input type=\"" + inputType + "\" id=\"VT_" + escapeHtml(n) + "\" name=\"" + escapeHtml(n) + "\"" + css + " value=\"" + escapeHtml(v) + "\">";
    	}
    	return rv;
    }

    //'目的：把所有变量以<a>域提交(?n1=v1&n2=v..), 参数值为原值
    public final String transferVariablesAsUrl(String variableNames,
            Object ... variables)
    {
        StringTokenizer names = new StringTokenizer(variableNames, " \t\n\r\f;,&");
        return transferVariablesAsUrl(names, variables);
    }

    //'目的：把所有变量以<a>域提交(?n1=v1&n2=v..), 参数值为原值
    public final String transferVariablesAsUrl(Enumeration<?> variableNames,
            Object ... variables)
    {
    	// Variable pairs are always encoded as UTF-8, as no request is passed in to supply an
    	// encoding.
    	String rv = "";
    	int i = 0;
    	while (variableNames.hasMoreElements())
    	{
    		String n = StringPlayer.Blank.transBlank(variableNames.nextElement() + "");
    		if (n.length() == 0) continue;
    		if (variables.length <= i) throw new IllegalArgumentException("变量数量不能少于变量名数量");
    		String v = StringPlayer.Blank.transNull(variables[i++] + "");
    		if (rv.length() > 0) rv = rv + "&";
    		// Names {"x","y"} with values "1" and "é" give x=1&y=%C3%A9.
    		rv = rv + encodeUrl(n, "UTF-8") + "=" + encodeUrl(v, "UTF-8");
    	}
    	return rv;
    }

    //'目的：把所有变量以<a>域提交(?n1=v1&n2=v..), 参数值为原值
    public final String transferVariablesAsUrl(Object[] variableNames,
            Object ... variables)
    {
    	// Pairing follows the array index, as in the array input method.
    	String rv = "";
    	for (int i=0; i<variableNames.length; i++)
    	{
    		String n = StringPlayer.Blank.transBlank(variableNames[i] + "");
    		if (n.length() == 0) continue;
    		if (variables.length <= i) throw new IllegalArgumentException("变量数量不能少于变量名数量");
    		String v = StringPlayer.Blank.transNull(variables[i] + "");
    		if (rv.length() > 0) rv = rv + "&";
    		rv = rv + encodeUrl(n, "UTF-8") + "=" + encodeUrl(v, "UTF-8");
    	}
    	return rv;
    }

    //'目的：把所有变量放入request属性
    public final void  putVariablesToAttributes(HttpServletRequest request,
    		String variableNames, Object ... variables)
    {
        // Names are split on the same delimiters and paired in order with the values.
        StringTokenizer names = new StringTokenizer(variableNames, " \t\n\r\f;,&");
        putVariablesToAttributes(request, names, variables);
    }

    //'目的：把所有变量放入request属性
    public final void  putVariablesToAttributes(HttpServletRequest request,
    		Enumeration<?> variableNames, Object ... variables)
    {
        int i = 0;
        while (variableNames.hasMoreElements())
    	{
    		String n = StringPlayer.Blank.transBlank(variableNames.nextElement() + "");
    		if (n.length() == 0) continue;
    		if (variables.length <= i) throw new IllegalArgumentException("变量数量不能少于变量名数量");
    		// The object is stored unchanged, with no conversion to text; a null value reaches
    		// setAttribute, which under the servlet API acts as removing that attribute.
    		Object v = variables[i++];
    		request.setAttribute(n, v);
    	}
    }

    //'目的：把所有变量放入request属性
    public final void  putVariablesToAttributes(HttpServletRequest request, 
    		Object[] variableNames, Object ... variables)
    {
        // As in the other array methods, a blank name at index i leaves variables[i] unused, and a
        // repeated name replaces the attribute set earlier in the loop.
        for (int i=0; i<variableNames.length; i++)
    	{
    		String n = StringPlayer.Blank.transBlank(variableNames[i] + "");
    		if (n.length() == 0) continue;
    		if (variables.length <= i) throw new IllegalArgumentException("变量数量不能少于变量名数量");
    		Object v = variables[i];
    		request.setAttribute(n, v);
    	}
    }
}
