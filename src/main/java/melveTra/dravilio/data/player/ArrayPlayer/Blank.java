/*
 * Treats null or zero-length arrays as blank and substitutes a fallback for them. Non-array
 * arguments throw IllegalArgumentException because getLength reports them with -1.
 */
package melveTra.dravilio.data.player.ArrayPlayer;

import elreren.lang.ArrayPlayer;

public class Blank {

	private final String ErrorMessage_Not_Array = "不是数组";
	
	/**
	 * Object === byte[] / short[] / float[]
	 */
	public final boolean isBlank(Object array) {
		if (array == null) {
			return true;
		}

		int len = ArrayPlayer.Attribute.getLength(array);
		if (len == -1) {
			throw new IllegalArgumentException(ErrorMessage_Not_Array);
		} // if

		if (len == 0) {
			return true;
		} else {
			return false;
		}
	} // isBlank

	public final boolean isNotBlank(Object array) {
		return !this.isBlank(array);
	} // isNotBlank

	public final Object transBlank(Object array, Object array_if_blank) {
		// Returns one of the two references unchanged, with no copy; an empty int[] with a
		// fallback yields the fallback.
		if (this.isBlank(array)) {
			return array_if_blank;
		} else {
			return array;
		}
	} // transBlank

} // type
