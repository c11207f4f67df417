/*
 * Reflection-based helpers for arrays of any component type, primitive arrays included: component
 * type, length, boxed element access and a ListIterator. For null or non-array input,
 * getElementType returns null and getLength returns -1, while getElement and iterator throw
 * IllegalArgumentException. Primitive arrays go through instanceof chains because they cannot be
 * cast to Object[].
 */
package melveTra.dravilio.data.player.ArrayPlayer;

import com.dratatra.common.data.container.AbstractIterator;

import java.lang.reflect.Array;
import java.util.ListIterator;

import elreren.lang.ArrayPlayer;

public class Attribute {

	private final String ErrorMessage_Not_Array = "不是数组";

	public final Class<?> getElementType(Object array) {
		if (ArrayPlayer.Checker.isArray(array)) {
			// The element class of the array, e.g. int.class for an int[] and String[].class for a
			// String[][].
			return array.getClass().getComponentType();
		} else {
			return null;
		}
	} // getElementType

	public final int getLength(Object array) {
		if (ArrayPlayer.Checker.isArray(array)) {
			return Array.getLength(array);
		} else {
			// -1 marks null or non-array input, distinct from 0 for an empty array; getElement
			// relies on this to reject non-arrays.
			return -1;
		}
	} // getLength

	public final Object getElement(Object array, int inx) {
		final int len = this.getLength(array);
		if (len < 0) {
			throw new IllegalArgumentException(ErrorMessage_Not_Array);
		} // if

		// Valid indices are 0 to len-1; for an empty array every index fails here.
		if (inx < 0 || inx >= len) {
			throw new ArrayIndexOutOfBoundsException("错误的索引：" + inx + "，允许：0-" + len);
		} // throw

		// Each primitive branch autoboxes the element, e.g. index 0 of new int[]{7} returns
		// Integer 7.
		if (array instanceof boolean[]) {
			return ((boolean[]) array)[inx];
		} else if (array instanceof char[]) {
			return ((char[]) array)[inx];
		} else if (array instanceof byte[]) {
			return ((byte[]) array)[inx];
		} else if (array instanceof short[]) {
			return ((short[]) array)[inx];
		} else if (array instanceof int[]) {
			return ((int[]) array)[inx];
		} else if (array instanceof long[]) {
			return ((long[]) array)[inx];
		} else if (array instanceof float[]) {
			return ((float[]) array)[inx];
		} else if (array instanceof double[]) {
			return ((double[]) array)[inx];
		} else {
			// Every array of reference type, nested arrays included, is an Object[] by array
			// covariance, so this cast covers all remaining cases.
			return ((Object[]) array)[inx];
		} // if
	} // getElement
	
	/**
	 * 数组迭代器
	 */
	public final <T> ListIterator<?> iterator(Object array) {
		if (ArrayPlayer.Checker.isNotArray(array)) {
			throw new IllegalArgumentException(ErrorMessage_Not_Array);
		} // if

		// Each branch picks the AbstractIterator constructor matching the primitive array type;
		// the last branch casts reference arrays to T[] without a check.
		if (array instanceof boolean[]) {
			return new AbstractIterator<Boolean>((boolean[]) array);
		} else if (array instanceof char[]) {
			return new AbstractIterator<Character>((char[]) array);
		} else if (array instanceof byte[]) {
			return new AbstractIterator<Byte>((byte[]) array);
		} else if (array instanceof short[]) {
			return new AbstractIterator<Short>((short[]) array);
		} else if (array instanceof int[]) {
			return new AbstractIterator<Integer>((int[]) array);
		} else if (array instanceof long[]) {
			return new AbstractIterator<Long>((long[]) array);
		} else if (array instanceof float[]) {
			return new AbstractIterator<Float>((float[]) array);
		} else if (array instanceof double[]) {
			return new AbstractIterator<Double>((double[]) array);
		} else {
			return new AbstractIterator<T>((T[]) array);
		} // if

	} // iterator

} // type
