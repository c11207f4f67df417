/*
 * Collects the string helpers. Ten public constants hold shared instances of imported helper
 * classes, and five nested classes subclass inner string helpers without adding members. Systemx
 * calls trim through the nested Transformer.
 */
package elreren.lang;

import melveTra.dravilio.data.player.StringPlayer.Compressor;
import melveTra.dravilio.data.player.StringPlayer.DataString;
import melveTra.dravilio.data.player.StringPlayer.Encoder;
import melveTra.dravilio.data.player.StringPlayer.Html;
import melveTra.dravilio.data.player.StringPlayer.ListString;
import melveTra.dravilio.data.player.StringPlayer.MapString;
import melveTra.dravilio.data.player.StringPlayer.NestingString;
import melveTra.dravilio.data.player.StringPlayer.Searcher;
import melveTra.dravilio.data.player.StringPlayer.Sorter;
import melveTra.dravilio.data.player.StringPlayer.Unicode;

/**
 * 最常用工具补上:
 * <p>
 * 1. 去首尾空格(BOM) 2. 判空 3. 数组合并(分隔符) 等
 */
public class StringPlayer {
	/**
	 * Each instance is built once when the class initializes and is shared by every caller.
	 * Because each field is named after its type, StringPlayer.Searcher in an expression means
	 * this field, not the class.
	 */
	public static final Searcher Searcher = new Searcher();
	public static final Sorter Sorter = new Sorter();
	public static final Encoder Encoder = new Encoder();
	public static final Compressor Compressor = new Compressor();
	public static final DataString DataString = new DataString();
	public static final ListString ListString = new ListString();
	public static final MapString MapString = new MapString();
	public static final NestingString NestingString = new NestingString();
	public static final Html Html = new Html();
	public static final Unicode Unicode = new Unicode();

	//----------StringPlayer-inner----------
	public static class Blank extends inner.elreren.lang.StringPlayer.Blank {
	}

	public static class Checker extends inner.elreren.lang.StringPlayer.Checker {
	}

	/**
	 * Systemx.getMAC calls the trim method that this class inherits from the inner Transformer to
	 * normalize its charset argument.
	 */
	public static class Transformer extends inner.elreren.lang.StringPlayer.Transformer {
	}

	public static class Comparer extends inner.elreren.lang.StringPlayer.Comparer {
	}

	public static class Builder extends inner.elreren.lang.StringPlayer.Builder {
	}

}
