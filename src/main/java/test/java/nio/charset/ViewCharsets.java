/*
 * Prints the JVM's available charsets as a sorted map from name to Charset.
 */
package test.java.nio.charset;

import java.nio.charset.Charset;

import test.TestObject;

public class ViewCharsets extends TestObject{
	public static void main(String[] args) {
		println(Charset.availableCharsets());
		
	}

}
