/*
 * Static helpers that return fragments of page markup as strings: meta tags that turn off caching,
 * a content-type meta tag, stylesheet and script include tags, and a JavaScript array literal of
 * characters for file-name checks.
 */
package org.dravilio.ui.jsp;

import elreren.lang.Const;
import elreren.lang.StringPlayer;

public class CommonUtils {
    public static final String genNoCacheCode() {
        StringBuilder html = new StringBuilder();
        html.append("<meta http-equiv=\"pragma\" content=\"no-cache\">\n");
        html.append("<meta http-equiv=\"Cache-Control\" content=\"no-cache\">\n");
        html.append("<meta http-equiv=\"expires\" content=\"0\">");
        
        return html.toString();
    }
    
    public static final String genContentTypeCode() {
    	return genContentTypeCode(null);
    }
    
    public static final String genContentTypeCode(String charSet) {
    	// The no-argument overload passes null here, and trim gets GBK as its second argument, so
    	// the charset written for a missing value comes from that call.
    	charSet = StringPlayer.Transformer.trim(charSet, "GBK");
    	
    	return new StringBuilder("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=")
    			.append(charSet)
    			.append("\">").toString();
    }

    public static final String genIncludeCssCode(String... url) {
    	// A null or empty url list returns an empty string before join3 is ever called.
    	if(url == null || url.length == 0) return "";
    	
        return StringPlayer.Transformer.join3(Const.Separator.Line, 
        		"<link rel=\"stylesheet\" href=\"", 
        		"\" type=\"text/css\" />", 
        		url);
    }

    public static final String genIncludeJsCode(String... url) {
    	if(url == null || url.length == 0) return "";
    	
        return StringPlayer.Transformer.join3(Const.Separator.Line, 
        		"<script language=\"JavaScript\" type=\"text/javascript\" src=\"", 
        		"\"></script>", 
        		url);
    }
    
    public static final String genNotAllowedFileNameCharsJsCode(String varName) {
    	// varName is inserted as given. The Java escapes write the first entry as '\\' in the
    	// script, which is a single backslash character in JavaScript.
    	return new StringBuilder("var ").append(varName).append(" = new Array('\\\\','/',':','*','?','<','>','|','\"',\"'\",'#');").toString();
    }
}
