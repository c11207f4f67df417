/*
 * Enumerates the twelve months in calendar order, each with an English three-letter abbreviation,
 * Chinese short and full names, and a 1-based number. shortNameChs maps each constant to its
 * Name_156 numeral and nameChs appends the shared suffix; the static iterators walk values()
 * read-only.
 */
package elreren.lang.time;

import java.util.Iterator;

import elreren.data.container.iteration.ArrayIterator;
import elreren.data.container.iteration.ListIteratorx;
import elreren.lang.exception.dev.JDKCompileException;

/*
 * Month enum
 */
public enum Month {

	January,

	February,

	March,

	April,

	May,

	June,

	July,

	August,

	September,

	October,

	November,

	December;

	public static Iterator<Month> iterator() {
		return listIterator();
	}

	public static ListIteratorx<Month> listIterator() {
		// values() builds a fresh array on each call, so iterators never share one; order is
		// declaration order, January first.
		return new ArrayIterator<Month>(values()).setReadonly(true);
	}

	static final String Name_156_Full = "月";
	static final String Name_156_January = "一";
	static final String Name_156_February = "二";
	static final String Name_156_March = "三";
	static final String Name_156_April = "四";
	static final String Name_156_May = "五";
	static final String Name_156_June = "六";
	static final String Name_156_July = "七";
	static final String Name_156_August = "八";
	static final String Name_156_September = "九";
	static final String Name_156_October = "十";
	static final String Name_156_November = "十一";
	static final String Name_156_December = "十二";

	/**
	 * 获取当前枚举的短名字
	 * 
	 * @return [String]当前枚举的短名字
	 * @see elreren.lang.time.Month#nameChs()
	 * @see elreren.lang.time.Month#shortNameChs()
	 */
	public String shortName() {
		// Takes the first three letters of the constant name, e.g. September gives "Sep", and May,
		// exactly three letters long, comes back whole.
		return name().substring(0, 3);
	}

	/**
	 * 获取当前枚举的中文全名
	 * 
	 * @return [String]当前枚举的中文全名
	 * @see elreren.lang.time.Month#shortNameChs()
	 * @see elreren.lang.time.Month#shortName()
	 */
	public String nameChs() {
		// Numeral first, then the shared suffix, e.g. November gives "十一" followed by "月".
		return new StringBuilder(shortNameChs()).append(Name_156_Full).toString();
	}

	/**
	 * 获取当前枚举的中文短名字
	 * 
	 * @return [String]当前枚举的中文短名字
	 * @see elreren.lang.time.Month#nameChs()
	 * @see elreren.lang.time.Month#shortName()
	 */
	public String shortNameChs() {
		switch (this) {
			case January:
				return Name_156_January;
			case February:
				return Name_156_February;
			case March:
				return Name_156_March;
			case April:
				return Name_156_April;
			case May:
				return Name_156_May;
			case June:
				return Name_156_June;
			case July:
				return Name_156_July;
			case August:
				return Name_156_August;
			case September:
				return Name_156_September;
			case October:
				return Name_156_October;
			case November:
				return Name_156_November;
			case December:
				return Name_156_December;
			default:
				// Every constant has a case, so this is reached only if a constant is added
				// without one.
				throw new JDKCompileException();
		}
	}

	/**
	 * 获取当前枚举的常用名次
	 * 
	 * @return [Int]当前枚举的常用名次 = (ordinal() + 1)
	 */
	public int number() {
		// ordinal is 0-based, so January gives 1 and December gives 12.
		return ordinal() + 1;
	}
}
