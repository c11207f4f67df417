/*
 * Builds a String list and an Integer list from arrays. It appends one element to each, then
 * appends seven arrays to each with addAll: String, byte, short, int, long, float and double.
 * Finally it prints both lists by index. Both lists get the same inputs, so the output shows how
 * each handles arrays whose element type differs from its type argument.
 */
package test.elreren.data.container.list;

import elreren.data.container.list.ArrayListx;

import test.TestObject;

public class TestArrayListx extends TestObject{
	public static void main(String[] args) {

		String[] array1_1 = new String[]{"0","1","2","3","4"};
		int[] array1_2 = new int[5];
		// Index 0 keeps the int default 0, so array1_2 holds 0 to 4 like array1_1.
		array1_2[1]=1;array1_2[2]=2;array1_2[3]=3;array1_2[4]=4;
		String[] array2 = new String[]{"6","7","8","9","10"};
		byte[] array3 = new byte[]{11,12,13,14,15};
		short[] array4 = new short[]{16,17,18,19,20};
		int[] array5 = new int[]{21,22,23,24,25};
		long[] array6 = new long[]{26,27,28,29,30};
		float[] array7 = new float[]{31,32,33,34,35};
		double[] array8 = new double[]{36,37,38,39,40};
		
		ArrayListx<String> li = new ArrayListx<String>(array1_1);
		ArrayListx<Integer> li2 = new ArrayListx<Integer>(array1_2);
		
		li.add("5");
		li.addAll(array2);
		li.addAll(array3);
		li.addAll(array4);
		li.addAll(array5);
		li.addAll(array6);
		li.addAll(array7);
		li.addAll(array8);
		
		li2.add(5);
		li2.addAll(array2);
		li2.addAll(array3);
		li2.addAll(array4);
		li2.addAll(array5);
		li2.addAll(array6);
		li2.addAll(array7);
		li2.addAll(array8);
		
		for(int i=0;i<li.size();i++)
			System.out.print((li.get(i))+",");
		// println of the char '\b' writes a backspace and then a line break after the first list's
		// trailing comma.
		System.out.println('\b');
		// No line break follows this loop, so the second list's output ends with a comma.
		for(int i=0;i<li2.size();i++)
			System.out.print((li2.get(i))+",");
	}

}
