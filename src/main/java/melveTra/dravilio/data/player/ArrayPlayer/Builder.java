/*
 * Creates a new array of a given size whose runtime component type matches a sample array or an
 * array class, so the result really is a T[] at runtime.
 */
package melveTra.dravilio.data.player.ArrayPlayer;

import java.lang.reflect.Array;

public class Builder {

	public final <T> T[] newArray(int size, T[] type) {
		if (type == null) {
			throw new IllegalArgumentException("元素类型不能为空");
		} // if

		// Only the sample's class is used and its contents are ignored; e.g. new String[0] with
		// size 3 yields a String[3].
		return newArray(size, (Class<? extends T[]>) type.getClass());
	} // newArray

	public final <T> T[] newArray(int size, Class<? extends T[]> elementType) {
		if (size < 0) {
			throw new IllegalArgumentException("数量必须大于等于0");
		} // if

		if (elementType == null) {
			throw new IllegalArgumentException("元素类型不能为空");
		} // if

		Object[] rv = null;

		if (Object[].class.equals(elementType)) {
			rv = new Object[size];
		} else {
			// Takes the component type of the array class, e.g. String[].class gives String, so
			// the created array keeps that element type.
			rv = (Object[]) Array.newInstance(elementType.getComponentType(), size);
		} // if

		return (T[]) rv;
	} // newArray

} // type
