/*
 * Prints 12345: static initializer, then main, then the superclass constructor, then the anonymous
 * subclass's instance initializer.
 */
package test.java.lang;

import test.TestObject;

public class TestClassLoad extends TestObject
{
	static{
		print(1);
	}
	public TestClassLoad() {
		print(3);
		print(4);
	}

	public static void main(String[] args)
	{
		print(2);
		new TestClassLoad(){
			{
				print(5);
			}
		};
	}
}
