/*
 * Prints true six times. A primitive array is an Object, and reference arrays are covariant, so an
 * array of a subtype is an instance of any supertype's array type.
 */
package test.java.lang;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import test.TestObject;

public class TestInstanceof extends TestObject
{
	public static void main(String[] args)
	{
		println(new boolean[0] instanceof Object);//输出true
		
		println(new Object[0] instanceof Object[]);//输出true
		println(new String[0] instanceof Object[]);//输出true
		
		println(new ArrayList[0] instanceof List[]);//输出true
		println(new ArrayList[0] instanceof AbstractList[]);//输出true
		println(new ArrayList[0] instanceof ArrayList[]);//输出true
	}
}
