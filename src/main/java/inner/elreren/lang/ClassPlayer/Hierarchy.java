/*
 * Splits a dotted class name at its last dot into package and simple name. With no dot, both
 * methods return the whole name, so "Foo" yields "Foo" from each.
 */
package inner.elreren.lang.ClassPlayer;

public class Hierarchy {
	public static final String getPackage(String fullClassName) {
		int lastInx=fullClassName.lastIndexOf('.');
		return (lastInx<0)?fullClassName:fullClassName.substring(0,lastInx);
	}
	public static final String getClassName(String fullClassName) {
		int lastInx=fullClassName.lastIndexOf('.');
		return (lastInx<0)?fullClassName:fullClassName.substring(lastInx+1);
	}
}
