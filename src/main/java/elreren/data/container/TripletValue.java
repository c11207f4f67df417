/*
 * Holds three public, mutable values of independent types, which callers may read and write
 * directly. Values can be set together, exchanged pairwise by position (1 to 3) or rotated one
 * step. Equality and hashing combine the three components through ObjectPlayer helpers, and a
 * separate deep hash is also offered. String output joins the three values between a prefix, one
 * or two separators and a suffix; the shortest toString delegates down the overload chain to the
 * four-argument builder. Because all three fields are exchanged regardless of their declared
 * types, swap and shift only stay type-consistent when the types in the affected positions are
 * compatible.
 */
package elreren.data.container;

import java.io.Serializable;

import elreren.lang.ObjectPlayer;
import elreren.lang.type.ability.DeepChangeListenable;

/**
 * 一个三元可变存储对象
 */
public class TripletValue<E1, E2, E3> implements Cloneable, Serializable, DeepChangeListenable
{

	private static final long serialVersionUID = -8986670568818166722L;

	public E1 value1;
	public E2 value2;
	public E3 value3;

	public TripletValue()
	{
	}

	public TripletValue(E1 value1, E2 value2, E3 value3)
	{
		setValue(value1, value2, value3);
	}

	public void setValue(E1 value1, E2 value2, E3 value3)
	{
		this.value1 = value1;
		this.value2 = value2;
		this.value3 = value3;
	}

	/**
	 * 交换指定位置和拥有值
	 * 
	 * @param inx1
	 *            第一个值的位置，有效值为1,2,3
	 * @param inx2
	 *            第二个值的位置，有效值为1,2,3
	 */
	public void swap(int inx1, int inx2)
	{
		// Positions are first put in ascending order, so swap(3, 1) becomes (1, 3) and one range
		// check covers both arguments, for example 0 or 4 is rejected.
		if (inx1 > inx2)
		{
			int tmp = inx1;
			inx1 = inx2;
			inx2 = tmp;
		}
		if (inx1 < 1 || inx2 > 3)
		{
			throw new IllegalArgumentException("指定的位置参数不合法!(" + inx1 + "," + inx2 + ")");
		}
		if (inx1 == inx2)
		{
			return;
		}
		// With inx1 < inx2 and both in 1..3, only three pairs remain: (1,2) and (1,3) here, and
		// (2,3) in the else branch.
		if (inx1 == 1)
		{
			E1 tmp = value1;
			if (inx2 == 2)
			{
				value1 = (E1) value2;
				value2 = (E2) tmp;
			} else
			{
				value1 = (E1) value3;
				value3 = (E3) tmp;
			}
		} else
		{
			E2 tmp = value2;
			value2 = (E2) value3;
			value3 = (E3) tmp;
		}
	}

	/**
	 * 顺序向左或者向右环移一次
	 * 
	 * @param isLeft
	 *            true表示向左，false向右
	 */
	public void shift(boolean isLeft)
	{
		// Left rotation turns (a, b, c) into (b, c, a); right rotation turns it into (c, a, b);
		// calling each once restores the original order.
		if (isLeft)
		{
			E1 tmp = value1;
			value1 = (E1) value2;
			value2 = (E2) value3;
			value3 = (E3) tmp;
		} else
		{
			E3 tmp = value3;
			value3 = (E3) value2;
			value2 = (E2) value1;
			value1 = (E1) tmp;
		}
	}

	/**
	 * 必定比较类型，若不是基本类型则必须产生concrete的实现
	 */
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class match, so a subclass instance never equals a plain TripletValue even with
		// equal components.
		if (getClass() != obj.getClass())
			return false;
		TripletValue<?, ?, ?> realo = (TripletValue<?, ?, ?>) obj;
		if (!ObjectPlayer.Checker.equals(this.value1, realo.value1))
		{
			return false;
		}
		if (!ObjectPlayer.Checker.equals(this.value2, realo.value2))
		{
			return false;
		}
		return ObjectPlayer.Checker.equals(this.value3, realo.value3);
	}

	/**
	 * 小拷贝
	 */
	public Object clone()
	{
		return new TripletValue<E1, E2, E3>(this.value1, this.value2, this.value3);
	}

	/**
	 * 仅仅是将分量的hashCode再进行组合
	 */
	public int hashCode()
	{
		return ObjectPlayer.HashCode.getHashCode(value1, value2, value3);
	}

	/**
	 * 调用分量的deepHashCode进行组合
	 */
	public int deepHashCode()
	{
		return ObjectPlayer.HashCode.getDeepHashCode(value1, value2, value3);
	}

	public String toString()
	{
		return toStringBuilder().toString();
	}

	public String toString(String pre, String delima, String post)
	{
		return toStringBuilder(pre, delima, post).toString();
	}

	public String toString(String pre, String delima1, String delima2, String post)
	{
		return toStringBuilder(pre, delima1, delima2, post).toString();
	}

	public StringBuilder toStringBuilder()
	{
		return toStringBuilder("(", "-", ")");
	}

	public StringBuilder toStringBuilder(String pre, String delima, String post)
	{
		return toStringBuilder(pre, delima, delima, post);
	}

	/**
	 * With the defaults "(" "-" ")" and values 1, 2, 3 this yields "(1-2-3)"; null components are
	 * appended as "null".
	 */
	public StringBuilder toStringBuilder(String pre, String delima1, String delima2, String post)
	{
		return new StringBuilder(pre) //
				.append(value1).append(delima1) //
				.append(value2).append(delima2) //
				.append(value3).append(post);
	}

}
