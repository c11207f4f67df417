/*
 * Creates arrays by reflection, from a sample object, a sample array, an element class or an
 * ArrayType constant, and copies ranges into new arrays. Every clone overload ends in the
 * four-argument form. That form takes the element type from the sample array and copies as many
 * source elements as fit.
 */
package inner.elreren.lang.ArrayPlayer;

import java.lang.reflect.Array;

import elreren.lang.Const;

public class Builder {
	public final static <T> T[] newArray(T sampleObject, int length) {
		if (sampleObject == null) {
			throw new IllegalArgumentException("sampleObject不能为空");
		}
		// The element type is the sample's runtime class, not T: an Integer sample gives
		// Integer[], so storing a Long through a Number-typed reference throws
		// ArrayStoreException.
		return (T[]) Array.newInstance(sampleObject.getClass(), length);
	}

	public final static <T> T[] newArray(T[] sampleArray, int length) {
		if (sampleArray == null) {
			throw new IllegalArgumentException("sampleArray不能为空");
		}
		return (T[]) Array.newInstance(sampleArray.getClass().getComponentType(), length);
	}

	/**
	 * 构建一个指定类型的数组对象 例子: 下面这样获得一个 java.lang.String[] 数组对象 String[] array =
	 * newArray(String.class, 10);
	 */
	public final static <T> T[] newArray(Class<T> elementType, int length) {
		if (elementType == null) {
			throw new IllegalArgumentException("elementType不能为空");
		}
		return (T[]) Array.newInstance(elementType, length);
	}

	public static final Object newArray(Const.ArrayType arrayType, int length) {
		if (arrayType == null) {
			throw new IllegalArgumentException("arrayType不能为空");
		}
		if (length < 0) {
			throw new NegativeArraySizeException();
		}
		// Each constant maps to one primitive or boxed array type of the given length.
		switch (arrayType) {
		case Object:
			return new Object[length];
		case Byte:
			return new byte[length];
		case Boolean:
			return new boolean[length];
		case Char:
			return new char[length];
		case Short:
			return new short[length];
		case Int:
			return new int[length];
		case Long:
			return new long[length];
		case Float:
			return new float[length];
		case Double:
			return new double[length];
		case BooleanObject:
			return new Boolean[length];
		case CharacterObject:
			return new Character[length];
		case ByteObject:
			return new Byte[length];
		case ShortObject:
			return new Short[length];
		case IntegerObject:
			return new Integer[length];
		case LongObject:
			return new Long[length];
		case FloatObject:
			return new Float[length];
		case DoubleObject:
			return new Double[length];
		default:
			throw new IllegalArgumentException("不是数组");
		}
	}

	/**
	 * 克隆数组
	 */
	@SuppressWarnings("unchecked")
	public final static <T> T[] clone(T[] array) {
		if (array == null)
			throw new IllegalArgumentException("array不能为空");
		return clone(array, array, 0, array.length);
	}

	/**
	 * 克隆数组
	 */
	@SuppressWarnings("unchecked")
	public final static <T> T[] clone(T[] array, int fromInx, int length) {
		// A null array fails the null check in the four-argument form with
		// IllegalArgumentException.
		return clone(array, array, fromInx, length);
	}

	public final static <T> T[] clone(Object array, T[] sampleArray, int fromInx, int length) {
		if (array == null)
			throw new IllegalArgumentException("array不能为空");
		if (!array.getClass().isArray())
			throw new IllegalArgumentException("传入的源数据不是数组");

		int arrayLen = Array.getLength(array);
		// An empty array takes fromInx 0 alone, and nothing is copied from it.
		if (fromInx < 0 || fromInx >= Math.max(arrayLen, 1)) {
			throw new ArrayIndexOutOfBoundsException("fromInx:" + fromInx + " Range:0-" + (arrayLen - 1));
		}

		// The result's type comes from sampleArray, so the source can be another array type, but
		// copying from a primitive array into an object array makes arraycopy throw
		// ArrayStoreException.
		T[] newarray = newArray(sampleArray, length);

		int dataLen = arrayLen - fromInx;

		System.arraycopy(array, fromInx, // 数组起始位置
				newarray, 0, // 副本起始位置
				(dataLen < length) ? dataLen : length // 复制长度
		);
		return newarray;
	}
}
