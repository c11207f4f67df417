/*
 * Republishes the inner hierarchy helper as ClassPlayer.Hierarchy and adds no members.
 */
package elreren.lang;

public class ClassPlayer {

	public static class Hierarchy extends inner.elreren.lang.ClassPlayer.Hierarchy {

	}
}
