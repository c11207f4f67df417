/*
 * Reads array metadata by reflection. Element type and length return null and -1 for null or
 * non-array input rather than throwing, and Blank relies on that -1.
 */
package inner.elreren.lang.ArrayPlayer;

import java.lang.reflect.Array;
import java.util.ListIterator;

public class Attribute {

	final public static Class<?> getElementType(Object array){
		if (array == null) { return null; }
		final Class<?> clazz = array.getClass();
		// For an int[] this is int.class.
		return (clazz.isArray())?array.getClass().getComponentType():null;
	}
	
	final public static int getLength(Object array){
		if (array == null) { return -1; }
		final Class<?> clazz = array.getClass();
		return (clazz.isArray())?Array.getLength(array):-1;
	}
	
	/**
	 * Rejects null and non-arrays with IllegalArgumentException. Primitive elements come back boxed.
	 */
	public static final <T> ListIterator<?> iterator(Object array) {
		if(Checker.isNotArray(array)) {
			throw new IllegalArgumentException("不是数组");
		}
		return new melveTra.dravilio.data.player.ArrayPlayer.Attribute().iterator(array);
	}
}
