/*
 * Throws an Exceptionx carrying three messages and chained context entries, with key "a" set
 * twice. It prints the caught exception's stack trace, then wraps it in a new Exceptionx and
 * prints that trace too.
 */
package test.elreren.lang.exception;

import elreren.lang.exception.Exceptionx;

import test.TestObject;

public class TestExceptionx extends TestObject{
	public static void main(String[] args) {
		try {
			throw new Exceptionx("信息1","信息2","信息3")
						.putContext("a", 1)
						.putContext("b", 2)
						.putContext("c", 3)
						.putContext("d", true)
						.putContext("a", "aa");
		} catch (Exception e) {
			e.printStackTrace();
			try {
				throw new Exceptionx(e);
			} catch (Exceptionx e1) {
				e1.printStackTrace();
			}
		}
	}
}
