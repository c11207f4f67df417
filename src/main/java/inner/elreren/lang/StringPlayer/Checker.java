/*
 * Answers questions about strings: how often a char or substring occurs, and whether a string
 * appears among candidates. It also checks whether a string's default-charset encoding has more
 * bytes than chars, and does case-insensitive prefix and suffix tests. The public in and
 * inIgnoreCase overloads route into two private in methods, and the array form reuses the
 * single-string form once per array.
 */
package inner.elreren.lang.StringPlayer;

public class Checker {
	/**
	 * Each match restarts the search one char past it, so "aaa" with 'a' gives 3; a null s throws
	 * NullPointerException.
	 */
	public static final int countChar(String s, char c){ int n = 0; for(int pos=0; (pos=s.indexOf(c,pos))!=-1; pos++) n++; return n; }
	/**
	 * Steps past each match by its length, so overlaps aren't counted: "aaaa" with "aa" gives 2.
	 * An empty substr matches at every index from 0 to length, giving length+1.
	 */
	public static final int countString(String s, String substr){ int n = 0; for(int pos=0; pos<=s.length() && (pos=s.indexOf(substr,pos))!=-1; pos+=Math.max(1, substr.length())) n++; return n; }
	public static final boolean in(String string_to_check, String firstString, String... otherStrings){ return in(false, string_to_check, firstString, otherStrings); }
	public static final boolean inIgnoreCase(String string_to_check, String firstString, String... otherStrings){ return in(true, string_to_check, firstString, otherStrings); }
	public static final boolean in(String string_to_check, String[] firstStringArray, String[]... otherStringArrays){ return in(false, string_to_check, firstStringArray, otherStringArrays); }
	public static final boolean inIgnoreCase(String string_to_check, String[] firstStringArray, String[]... otherStringArrays){ return in(true, string_to_check, firstStringArray, otherStringArrays); }
	private static final boolean in(boolean ignoreCase, String string_to_check, String firstString, String... otherStrings){
		// A null candidate matches a null string_to_check, while a non-null candidate never
		// matches null because equals returns false for a null argument.
		if(firstString == null && string_to_check == null) return true;
		if(firstString != null){
			if(ignoreCase && firstString.equalsIgnoreCase(string_to_check)) return true;
			if(!ignoreCase && firstString.equals(string_to_check)) return true;
		}
		if(otherStrings == null || otherStrings.length == 0) return false;
		for(String s : otherStrings){
			if(s == null && string_to_check == null) return true;
			if(s != null){
				if(ignoreCase && s.equalsIgnoreCase(string_to_check)) return true;
				if(!ignoreCase && s.equals(string_to_check)) return true;
			}
		}
		return false;
	}
	private static final boolean in(boolean ignoreCase, String string_to_check, String[] firstStringArray, String[]... otherStringArrays){
		// a first value that can never match, so only the array entries decide
		String mockString = (string_to_check == null ? "" : null);
		// Null arrays, whether first or among otherStringArrays, are skipped rather than failing.
		if(firstStringArray != null && in(ignoreCase, string_to_check, mockString, firstStringArray)) return true;
		if(otherStringArrays == null || otherStringArrays.length == 0) return false;
		for(String[] sa : otherStringArrays){
			if(sa != null && in(ignoreCase, string_to_check, mockString, sa)) return true;
		}
		return false;
	}
	public static final boolean hasMultiBytesCharacter(String s){
		if(s == null || s.length() == 0) return false;
		// The byte count comes from the platform default charset, so the answer depends on it;
		// under UTF-8, "aé" is 3 bytes for 2 chars and gives true.
		if(s.getBytes().length != s.length()) return true;
		else return false;
	}
	public static final boolean startsWithIgnoreCase(String s, String start){
		// A null start throws NullPointerException; the length check rejects a too-short s before
		// regionMatches runs.
		if(s == null || s.length() < start.length()) return false;
		return s.regionMatches(true, 0, start, 0, start.length());
	}
	public static final boolean endsWithIgnoreCase(String s, String end){
		if(s == null || s.length() < end.length()) return false;
		// The comparison covers only the last end.length() chars of s.
		return s.regionMatches(true, s.length()-end.length(), end, 0, end.length());
	}
}
