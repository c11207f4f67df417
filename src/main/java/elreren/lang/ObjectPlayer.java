/*
 * Gives one entry point for the object helpers. Four public constants hold shared instances of
 * imported helper classes, and four nested classes subclass inner helpers without adding members.
 */
package elreren.lang;

import melveTra.dravilio.data.player.ObjectPlayer.Cloner;
import melveTra.dravilio.data.player.ObjectPlayer.DataObject;
import melveTra.dravilio.data.player.ObjectPlayer.IO;
import melveTra.dravilio.data.player.ObjectPlayer.Transformer;

public class ObjectPlayer {
	private static final long serialVersionUID = 8426223208747129982L;

	/**
	 * Each field has the same name as its imported type, and in an expression Java reads that name
	 * as the field. So ObjectPlayer.Cloner reaches this single instance, which is created when the
	 * class initializes.
	 */
	public static final Cloner Cloner = new Cloner();
	public static final DataObject DataObject = new DataObject();
	public static final IO IO = new IO();
	public static final Transformer Transformer = new Transformer();

	public static class Attribute extends inner.elreren.lang.ObjectPlayer.Attribute {
	}

	public static class Blank extends inner.elreren.lang.ObjectPlayer.Blank {
	}

	public static class Checker extends inner.elreren.lang.ObjectPlayer.Checker {
	}

	public static class HashCode extends inner.elreren.lang.ObjectPlayer.HashCode {
	}

}
