/*
 * Gathers shared constants in one type. The ArrayType enum sorts an object's runtime class into
 * eight primitive-array kinds, eight wrapper-array kinds, any other array, or not an array, and
 * the predicates below test those kinds. Order and StringCase are plain enums, and the remaining
 * constant groups are inherited unchanged from inner classes.
 */
package elreren.lang;

import java.io.Serializable;

/**
 * <b>常量</b>
 * <p>
 * 1. 将其余工具类的常量收归这里
 */
public class Const implements Serializable {
	private static final long serialVersionUID = 2585178108600423563L;

	public enum ArrayType {
		/**未知数组类型*/
		NotArray,
		/**对象数组*/
		Object,
		/**基本数据类型*/
		Boolean, Char, Byte, Short, Int, Long, Float, Double,
		/**基本数据类型的包装类型*/
		BooleanObject, CharacterObject, ByteObject, ShortObject, IntegerObject, LongObject, FloatObject, DoubleObject;

		/**
		 * Compares the runtime class by identity with each primitive and wrapper array class. Any
		 * other array, such as String[] or int[][], falls through to Object, while null or a
		 * non-array value gives NotArray.
		 */
		public static ArrayType getType(Object array) {
			if (array == null) {
				return NotArray;
			}

			Class<?> clazz = array.getClass();
			if (!clazz.isArray()) {
				return NotArray;
			}

			// The primitive checks come first, but the primitive and wrapper array classes never
			// coincide, so the order among these tests does not change any result.
			if (clazz == boolean[].class) {
				return Boolean;
			}
			if (clazz == char[].class) {
				return Char;
			}
			if (clazz == byte[].class) {
				return Byte;
			}
			if (clazz == short[].class) {
				return Short;
			}
			if (clazz == int[].class) {
				return Int;
			}
			if (clazz == long[].class) {
				return Long;
			}
			if (clazz == float[].class) {
				return Float;
			}
			if (clazz == double[].class) {
				return Double;
			}
			//包装类
			if (clazz == Boolean[].class) {
				return BooleanObject;
			}
			if (clazz == Character[].class) {
				return CharacterObject;
			}
			if (clazz == Byte[].class) {
				return ByteObject;
			}
			if (clazz == Short[].class) {
				return ShortObject;
			}
			if (clazz == Integer[].class) {
				return IntegerObject;
			}
			if (clazz == Long[].class) {
				return LongObject;
			}
			if (clazz == Float[].class) {
				return FloatObject;
			}
			if (clazz == Double[].class) {
				return DoubleObject;
			}

			return Object;
		}

		/**
		 * 判断是否为 基本类型数据
		 * 
		 */
		public static boolean isPrimitive(ArrayType arrayType) {
			// Returns true only for the eight primitive kinds; NotArray, Object and the wrapper
			// kinds go to default. A null argument makes the enum switch throw
			// NullPointerException.
			switch (arrayType) {
				case Boolean:
				case Char:
				case Byte:
				case Short:
				case Int:
				case Long:
				case Float:
				case Double:
					return true;
				default:
					return false;
			}
		}

		/**
		 * 判断是否为 基本类型数据 的包装类
		 * 
		 */
		public static boolean isPrimitiveWrapper(ArrayType arrayType) {
			// Returns true only for the eight wrapper kinds, so no value of ArrayType passes both
			// this test and isPrimitive. A null argument throws NullPointerException here as well.
			switch (arrayType) {
				case BooleanObject:
				case CharacterObject:
				case ByteObject:
				case ShortObject:
				case IntegerObject:
				case LongObject:
				case FloatObject:
				case DoubleObject:
					return true;
				default:
					return false;
			}
		}
	}

	public enum Order {
		Ascending, Descending, Origin
	}

	public static class Separator extends inner.elreren.lang.Const.Separator {
	}

	public static class Default extends inner.elreren.lang.Const.Default {
	}

	public static class Blank extends inner.elreren.lang.Const.Blank {
	}

	public static class BlankArray extends inner.elreren.lang.Const.BlankArray {
	}

	public enum StringCase {
		/**
		 * 如：abcdef123
		 * */
		Lower,
		/**
		 * 如：ABCDEF123
		 * */
		Upper,
		/**
		 * 如：Abcdef123
		 * */
		Initial,
		/**
		 * 驼峰（小写）如：aBcDeeDdSs(由Mix转换而来)
		 * */
		LowerCamel,
		/**
		 * 驼峰（大写）如：AbCdEeDdSs(由Mix转换而来)
		 * */
		UpperCamel,
		/**
		 * 字符串A中含有大写和小写字母
		 * */
		Mix;
	}

}
