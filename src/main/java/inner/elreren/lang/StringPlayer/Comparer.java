/*
 * Compares strings and string arrays in two modes, each optionally ignoring case. In strict mode
 * only null equals null, and in loose mode any two values that Blank.isBlank accepts count as
 * equal. Arrays must have the same length and are compared element by element in the same mode.
 */
package inner.elreren.lang.StringPlayer;

public class Comparer {
	/* equalsStrict:
	 	null = null
	 	blank = blank
	 */
	public static final boolean equalsStrict(String s1, String s2){ return equals(s1, s2, true, false); }
	public static final boolean equalsStrictIgnoreCase(String s1, String s2){ return equals(s1, s2, true, true); }
	/* equalsLoose: 
		null = blank = null
	 */
	public static final boolean equalsLoose(String s1, String s2){ return equals(s1, s2, false, false); }
	public static final boolean equalsLooseIgnoreCase(String s1, String s2){ return equals(s1, s2, false, true); }
	protected static final boolean equals(String s1, String s2, boolean isStrict, boolean ignoreCase){
		if(isStrict){
			if(s1 == null){
				if(s2 == null) return true;
				else return false;
			}
			else if(s2 == null) return false;
		}
		else{
			// In loose mode, null, "  " and "undefined" all equal each other, and a blank never
			// equals a non-blank.
			if(Blank.isBlank(s1)) return Blank.isBlank(s2);
			else if(Blank.isBlank(s2)) return false;
		}
		// Non-blank values aren't trimmed here, so in loose mode "a" and " a" still differ.
		return (ignoreCase) ? s1.equalsIgnoreCase(s2) : s1.equals(s2);
	}
	public static final boolean equalsStrict(String[] s1, String[] s2){ return equals(s1, s2, true, false); }
	public static final boolean equalsStrictIgnoreCase(String[] s1, String[] s2){ return equals(s1, s2, true, true); }
	public static final boolean equalsLoose(String[] s1, String[] s2){ return equals(s1, s2, false, false); }
	public static final boolean equalsLooseIgnoreCase(String[] s1, String[] s2){ return equals(s1, s2, false, true); }
	protected static final boolean equals(String[] s1, String[] s2, boolean isStrict, boolean ignoreCase){
		if(s1 == null){
			if(s2 == null) return true;
			else return false;
		}
		else if(s2 == null) return false;
		// Null elements follow the string rule, so in loose mode {null} equals {""} but in strict
		// mode it does not.
		if(s1.length != s2.length) return false;
		for(int i=0; i<s1.length; i++){
			if(!equals(s1[i], s2[i], isStrict, ignoreCase)) return false;
		}
		return true;
	}
}
