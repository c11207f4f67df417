package melveTra.dravilio.data.player.ArrayPlayer;

import elreren.lang.ArrayPlayer;
import elreren.lang.StringPlayer;

public class Checker {

	public final boolean isArray(Object array) {
		if (array == null) {
			return false;
		} else {
			return array.getClass().isArray();
		}
	} // isArray

	public final boolean isNotArray(Object array) {
		return !this.isArray(array);
	} // isNotArray

	/**
	 * Both bounds are inclusive.
	 */
	public final boolean checkRange(int index, int min, int max) {
		if (index >= min && index <= max) {
			return true;
		} else {
			return false;
		}
	} // checkRange

	public final boolean checkRange(int index, int max) {
		return this.checkRange(index, 0, max);
	} // checkRange

	/**
	 * The upper bound is one less than the value from getLength, which is -1 for null or
	 * non-array input, so every index then fails.
	 */
	public final boolean checkRange(int index, Object array) {
		return this.checkRange(index, 0, ArrayPlayer.Attribute.getLength(array) - 1);
	} // checkRange

	// -----------------------------------------------------------------

	public final void ensureRange(int index, int min, int max) {
		if (!this.checkRange(index, min, max)) {
			// The message shows the same inclusive range that was checked.
			final String msg = StringPlayer.Transformer.join("index:", index, ", range:", min, "-", max);
			throw new IndexOutOfBoundsException(msg);
		} // if
	} // ensureRange

	public final void ensureRange(int index, int max) {
		if (!this.checkRange(index, max)) {
			final String msg = StringPlayer.Transformer.join("index:", index, ", range:", 0, "-", max);
			throw new IndexOutOfBoundsException(msg);
		} // if
	} // ensureRange

	/**
	 * Uses the same bounds as checkRange(int, Object).
	 */
	public final void ensureRange(int index, Object array) {
		final int size = ArrayPlayer.Attribute.getLength(array);
		if (!this.checkRange(index, 0, size - 1)) {
			final String msg = StringPlayer.Transformer.join("index:", index, ", range:", 0, "-", size - 1);
			throw new IndexOutOfBoundsException(msg);
		} // if
	} // ensureRange

} // type
