/*
 * Exposes inner.elreren.math.NumberPlayer.Comparer under this package without adding members.
 */
package elreren.math;

public class NumberPlayer {

	public static class Comparer extends inner.elreren.math.NumberPlayer.Comparer {
	}
}
