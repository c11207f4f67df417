package test.java.lang;

import test.TestObject;

public class ViewSystemProperties extends TestObject
{

	/**
	 * Prints all JVM system properties to standard error as one Properties string.
	 */
	public static void main(String[] args)
	{
		printlnerr(System.getProperties());
	}

}
