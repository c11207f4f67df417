/*
 * Builds an ArrayList from any array, object or primitive, and fixes the element class at
 * construction from the array's component type, with primitives mapped to their wrapper class. The
 * constructor and every addAll overload go through addArray, which reads each slot reflectively
 * and passes it to convert, so numbers, text and booleans are coerced to that one class. The
 * constructor needs a real, non-null array.
 */
package elreren.data.container.list;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 由数组（对象数组或基本类型数组）构造的ArrayList。
 * 元素类型取自构造时数组的元素类型（基本类型取其包装类，如int[]为Integer）；
 * addAll追加的各类数组元素都转换为该元素类型。
 */
public class ArrayListx<E> extends ArrayList<E> {
	private static final long serialVersionUID = 3260945720381712035L;

	/** 列表的元素类型 */
	private final Class<?> elementClass;

	public ArrayListx(Object array) {
		// Capacity is presized to the array length. Array.getLength throws
		// IllegalArgumentException when the argument is not an array.
		super(Array.getLength(array));
		// Example: new int[]{1, 2} gives int, which wrap turns into Integer.class, so a later
		// addAll(new double[]{2.7}) adds Integer 2.
		elementClass = wrap(array.getClass().getComponentType());
		addArray(array);
	}

	public boolean addAll(Object[] array) {
		return addArray(array);
	}

	public boolean addAll(byte[] array) {
		return addArray(array);
	}

	public boolean addAll(short[] array) {
		return addArray(array);
	}

	public boolean addAll(int[] array) {
		return addArray(array);
	}

	public boolean addAll(long[] array) {
		return addArray(array);
	}

	public boolean addAll(float[] array) {
		return addArray(array);
	}

	public boolean addAll(double[] array) {
		return addArray(array);
	}

	private boolean addArray(Object array) {
		int length = Array.getLength(array);
		for (int i = 0; i < length; i++) {
			add(convert(Array.get(array, i)));
		}
		// True only when at least one element was added, so an empty array gives false, as
		// Collection.addAll does.
		return length > 0;
	}

	/** 将值转换为列表的元素类型 */
	@SuppressWarnings("unchecked")
	private E convert(Object value) {
		// A null passes through unchanged, and a value already of the element class needs no
		// conversion.
		if (value == null || elementClass.isInstance(value)) return (E) value;
		if (elementClass == String.class) return (E) String.valueOf(value);
		if (Number.class.isAssignableFrom(elementClass)) {
			// The value goes through its decimal text, so Double 2.7 becomes BigDecimal 2.7.
			// Non-numeric text throws NumberFormatException.
			BigDecimal n = value instanceof Number ? new BigDecimal(value.toString()) : new BigDecimal(value.toString().trim());
			// Narrowing keeps only the low bits: 300 becomes 44 as a Byte.
			if (elementClass == Byte.class) return (E) Byte.valueOf(n.byteValue());
			if (elementClass == Short.class) return (E) Short.valueOf(n.shortValue());
			if (elementClass == Integer.class) return (E) Integer.valueOf(n.intValue());
			if (elementClass == Long.class) return (E) Long.valueOf(n.longValue());
			if (elementClass == Float.class) return (E) Float.valueOf(n.floatValue());
			if (elementClass == Double.class) return (E) Double.valueOf(n.doubleValue());
		}
		// Only the text "true", in any case, gives true. A number such as 1 gives false.
		if (elementClass == Boolean.class) return (E) Boolean.valueOf(value.toString().trim());
		// Any other mismatch throws ClassCastException, for example an Integer added to a
		// Character list.
		return (E) elementClass.cast(value);
	}

	private static Class<?> wrap(Class<?> c) {
		if (!c.isPrimitive()) return c;
		if (c == int.class) return Integer.class;
		if (c == long.class) return Long.class;
		if (c == double.class) return Double.class;
		if (c == float.class) return Float.class;
		if (c == short.class) return Short.class;
		if (c == byte.class) return Byte.class;
		if (c == char.class) return Character.class;
		// The only primitive left here is boolean.
		return Boolean.class;
	}
}
