package inner.elreren.lang.ArrayPlayer;

import elreren.lang.StringPlayer;

public class Checker {
	public final static boolean isArray(Object array) {
		if(array==null)return false;
		return array.getClass().isArray();
	}
	public final static boolean isNotArray(Object array) {
		return !isArray(array);
	}
	/**
	 * Both bounds are inclusive.
	 */
	public final static boolean checkRange(int index, int min, int max) {
		if(index<min || index>max) return false;
		return true;
	}
	public final static boolean checkRange(int index, int max) {
		return checkRange(index, 0, max);
	}
	/**
	 * The upper bound is the length minus one, so a 3-element array accepts 0 to 2. Null or a
	 * non-array gives -1, and then every index fails.
	 */
	public final static boolean checkRange(int index, Object array) {
		return checkRange(index, 0, Attribute.getLength(array)-1);
	}
	
	public final static void ensureRange(int index, int min, int max) {
		if(! checkRange(index, min, max)){
			String msg = StringPlayer.Transformer.join("index:", index, ", range:", min, "-", max);
			throw new ArrayIndexOutOfBoundsException(msg);
		}
	}
	public final static void ensureRange(int index, int max) {
		if(! checkRange(index, max)){
			String msg = StringPlayer.Transformer.join("index:", index, ", range:", 0, "-", max);
			throw new ArrayIndexOutOfBoundsException(msg);
		}
	}
	/**
	 * Uses the same length minus one bound as checkRange.
	 */
	public final static void ensureRange(int index, Object array) {
		int size = Attribute.getLength(array);
		if(! checkRange(index, 0, size-1)){
			String msg = StringPlayer.Transformer.join("index:", index, ", range:", 0, "-", size-1);
			throw new ArrayIndexOutOfBoundsException(msg);
		}
	}
	
	public final static boolean contains(Object value){
		throw new UnsupportedOperationException();
	}
}
