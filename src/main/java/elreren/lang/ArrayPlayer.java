/*
 * Exposes the array helper groups under public nested types. Each one subclasses the same-named
 * class in the inner package and adds no members, so callers reach the inherited behaviour through
 * ArrayPlayer.
 */
package elreren.lang;

public class ArrayPlayer {

	//----------ArrayPlayer-inner----------
	public static class Attribute extends inner.elreren.lang.ArrayPlayer.Attribute {
	}

	public static class Blank extends inner.elreren.lang.ArrayPlayer.Blank {
	}

	public static class Checker extends inner.elreren.lang.ArrayPlayer.Checker {
	}

	public static class Builder extends inner.elreren.lang.ArrayPlayer.Builder {
	}

	public static class Transformer extends inner.elreren.lang.ArrayPlayer.Transformer {
	}

}
