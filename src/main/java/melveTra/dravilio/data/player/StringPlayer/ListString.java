package melveTra.dravilio.data.player.StringPlayer;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import elreren.lang.StringPlayer;

import org.dravilio.type.container.readonly.ReadOnlyList;
import org.dravilio.type.container.readonly.ReadOnlySet;

/**
 * Splits a delimited string into a list, array or set. A null or empty delimiter means ";".
 */
public class ListString {



	/**
	 * 将字符串按照分隔符拆成列表，默认分隔符为 ";"
	 * 
	 * @param join 要转换的字符串
	 * @return 列表
	 */
	public final List<String> toList(String join) {
		return toList(join, null);
	}

	/**
	 * 将字符串按照分隔符拆成列表
	 * 
	 * @param join 要转换的字符串
	 * @param delima 分隔符
	 * @return 列表
	 */
	public final List<String> toList(String join, String delima) {
		return toList(join, delima, false);
	}
	
	/**
	 * 将字符串按照分隔符拆成列表,并忽略长度为0的字符串
	 * 
	 * @param join 要转换的字符串
	 * @param delima 分隔符
	 * @return 列表
	 */
	public final List<String> toListIgnoreZeroLengthString(String join, String delima) {
		return toList(join, delima, true);
	}
	
	/**
	 * 将字符串按照分隔符拆成列表
	 * 
	 * @param join 要转换的字符串
	 * @param delima 分隔符
	 * @param ignoreZeroLengthString 是否忽略长度为0的字符串
	 * @return 列表
	 */
	private final List<String> toList(String join, String delima, boolean ignoreZeroLengthString) {
		List<String> li = new ArrayList<String>();
		// A null string yields an empty list rather than null. An empty string does too, since the
		// loop never runs.
		if (join == null)
			return li;
		delima = StringPlayer.Blank.transNull(delima, ";");
		// An empty delimiter would never advance the loop, so it also falls back to ";".
		if (delima.length() == 0)
			delima = ";";
		// Examples with ";": "a;;b" gives [a, "", b] and ";a" gives ["", a]. "a;" gives only [a],
		// because the loop stops once nothing is left after the last delimiter.
		while (join.length() > 0) {
			int inx = join.indexOf(delima);
			String left = "";
			if (inx < 0) {
				left = join;
				join = "";
			} else if (inx == 0) {
				left = "";
				join = join.substring(delima.length());
			} else {
				left = join.substring(0, inx);
				join = join.substring(inx + delima.length());
			}
			// With the flag set, empty pieces are dropped, so "a;;b" gives [a, b].
			if (left.length() <= 0 && ignoreZeroLengthString)
				continue;
			li.add(left);
		}
		return li;
	}

	/**
	 * 将字符串按照分隔符拆成只读列表，默认分隔符为 ";"
	 * 
	 * @param join 要转换的字符串
	 * @return 列表
	 */
	public final ReadOnlyList<String> toReadOnlyList(String join) {
		return toReadOnlyList(join, null);
	}

	/**
	 * 将字符串按照分隔符拆成只读列表
	 * 
	 * @param join 要转换的字符串
	 * @param delima 分隔符
	 * @return 列表
	 */
	public final ReadOnlyList<String> toReadOnlyList(String join, String delima) {
		return toReadOnlyList(join, delima, false);
	}
	
	/**
	 * 将字符串按照分隔符拆成只读列表,并忽略长度为0的字符串
	 * 
	 * @param join 要转换的字符串
	 * @param delima 分隔符
	 * @return 列表
	 */
	public final ReadOnlyList<String> toReadOnlyListIgnoreZeroLengthString(String join, String delima) {
		return toReadOnlyList(join, delima, true);
	}
	
	/**
	 * 将字符串按照分隔符拆成只读列表
	 * 
	 * @param join 要转换的字符串
	 * @param delima 分隔符
	 * @param ignoreZeroLengthString 是否忽略长度为0的字符串
	 * @return 只读列表
	 */
	private final ReadOnlyList<String> toReadOnlyList(String join, String delima, boolean ignoreZeroLengthString) {
		return new ReadOnlyList<String>(toList(join, delima, ignoreZeroLengthString));
	}

	/**
	 * 将字符串按照分隔符拆成数组，默认分隔符为 ";"
	 * 
	 * @param join 要转换的字符串
	 * @return 数组
	 */
	public final String[] toArray(String join) {
		return toArray(join, null);
	}

	/**
	 * 将字符串按照分隔符拆成数组
	 * 
	 * @param join 要转换的字符串
	 * @param delima 分隔符
	 * @return 数组
	 */
	public final String[] toArray(String join, String delima) {
		return toArray(join, delima, false);
	}

	/**
	 * 将字符串按照分隔符拆成数组,并忽略长度为0的字符串
	 * 
	 * @param join 要转换的字符串
	 * @param delima 分隔符
	 * @return 数组
	 */
	public final String[] toArrayIgnoreZeroLengthString(String join, String delima) {
		return toArray(join, delima, true);
	}
	
	/**
	 * 将字符串按照分隔符拆成数组
	 * 
	 * @param join 要转换的字符串
	 * @param delima 分隔符
	 * @param ignoreZeroLengthString 是否忽略长度为0的字符串
	 * @return 数组
	 */
	private final String[] toArray(String join, String delima, boolean ignoreZeroLengthString) {
		// Same pieces and order as toList. An empty list gives a new zero-length array.
		List<String> li = toList(join, delima, ignoreZeroLengthString);
		if (li.size() == 0)
			return new String[] {};
		String[] rv = new String[li.size()];
		for (int i = 0; i < li.size(); i++)
			rv[i] = li.get(i);
		return rv;
	}

	/**
	 * 将字符串按照分隔符拆成不重复值的集合，默认分隔符为 ";"
	 * 
	 * @param join 要转换的字符串
	 * @return 集合
	 */
	public final Set<String> toSet(String join) {
		return this.toSet(join, null);
	}

	/**
	 * 将字符串按照分隔符拆成不重复值的集合
	 * 
	 * @param join 要转换的字符串
	 * @param delima 分隔符
	 * @return 集合
	 */
	public final Set<String> toSet(String join, String delima) {
		return this.toSet(join, delima, false);
	}
	
	/**
	 * 将字符串按照分隔符拆成不重复值的集合,并忽略长度为0的字符串
	 * 
	 * @param join 要转换的字符串
	 * @param delima 分隔符
	 * @return 集合
	 */
	public final Set<String> toSetIgnoreZeroLengthString(String join, String delima) {
		return this.toSet(join, delima, true);
	}
	
	/**
	 * 将字符串按照分隔符拆成不重复值的集合
	 * 
	 * @param join 要转换的字符串
	 * @param delima 分隔符
	 * @param ignoreZeroLengthString 是否忽略长度为0的字符串
	 * @return 集合
	 */
	private final Set<String> toSet(String join, String delima, boolean ignoreZeroLengthString) {
		List<String> li = this.toList(join, delima, ignoreZeroLengthString);
		if (li.size() == 0)
			return new LinkedHashSet<String>();
		// LinkedHashSet keeps first-seen order and drops repeats: "b;a;b" gives [b, a].
		Set<String> rv = new LinkedHashSet<String>(li.size());
		for (int i = 0; i < li.size(); i++)
			rv.add(li.get(i));
		return rv;
	}

	/**
	 * 将字符串按照分隔符拆成只读不重复的集合，默认分隔符为 ";"
	 * 
	 * @param join 要转换的字符串
	 * @return 集合
	 */
	public final ReadOnlySet<String> toReadOnlySet(String join) {
		return this.toReadOnlySet(join, null);
	}

	/**
	 * 将字符串按照分隔符拆成只读不重复的集合
	 * 
	 * @param join 要转换的字符串
	 * @param delima 分隔符
	 * @return 集合
	 */
	public final ReadOnlySet<String> toReadOnlySet(String join, String delima) {
		return this.toReadOnlySet(join, delima, false);
	}
	
	/**
	 * 将字符串按照分隔符拆成只读不重复的集合，并忽略长度为0的字符串
	 * 
	 * @param join 要转换的字符串
	 * @param delima 分隔符
	 * @return 集合
	 */
	public final ReadOnlySet<String> toReadOnlySetIgnoreZeroLengthString(String join, String delima) {
		return this.toReadOnlySet(join, delima, true);
	}
	
	/**
	 * 将字符串按照分隔符拆成只读不重复的集合
	 * 
	 * @param join 要转换的字符串
	 * @param delima 分隔符
	 * @param ignoreZeroLengthString 是否忽略长度为0的字符串
	 * @return 只读集合
	 */
	private final ReadOnlySet<String> toReadOnlySet(String join, String delima, boolean ignoreZeroLengthString) {
		return new ReadOnlySet<String>(toSet(join, delima, ignoreZeroLengthString));
	}
	

}
