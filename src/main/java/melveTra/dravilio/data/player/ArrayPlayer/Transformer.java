/*
 * Array conversions: concatenating typed arrays (join) and mixing arrays with single objects
 * (join2), copying into a Set, List or typed array, and rendering Object[] and every primitive
 * array type as delimited text. join and join2 return null rather than an empty array when there
 * are no elements. Every toString overload uses the same layout, prefix then elements separated by
 * the delimiter then suffix, with "[", "," and "]" as defaults.
 */
package melveTra.dravilio.data.player.ArrayPlayer;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import elreren.lang.ArrayPlayer;

public class Transformer {

	public final <T> T[] join(T[]... arrays) {
		if (arrays == null || arrays.length == 0) {
			return null;
		} // if

		int size = 0;

		Class<?> arrayClass = null;

		// First pass: sums the lengths of the non-null arrays and records the runtime class of the
		// first non-null one as the result type.
		for (Object[] array : arrays) {
			if (array == null) {
				continue;
			} // if

			size += array.length;

			// Only the first non-null array fixes the type, so joining a String[] with a later
			// Object[] holding an Integer throws ArrayStoreException during the copy.
			if (arrayClass == null) {
				arrayClass = array.getClass();
			} // if

		} // for

		// Also reached when every array is empty or null, e.g. join(new String[0], null) returns
		// null.
		if (size == 0) {
			return null;
		} // if

		Object[] rv = null;

		// Object[] is created directly; other classes are created reflectively so a String[] input
		// yields a String[] result.
		if (arrayClass == Object[].class) {
			rv = new Object[size];
		} else {
			rv = (Object[]) Array.newInstance(arrayClass.getComponentType(), size);
		} // if

		int pos = 0;

		// Second pass copies the elements in argument order, skipping null arrays as the first
		// pass did.
		for (T[] array : arrays) {
			if (array == null) {
				continue;
			} // if

			for (T element : array) {
				rv[pos++] = element;
			} // for

		} // for arrays

		return (T[]) rv;
	} // join

	/**
	 * 将多个数组或对象连接起来
	 * @param array_or_objects		不影响原始数据
	 */
	public final Object[] join2(Object... array_or_objects) {
		if (array_or_objects == null || array_or_objects.length == 0) {
			return null;
		} // if

		int size = 0;

		// An argument whose length comes back negative, a non-array, takes one slot, while an
		// array adds its length, e.g. an int[] of 2 plus one String gives 3 slots.
		for (Object o : array_or_objects) {
			final int len = ArrayPlayer.Attribute.getLength(o);
			if (len < 0) {
				size++;
			} else {
				size += len;
			}
		} // for
		
		if (size == 0) {
			return null;
		} // if

		// Always an Object[], unlike join, because the arguments may mix unrelated types.
		final Object[] rv = new Object[size];

		int pos = 0;

		for (Object o : array_or_objects) {
			// Non-arrays are stored as they are; arrays are expanded element by element through
			// the iterator, which boxes primitive elements.
			if (ArrayPlayer.Checker.isNotArray(o)) {
				rv[pos++] = o;
				continue;
			}
			Iterator<?> iterator = ArrayPlayer.Attribute.iterator(o);
			while (iterator.hasNext()) {
				rv[pos++] = iterator.next();
			} // while
		} // for

		return rv;
	} // join2

	// -----------------------------------------------------------------

	/**
	 * 转换为 Set
	 */
	public final <T> Set<T> toSet(T[] array) {
		// Null input gives null, while an empty array gives an empty set.
		if (array == null) {
			return null;
		} // if

		// HashSet drops duplicates and keeps no order, e.g. {"a","b","a"} gives a set of two
		// elements.
		Set<T> rv = new HashSet<T>(array.length);
		for (T element : array) {
			rv.add(element);
		} // for

		return rv;
	} // toSet

	/**
	 * 转换为 List
	 */
	public final <T> List<T> toList(T[] array) {
		if (array == null) {
			return null;
		} // if

		// Keeps order and duplicates; the list is filled element by element, so later writes to
		// the array do not show in it.
		List<T> rv = new ArrayList<T>(array.length);
		for (T element : array) {
			rv.add(element);
		} // for

		return rv;
	} // toList

	public final <T> T[] toArray(Object[] array, T[] type) {
		if (array == null) {
			return null;
		} // if

		// type only supplies the target class; a null type throws NullPointerException, and an
		// element not assignable to the new component type throws ArrayStoreException.
		return Arrays.copyOf(array, array.length, (Class<? extends T[]>) type.getClass());
	} // toArray

	// -----------------------------------------------------------------

	/**
	 * 把对象数组转换为字符串
	 */
	public final String toString(Object[] array) {
		return this.toString(array, "[", ",", "]");
	} // toString

	/**
	 * A null or empty array still yields prefix plus suffix, e.g. "[]"; appending the first
	 * element before the loop keeps delimiters only between elements, so {1,2,3} gives "[1,2,3]"
	 * and a null element prints as "null".
	 */
	public final String toString(Object[] array, String pre, String delima, String post) {
		StringBuilder sb = new StringBuilder();

		sb.append(pre);
		if (array != null && array.length > 0) {
			sb.append(array[0]);

			for (int i = 1; i < array.length; i++) {
				sb.append(delima).append(array[i]);
			} // for
		} // if

		sb.append(post);

		return sb.toString();
	} // toString

	// -----------------------------------------------------------------

	/**
	 * 把字节数组转换为字符串
	 */
	public final String toString(byte[] array) {
		// The primitive overloads below repeat the Object[] layout and differ only in element
		// type.
		return this.toString(array, "[", ",", "]");
	} // toString

	/**
	 * Bytes print as signed decimals, e.g. (byte) 255 appears as -1.
	 */
	public final String toString(byte[] array, String pre, String delima, String post) {
		StringBuilder sb = new StringBuilder();

		sb.append(pre);
		if (array != null && array.length > 0) {
			sb.append(array[0]);

			for (int i = 1; i < array.length; i++) {
				sb.append(delima).append(array[i]);
			} // for
		} // if

		sb.append(post);

		return sb.toString();
	} // toString

	// -----------------------------------------------------------------

	/**
	 * 把短整型数组转换为字符串
	 */
	public final String toString(short[] array) {
		return this.toString(array, "[", ",", "]");
	} // toString

	public final String toString(short[] array, String pre, String delima, String post) {
		StringBuilder sb = new StringBuilder();

		sb.append(pre);
		if (array != null && array.length > 0) {
			sb.append(array[0]);

			for (int i = 1; i < array.length; i++) {
				sb.append(delima).append(array[i]);
			} // for
		} // if

		sb.append(post);

		return sb.toString();
	} // toString

	// -----------------------------------------------------------------

	/**
	 * 把整型数组转换为字符串
	 */
	public final String toString(int[] array) {
		return this.toString(array, "[", ",", "]");
	} // toString

	public final String toString(int[] array, String pre, String delima, String post) {
		StringBuilder sb = new StringBuilder();

		sb.append(pre);
		if (array != null && array.length > 0) {
			sb.append(array[0]);

			for (int i = 1; i < array.length; i++) {
				sb.append(delima).append(array[i]);
			} // for
		} // if

		sb.append(post);

		return sb.toString();
	} // toString

	// -----------------------------------------------------------------

	/**
	 * 把长整型数组转换为字符串
	 */
	public final String toString(long[] array) {
		return this.toString(array, "[", ",", "]");
	} // toString

	public final String toString(long[] array, String pre, String delima, String post) {
		StringBuilder sb = new StringBuilder();

		sb.append(pre);
		if (array != null && array.length > 0) {
			sb.append(array[0]);

			for (int i = 1; i < array.length; i++) {
				sb.append(delima).append(array[i]);
			} // for
		} // if

		sb.append(post);

		return sb.toString();
	} // toString

	// -----------------------------------------------------------------

	/**
	 * 把逻辑型数组转换为字符串
	 */
	public final String toString(boolean[] array) {
		return this.toString(array, "[", ",", "]");
	} // toString

	/**
	 * Elements print as "true" or "false".
	 */
	public final String toString(boolean[] array, String pre, String delima, String post) {
		StringBuilder sb = new StringBuilder();

		sb.append(pre);
		if (array != null && array.length > 0) {
			sb.append(array[0]);

			for (int i = 1; i < array.length; i++) {
				sb.append(delima).append(array[i]);
			} // for
		} // if

		sb.append(post);

		return sb.toString();
	} // toString

	// -----------------------------------------------------------------

	/**
	 * 把字符型数组转换为字符串
	 */
	public final String toString(char[] array) {
		return this.toString(array, "[", ",", "]");
	} // toString

	/**
	 * Elements are appended as characters, not numeric codes, so {'a','b'} gives "[a,b]".
	 */
	public final String toString(char[] array, String pre, String delima, String post) {
		StringBuilder sb = new StringBuilder();

		sb.append(pre);
		if (array != null && array.length > 0) {
			sb.append(array[0]);

			for (int i = 1; i < array.length; i++) {
				sb.append(delima).append(array[i]);
			} // for
		} // if

		sb.append(post);

		return sb.toString();
	} // toString

	// -----------------------------------------------------------------

	/**
	 * 把浮点型数组转换为字符串
	 */
	public final String toString(float[] array) {
		return this.toString(array, "[", ",", "]");
	} // toString

	/**
	 * Floats print in Java's float-to-string form, e.g. 1.0f appears as 1.0.
	 */
	public final String toString(float[] array, String pre, String delima, String post) {
		StringBuilder sb = new StringBuilder();

		sb.append(pre);
		if (array != null && array.length > 0) {
			sb.append(array[0]);

			for (int i = 1; i < array.length; i++) {
				sb.append(delima).append(array[i]);
			} // for
		} // if

		sb.append(post);

		return sb.toString();
	} // toString

	// -----------------------------------------------------------------

	/**
	 * 把双精度数组转换为字符串
	 */
	public final String toString(double[] array) {
		return this.toString(array, "[", ",", "]");
	} // toString

	public final String toString(double[] array, String pre, String delima, String post) {
		StringBuilder sb = new StringBuilder();

		sb.append(pre);
		if (array != null && array.length > 0) {
			sb.append(array[0]);

			for (int i = 1; i < array.length; i++) {
				sb.append(delima).append(array[i]);
			} // for
		} // if

		sb.append(post);

		return sb.toString();
	} // toString

} // type
