/*
 * Calls Const.ArrayType.getType on null and on empty arrays, and prints each result after a label
 * naming the argument's type. The arrays cover each primitive type, each boxed wrapper type,
 * Object and String. Every array has length zero, so only the array type differs between calls.
 */
package test.elreren.lang;

import elreren.lang.Const;

import test.TestObject;

public class TestArrayType extends TestObject{
	public static void main(String[] args) {
		// The null call comes first and shows getType's result when there is no array at all.
		println("null:",		Const.ArrayType.getType(null));
		println("boolean[]:",	Const.ArrayType.getType(new boolean[0]));
		println("char[]:",		Const.ArrayType.getType(new char[0]));
		println("byte[]:",		Const.ArrayType.getType(new byte[0]));
		println("short[]:",		Const.ArrayType.getType(new short[0]));
		println("int[]:",		Const.ArrayType.getType(new int[0]));
		println("long[]:",		Const.ArrayType.getType(new long[0]));
		println("float[]:",		Const.ArrayType.getType(new float[0]));
		println("double[]:",	Const.ArrayType.getType(new double[0]));
		
		// The wrapper arrays follow the same order as the primitive ones, so each result can be
		// compared with its primitive counterpart above.
		println("Boolean[]:",	Const.ArrayType.getType(new Boolean[0]));
		println("Character[]:",	Const.ArrayType.getType(new Character[0]));
		println("Byte[]:",		Const.ArrayType.getType(new Byte[0]));
		println("Short[]:",		Const.ArrayType.getType(new Short[0]));
		println("Integer[]:",	Const.ArrayType.getType(new Integer[0]));
		println("Long[]:",		Const.ArrayType.getType(new Long[0]));
		println("Float[]:",		Const.ArrayType.getType(new Float[0]));
		println("Double[]:",	Const.ArrayType.getType(new Double[0]));
		
		// Object[] and String[] show the result for reference arrays that are not wrappers.
		println("Object[]:",	Const.ArrayType.getType(new Object[0]));
		println("String[]:",	Const.ArrayType.getType(new String[0]));
		
	}
}
