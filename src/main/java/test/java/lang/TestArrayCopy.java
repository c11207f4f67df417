/*
 * Checks which System.arraycopy copies between primitive, wrapper and reference arrays throw
 * ArrayStoreException, printing a message for each copy that fails.
 */
package test.java.lang;

import java.util.AbstractList;
import java.util.ArrayList;

import test.TestObject;

public class TestArrayCopy extends TestObject
{
	public static void main(String[] args)
	{
		boolean[] b = {true};
		Object[] o = {new ArrayList<>()};
		Boolean[] B = new Boolean[1];
		AbstractList[] abl = new AbstractList[1];
		ArrayList[] al = {new ArrayList<>()};

		
		try
		{
			// Both boolean[]/Boolean[] copies fail because arraycopy performs no boxing or
			// unboxing between primitive and reference arrays.
			System.arraycopy(b, 0, B, 0, 1);
		}
		catch (ArrayStoreException e)
		{
			println("boolean[] -> Boolean[] fail.");
		}
		try
		{
			System.arraycopy(B, 0, b, 0, 1);
		}
		catch (ArrayStoreException e)
		{
			println("Boolean[] -> boolean[] fail.");
		}
		try
		{
			// Copying from Object[] into a narrower array type is checked per element at run time.
			// The only element is an ArrayList, so this copy and the remaining ones succeed
			// silently.
			System.arraycopy(o, 0, abl, 0, 1);
		}
		catch (ArrayStoreException e)
		{
			println("Object[ArrayList] -> AbstractList[] fail.");
		}
		try
		{
			System.arraycopy(o, 0, al, 0, 1);
		}
		catch (ArrayStoreException e)
		{
			println("Object[ArrayList] -> ArrayList[] fail.");
		}
		try
		{
			System.arraycopy(al, 0, abl, 0, 1);
		}
		catch (ArrayStoreException e)
		{
			println("ArrayList[] -> AbstractList[] fail.");
		}
		try
		{
			System.arraycopy(al, 0, o, 0, 1);
		}
		catch (ArrayStoreException e)
		{
			println("ArrayList[] -> Object[] fail.");
		}
	}
}
