/*
 * For each char from 0 to 127, prints whether c <= ' ' agrees with Character.isWhitespace,
 * followed by the code and both results, tab-separated.
 */
package test.java.lang;

import test.TestObject;

public class TestWhitespaceChar extends TestObject
{
	
	public static void main(String[] args)
	{
		char c = 0;
		while (c<128){//10进制的 0 到 127
			print(c <= ' ' == Character.isWhitespace(c), (int) c, '\t', c <= ' ','\t', Character.isWhitespace(c));
			println();
			c++;
		}
		
	}

}
