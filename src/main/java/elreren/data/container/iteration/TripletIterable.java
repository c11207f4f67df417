package elreren.data.container.iteration;

import java.util.Iterator;
import java.util.ListIterator;

/**
 * TripletIterable
 *
 * 实现了{@link TripletIterable}的<code>三个</code>集合的结构，可通过{@link #tripletIterator()}将三个集合以一种结构存在。
 *
 * 区别于以上的iterator类型接口，此接口是用来取得枚举器的，而不是自身为一个枚举器。
 */
public interface TripletIterable<E1, E2, E3>
{
	/**
	 * 取得代表三个集合的枚举器（按适当顺序）。
	 *
	 * @return 集合的枚举器。
	 */
	public TripletIterator<E1, E2, E3> tripletIterator();

	/**
	 * 返回三个列表中任意一个元素的枚举器（按适当顺序，无法保证与{@link #tripletIterator}方法取得的枚举器对应)。
	 *
	 * @return 取得第一个元素的枚举器。
	 */
	public Iterator<E1> iterator1();

	/**
	 * 返回三个列表中任意一个元素的枚举器（按适当顺序，无法保证与{@link #tripletIterator}方法取得的枚举器对应)。
	 *
	 * @return 取得第二个元素的枚举器。
	 */
	public Iterator<E2> iterator2();

	/**
	 * 返回三个列表中任意一个元素的枚举器（按适当顺序，无法保证与{@link #tripletIterator}方法取得的枚举器对应)。
	 *
	 * @return 取得第三个元素的枚举器。
	 */
	public Iterator<E3> iterator3();

	/**
	 * 返回三个列表中任意一个元素的列表枚举器（按适当顺序，无法保证与{@link #tripletIterator}方法取得的枚举器对应)。
	 *
	 * @return 取得第一个元素的列表枚举器。
	 */
	public ListIterator<E1> listIterator1();

	/**
	 * 返回三个列表中任意一个元素的列表枚举器（按适当顺序，无法保证与{@link #tripletIterator}方法取得的枚举器对应)。
	 *
	 * @return 取得第二个元素的列表枚举器。
	 */
	public ListIterator<E2> listIterator2();

	/**
	 * 返回三个列表中任意一个元素的列表枚举器（按适当顺序，无法保证与{@link #tripletIterator}方法取得的枚举器对应)。
	 *
	 * @return 取得第三个元素的列表枚举器。
	 */
	public ListIterator<E3> listIterator3();

}
