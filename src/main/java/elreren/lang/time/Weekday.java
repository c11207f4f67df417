/*
 * Enumerates the seven weekdays starting from Sunday, each with an English abbreviation, Chinese
 * short and full names, and a 0-based number. shortNameChs maps each constant to its Name_156
 * character and nameChs puts the shared prefix before it.
 */
package elreren.lang.time;

import java.util.Iterator;

import elreren.data.container.iteration.ArrayIterator;
import elreren.data.container.iteration.ListIteratorx;
import elreren.lang.StringPlayer;
import elreren.lang.exception.dev.JDKCompileException;

/*
 * Weekday enum
 */
public enum Weekday {

	Sunday,

	Monday,

	Tuesday,

	Wednesday,

	Thursday,

	Friday,

	Saturday;

	public static Iterator<Weekday> iterator() {
		return listIterator();
	}

	public static ListIteratorx<Weekday> listIterator() {
		// values() builds a new array on each call, so iterators never share one; order is
		// declaration order, Sunday first.
		return new ArrayIterator<Weekday>(values()).setReadonly(true);
	}

	static final String Name_156_Full = "星期";
	static final String Name_156_Sunday = "日";
	static final String Name_156_Monday = "一";
	static final String Name_156_Tuesday = "二";
	static final String Name_156_Wednesday = "三";
	static final String Name_156_Thursday = "四";
	static final String Name_156_Friday = "五";
	static final String Name_156_Saturday = "六";

	/**
	 * 获取当前枚举的短名字
	 * 
	 * @return [String]当前枚举的短名字
	 * @see elreren.lang.time.Weekday#nameChs()
	 * @see elreren.lang.time.Weekday#shortNameChs()
	 */
	public String shortName() {
		// Tuesday and Thursday take the cutRight branch with a count of 3; every other day keeps
		// its first three letters, e.g. Wednesday gives "Wed".
		switch (this) {
			case Tuesday:
			case Thursday:
				return StringPlayer.Transformer.cutRight(name(), 3);
			default:
				return name().substring(0, 3);
		}
	}

	/**
	 * 获取当前枚举的中文全名
	 * 
	 * @return [String]当前枚举的中文全名
	 * @see elreren.lang.time.Weekday#shortNameChs()
	 * @see elreren.lang.time.Weekday#shortName()
	 */
	public String nameChs() {
		// Prefix first, unlike Month which appends its suffix, e.g. Friday gives "星期" followed by
		// "五".
		return new StringBuilder(Name_156_Full).append(shortNameChs()).toString();
	}

	/**
	 * 获取当前枚举的中文短名字
	 * 
	 * @return [String]当前枚举的中文短名字
	 * @see elreren.lang.time.Weekday#nameChs()
	 * @see elreren.lang.time.Weekday#shortName()
	 */
	public String shortNameChs() {
		switch (this) {
			case Sunday:
				return Name_156_Sunday;
			case Monday:
				return Name_156_Monday;
			case Tuesday:
				return Name_156_Tuesday;
			case Wednesday:
				return Name_156_Wednesday;
			case Thursday:
				return Name_156_Thursday;
			case Friday:
				return Name_156_Friday;
			case Saturday:
				return Name_156_Saturday;
			default:
				// Every constant has a case, so this is reached only if a constant is added
				// without one.
				throw new JDKCompileException();
		}
	}

	/**
	 * 获取当前枚举的常用名次
	 * 
	 * @return [Int]当前枚举的常用名次 = ordinal()
	 */
	public int number() {
		// Unlike Month there is no +1: Sunday gives 0 and Saturday gives 6.
		return ordinal();
	}
}
