/*
 * Treats null, whitespace-only text, and the words "null" and "undefined" in any case as blank,
 * and swaps in a default for null or blank input. It also builds runs of ASCII or full-width
 * spaces.
 */
package inner.elreren.lang.StringPlayer;

public class Blank {
	// Null Process
	public static final boolean isBlank(String s) {
		if(s == null) return true;
		// Trimming first means "  NULL  " and "   " both count as blank.
		s = s.trim();
		if(s.length() == 0) return true;
		else if(s.equalsIgnoreCase("null") || s.equalsIgnoreCase("undefined")) return true;
		else return false;
	}
	public static final boolean isNotBlank(String s) { return !isBlank(s); }
	public static final String transNull(String s){ return transNull(s, ""); }
	public static final String transNull(String s, String value_if_null){
		if(s == null) return value_if_null;
		else return s;
	}
	public static final String transBlank(String s){ return transBlank(s, ""); }
	public static final String transBlank(String s, String value_if_blank){
		if(isBlank(s)) return value_if_blank;
		else return s;
	}
	
	//# READY Blank charactor
	public static final String space(int n){ return spaceDBC(n); }
	public static final String spaceDBC(int n){ return space(n, false); }
	public static final String spaceSBC(int n){ return space(n, true); }
	public static final String space(int n, boolean isSBC){
		StringBuilder rv = new StringBuilder();
		// isSBC true appends the ideographic space U+3000 instead of an ASCII space, so
		// spaceSBC(2) gives two full-width spaces; n of zero or less gives an empty string.
		for(int i=1; i<=n; i++){ rv.append(isSBC ? "\u3000" : " "); }
		return rv.toString();
	}
}
