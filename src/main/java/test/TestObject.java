/*
 * Varargs print helpers that write each argument's string form, with no separator, to standard
 * output or standard error.
 */
package test;

public class TestObject
{
	public static void print(Object... os)
	{
		// A null array prints nothing, but the ln variants still end the line.
		if (os==null) return;
		for(Object o:os)
			System.out.print(o);
	}
	public static void println(Object... os)
	{
		print(os);
		System.out.println();
	}
	public static void printerr(Object... os)
	{
		if (os==null) return;
		for(Object o:os)
			System.err.print(o);
	}
	public static void printlnerr(Object... os)
	{
		printerr(os);
		System.err.println();
	}
}
