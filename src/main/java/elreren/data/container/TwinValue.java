/*
 * Holds two public, mutable values of independent types as a pair. The values can be set together
 * or exchanged. Equality and hashing combine both components through ObjectPlayer helpers, and a
 * separate deep hash is also offered. Formatting joins the two values between a prefix, a
 * separator and a suffix, with "(", "-" and ")" as the defaults.
 */
package elreren.data.container;

import java.io.Serializable;

import elreren.lang.ObjectPlayer;
import elreren.lang.type.ability.DeepChangeListenable;

/**
 * 二元可变存储对<br>
 * 注意：clone并不复制分量本身
 */
public class TwinValue<E1, E2> implements Cloneable, Serializable, DeepChangeListenable, Comparable<TwinValue<E1, E2>>
{
	private static final long serialVersionUID = -2843753805688122933L;

	/**
	 * 值
	 */
	public E1 value1;

	public E2 value2;

	public TwinValue()
	{
	}

	public TwinValue(E1 value1, E2 value2)
	{
		setValue(value1, value2);
	}

	public void setValue(E1 value1, E2 value2)
	{
		this.value1 = value1;
		this.value2 = value2;
	}

	public void swap()
	{
		// The exchange assigns each value into the other's field through a cast, so it only stays
		// consistent when E1 and E2 are compatible.
		E1 o = this.value1;
		this.value1 = (E1) this.value2;
		this.value2 = (E2) o;
	}

	/*
	 * 注意，此实现要求类型可比较，如果不是基本类型，必须产生concrete的equals实现
	 */
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires the exact same runtime class, so subclasses never compare equal to a plain
		// TwinValue.
		if (getClass() != obj.getClass())
			return false;
		TwinValue<?, ?> realo = (TwinValue<?, ?>) obj;
		if (!ObjectPlayer.Checker.equals(this.value1, realo.value1))
		{
			return false;
		}
		return ObjectPlayer.Checker.equals(this.value2, realo.value2);
	}

	public Object clone()
	{
		return new TwinValue<E1, E2>(this.value1, this.value2);
	}

	public int hashCode()
	{
		return ObjectPlayer.HashCode.getHashCode(value1, value2);
	}

	/**
	 * 调用分量的deepHashCode进行组合
	 */
	public int deepHashCode()
	{
		return ObjectPlayer.HashCode.getDeepHashCode(value1, value2);
	}

	public String toString()
	{
		return toStringBuilder().toString();
	}

	public String toString(String pre, String delima, String post)
	{
		return toStringBuilder(pre, delima, post).toString();
	}

	public StringBuilder toStringBuilder()
	{
		return toStringBuilder("(", "-", ")");
	}

	public StringBuilder toStringBuilder(String pre, String delima, String post)
	{
		// For example, values "a" and 5 with the default arguments give "(a-5)".
		return new StringBuilder(pre).append(value1).append(delima).append(value2).append(post);
	}

	/**
	 * 恒返回0
	 */
	public int compareTo(TwinValue<E1, E2> o)
	{
		return 0;
	}

}
