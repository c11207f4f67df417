/*
 * Wraps an HttpServletRequest so that parameters packed into one key-encoded "content" value can
 * be read as ordinary parameters. The static EncodeURL methods build such packed URLs, and
 * DecodeURL reverses them. setRequest picks the mode: for a marked request it unpacks the content
 * and appends the other parameters into decodeRequest, a string of name=value pairs joined by "&";
 * otherwise reads go straight to the wrapped request. The first clearParameter, addParameter or
 * removeParameter switches an unmarked wrapper to the string form, after which getParameter,
 * getParameterIgnoreCase, getParameterNames and containsParameter read only that string.
 */
package org.dravilio.net.request;

import com.dratatra.common.data.container.AbstractEnumeration;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import elreren.lang.StringPlayer;

public class EncodeRequest extends EntrustHttpRequest {

	private static final long serialVersionUID = 7277057381807643384L;
	private static final String seprater = "&";
	public static final String head = "Encode3C";
	private static final String content = "content";
	/**
	 * Expands to "Encode3C=y&content=3C": the marker parameter plus the start of the content
	 * value, whose leading "3C" is what DecodeURL checks for.
	 */
	private static final String head_add = head + "=y" + seprater + content + "=3C";
	/**
	 * Terminator appended by EncodeURL; DecodeURL returns "" for any content not ending with it.
	 */
	private static final String end = "*";
	
	/**
	 * Name=value pairs joined by "&"; read only while isEncodeRequest is true.
	 */
	protected String decodeRequest = "";
	/**
	 * Selects where reads come from: true means decodeRequest, false means the wrapped request.
	 */
	protected boolean isEncodeRequest = false;
	
	public EncodeRequest() {
		// A wrapper built this way throws on each guarded accessor until setRequest supplies a
		// request.
		this((HttpServletRequest)null);
	}
	
	public EncodeRequest(HttpServletRequest encodeRequest) {
		// Passes null up and lets setRequest assign the field; setRequest is final, so the
		// constructor always runs this version of it.
		super(null);
		setRequest(encodeRequest);
	}
	
	protected void finalize() throws Throwable {
		request = null;
		super.finalize();
	}
	
	/**
	 * For a wrapper this returns its own flag, which is also true after a mutator has switched it
	 * to string form even when the underlying request carries no marker; for a plain request it
	 * reads the marker parameter as a boolean.
	 */
	public static boolean isEncodeRequest(HttpServletRequest request) {
		if (request == null) { return false; }
		if (request instanceof EncodeRequest) { return ((EncodeRequest)request).isEncodeRequest; }
		return RequestPlayer.Parameter.getBoolean(request, head);
	}
	
	/**
	 * Null resets to the empty, unmarked state; another EncodeRequest has its three fields copied,
	 * so the new wrapper holds that wrapper's underlying request rather than nesting it; a plain
	 * request is inspected for the marker. Returns this for chaining.
	 */
	public final EncodeRequest setRequest(HttpServletRequest request) {
		if (request == null) {
			this.request = null;
			decodeRequest = "";
			isEncodeRequest = false;
			return this;
		}
		
		if (request instanceof EncodeRequest) {
			EncodeRequest o = (EncodeRequest)request;
			this.isEncodeRequest = o.isEncodeRequest;
			this.request = o.request;
			this.decodeRequest = o.decodeRequest;
			return this;
		}

		this.isEncodeRequest = isEncodeRequest(request);
		this.request = request;
		// Tests the field just assigned, not the static method of the same name.
		if (isEncodeRequest) {
			// Decodes the packed content first, then appends every other parameter, URL-encoded,
			// except the two marker names, matched case-insensitively. Only the first value of each
			// name is kept.
			decodeRequest = DecodeURL(RequestPlayer.Parameter.getString(request, content));
			String paraName;
			for (Enumeration<?> names = request.getParameterNames(); names.hasMoreElements(); ) {
				paraName = (String)names.nextElement();
				if (paraName.equalsIgnoreCase(head) || paraName.equalsIgnoreCase(content)) { continue; }
				
				// A separator goes in only once the string holds non-blank text, so if the content
				// decodes to "" the first extra pair starts the string; content "a=1" plus an
				// extra b=2 gives "a=1&b=2".
				if (decodeRequest.trim().length() > 0) { decodeRequest += seprater; } 
				decodeRequest += paraName + "=" + urlCode(request.getParameter(paraName), true);
			}
			return this;
		}
		
		// An unmarked request leaves decodeRequest as it was; that text is ignored while
		// isEncodeRequest is false.
		return this;
	}
	
	/**
	 * decodeRequest holds its values URL-encoded in the request's charset (UTF-8 if none), as
	 * transferParametersAsUrl writes them; values are encoded when stored and decoded when read.
	 */
	private String urlCode(String s, boolean encode) {
		if (s == null) { return null; }
		// Needs request to be non-null; every caller checks that before getting here.
		String enc = request.getCharacterEncoding() == null ? "UTF-8" : request.getCharacterEncoding();
		try { return encode ? URLEncoder.encode(s, enc) : URLDecoder.decode(s, enc); }
		catch (UnsupportedEncodingException e) { throw new IllegalStateException(e); }
	}

	/**
	 * Snapshots the parameters into decodeRequest once. The mutators below call this first so
	 * their edits never touch the wrapped request.
	 */
	protected void ChangeToEncodeRequest() {
		if (isEncodeRequest) {return;}
		isEncodeRequest = true;
		decodeRequest = RequestPlayer.Transfer.transferParametersAsUrl(request);		
	}

	public static String DecodeURL(String s) { return DecodeURL(s, null); }
	public static String DecodeURL(String s, String charsetName) {
		// Returns "" for anything shorter than 8 characters, lacking a case-insensitive "3C"
		// prefix, or lacking the "*" end.
		if (s == null || s.length() < 8 || !s.substring(0, 2).equalsIgnoreCase("3C") || !s.endsWith(end)) { return ""; }
		
		// Strips prefix and terminator, e.g. "3C3abcXYZ*" becomes "3abcXYZ".
		s = s.substring(2, s.length() - 1);
		int passlength = 0;
		// The key length is one decimal digit, so keys run from 1 to 9 characters; a non-digit
		// yields "".
		try { passlength = Integer.parseInt(String.valueOf(s.charAt(0))); }
		catch(Exception e) { return ""; }
		if (passlength <= 0 || s.length() < 1 + passlength) { return ""; }
		
		// Continuing the example, digit 3 gives key "abc" and payload "XYZ", which go to the
		// library decoder with the charset, null from the one-argument form.
		String pass = s.substring(1, 1 + passlength);
		return StringPlayer.Encoder.donghuaDecode(s.substring(1 + passlength), pass, charsetName);
	}
	
	public static String EncodeURL(String s) { return EncodeURL(s, (String)null); }
	/**
	 * Numeric keys become their decimal text: 42L becomes "42", and 2.5 becomes the
	 * three-character key "2.5".
	 */
	public static String EncodeURL(String s, long pass) { return EncodeURL(s, String.valueOf(pass)); }
	public static String EncodeURL(String s, long pass, String charsetName) { return EncodeURL(s, String.valueOf(pass), charsetName); }
	public static String EncodeURL(String s, double pass) { return EncodeURL(s, String.valueOf(pass)); }
	public static String EncodeURL(String s, double pass, String charsetName) { return EncodeURL(s, String.valueOf(pass), charsetName); }
	public static String EncodeURL(String s, String pass) { return EncodeURL(s, pass, (String)null); }
	public static String EncodeURL(String s, String pass, String charsetName) {
		s = StringPlayer.Transformer.trim(s);
		if (s.length() == 0) {
			return "";
		}
		
		// Only text after the first '?' is encoded; the part up to and including '?' is kept as it
		// is, and with no '?' the whole input is treated as the query.
		int inx = s.indexOf('?');
		String left = "";
		if (inx > -1) {
			left = s.substring(0, inx + 1);
			s = s.substring(inx + 1);
		}
		
		pass = StringPlayer.Transformer.trim(pass, "86419753");
		// Capped at 9 characters because DecodeURL reads the key length back from a single digit.
		if (pass.length() > 9) { pass = pass.substring(0, 9); }
		
		StringBuilder rv = new StringBuilder();
		// Layout is digit, key, encoded text, "*"; "list.do?a=1" with key "12" gives
		// "list.do?Encode3C=y&content=3C212", then the encoded "a=1", then "*".
		rv.append(pass.length()).append(pass);
		rv.append(StringPlayer.Encoder.donghuaEncode(s, pass, charsetName));
		rv.append(end);
		
		return left + head_add + rv;
	}
	
	public EncodeRequest clearParameter() {
		if (request == null) { throw unInitException; }
		if (!isEncodeRequest) { ChangeToEncodeRequest(); }
		
		// Drops every pair, including those just copied from the wrapped request by the switch
		// above; the wrapped request keeps its own parameters.
		decodeRequest = "";
		return this;
	}
	
	public EncodeRequest addParameter(String paraName, boolean paraValue) {
		// Values become text by string concatenation: true as "true", 1.0 as "1.0", 5L as "5".
		return addParameter(paraName, paraValue + "");
	}
	
	public EncodeRequest addParameter(String paraName, double paraValue) {
		return addParameter(paraName, paraValue + "");
	}
	
	public EncodeRequest addParameter(String paraName, long paraValue) {
		return addParameter(paraName, paraValue + "");
	}
	
	public EncodeRequest addParameter(String paraName, String paraValue) {
		if (request == null) { throw unInitException; }
		if (!isEncodeRequest) { ChangeToEncodeRequest(); }
		
		// URL-encoding the value turns "&" and "=" into %26 and %3D, so a value such as "x&y"
		// cannot split into a second pair.
		decodeRequest = StringPlayer.MapString.set(decodeRequest, paraName, "=", seprater, urlCode(paraValue, true));
		return this;
	}
	
	public EncodeRequest removeParameter(String paraName) {
		if (request == null) { throw unInitException; }
		if (!isEncodeRequest) { ChangeToEncodeRequest(); }

		decodeRequest = StringPlayer.MapString.remove(decodeRequest, paraName, "=", seprater);
		return this;
	}
	
	public String getParameter(String paraName) { 
		if (request == null) { throw unInitException; }
		if (isEncodeRequest) {
			// Decodes on the way out; a null lookup result is returned as null without decoding.
			return urlCode(StringPlayer.MapString.get(decodeRequest, paraName, "=", seprater), false);
		}
		return request.getParameter(paraName); 
	}
	
	public String getParameterIgnoreCase(String paraName) {
		if (request == null) { throw unInitException; }
		if (isEncodeRequest) {
			return urlCode(StringPlayer.MapString.getIgnoreCase(decodeRequest, paraName, "=", seprater), false);
		}
		// The exact name wins; otherwise the first name in enumeration order that matches ignoring
		// case, so "ID" finds "id" or "Id", whichever the request lists first.
		String exact = request.getParameter(paraName);
		if (exact != null) { return exact; }
		for (Enumeration<?> names = request.getParameterNames(); names.hasMoreElements(); ) {
			String name = (String)names.nextElement();
			if (name.equalsIgnoreCase(paraName)) { return request.getParameter(name); }
		}
		return null;
	}
	
	public Enumeration<String> getParameterNames() {
		if (request == null) { throw unInitException; }
		if (isEncodeRequest) {
			// Names come from the pairs in decodeRequest.
			return new AbstractEnumeration<String>(StringPlayer.MapString.keys(decodeRequest, "=", seprater));
		}
		return request.getParameterNames();
	}

	public List getParameterNamesAsList() {
		if (request == null) { throw unInitException; }
		if (isEncodeRequest) {
			return StringPlayer.MapString.keys(decodeRequest, "=", seprater);
		}
		
		List rv = new ArrayList();
		for (Enumeration names = request.getParameterNames(); names.hasMoreElements(); ) {
			rv.add(names.nextElement()); 
		}
		return rv;
	}
	

	public boolean containsParameter(String paraName) {
		if (request == null) { throw unInitException; }
		// Case-sensitive List.contains on the name list, so it follows whichever source the
		// current mode reads.
		return getParameterNamesAsList().contains(paraName);
	}

	/**
	 * Values, the parameter map, the query string and the request URI and URL all come from the
	 * wrapped request in either mode.
	 */
	public String[] getParameterValues(String paraName) {
		if (request == null) { throw unInitException; }
		return request.getParameterValues(paraName);
	}

	public Map<String, String[]> getParameterMap() {
		if (request == null) { throw unInitException; }
		return request.getParameterMap();
	}
	
	public String getQueryString() {
		if (request == null) { throw unInitException; }
		return request.getQueryString();
	}

	public String getRequestURI() {
		if (request == null) { throw unInitException; }
		return request.getRequestURI();
	}

	public StringBuffer getRequestURL() {
		if (request == null) { throw unInitException; }
		return request.getRequestURL();
	}

}
