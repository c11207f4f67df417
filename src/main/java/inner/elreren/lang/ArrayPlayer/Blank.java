/*
 * Tests whether an array is null or empty. A non-array throws IllegalArgumentException, through
 * the -1 length from Attribute.getLength, and transBlank substitutes a fallback value for blank
 * arrays.
 */
package inner.elreren.lang.ArrayPlayer;

public class Blank {
	static final String errorMessage_Not_A_Array = "不是数组";

	final public static boolean isBlank(Object aObj) {
		if (aObj == null)
			return true;
		int len = Attribute.getLength(aObj);
		if (len == -1)
			throw new IllegalArgumentException(errorMessage_Not_A_Array);

		if (len == 0)
			return true;
		return false;
	}

	final public static boolean isNotBlank(Object aObj) {
		return (!isBlank(aObj));
	}

	final public static Object transBlank(Object array, Object object_if_blank) {
		if (isBlank(array))
			return object_if_blank;
		else
			return array;
	}
	
	
}
