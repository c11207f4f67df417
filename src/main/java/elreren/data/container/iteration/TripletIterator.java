package elreren.data.container.iteration;

import elreren.lang.type.ability.Resettable;

/**
 * TripletIterator
 *
 * 同时遍历三个相互关联的集合的枚举器。
 */
public interface TripletIterator<E1, E2, E3> extends Resettable
{
	/**
	 * 是否有后继者。
	 *
	 * @return 若有下一个返回true。一般来说返回<code>(nextIndex()<=end)</code>。子类可根据需要调整此方法。
	 */
	public boolean hasNext();

	/**
	 * 返回后继者的索引。
	 *
	 * @return 后继者的索引。
	 */
	public int nextIndex();

	/**
	 * 移动到后继者。
	 *
	 * @throws NoSuchElementException 若没有后继者。
	 */
	public void next();

	/**
	 * 是否有前驱者。
	 *
	 * @return 若有前驱者返回true。一般来说返回<code>(nextIndex()>start)</code>。子类可根据需要调整此方法。
	 */
	public boolean hasPrevious();

	/**
	 * 返回前驱者的索引。
	 *
	 * @return 前驱者的索引。
	 */
	public int previousIndex();

	/**
	 * 移动到前驱者。
	 *
	 * @throws NoSuchElementException 若没有前驱者。
	 */
	public void previous();

	/**
	 * 返回此时游标所在位置对应的元素。
	 *
	 * @return 元素。
	 */
	public E1 get1();

	/**
	 * 返回此时游标所在位置对应的元素。
	 *
	 * @return 元素。
	 */
	public E2 get2();

	/**
	 * 返回此时游标所在位置对应的元素。
	 *
	 * @return 元素。
	 */
	public E3 get3();

	/**
	 * 返回最后一个对象。<br>
	 *
	 * @return 返回最后访问的一个对象。
	 */
	public E1 last1();

	/**
	 * 返回最后一个对象。<br>
	 *
	 * @return 返回最后访问的一个对象。
	 */
	public E2 last2();

	/**
	 * 返回最后一个对象。<br>
	 *
	 * @return 返回最后访问的一个对象。
	 */
	public E3 last3();

	/**
	 * 移除最后一次访问到的元素。
	 *
	 * @throws IllegalStateException
	 */
	public void remove();

	/**
	 * 修改最后一次访问到的元素。
	 *
	 * @param newObject1 值1。
	 * @param newObject2 值2。
	 * @param newObject3 值3。
	 * @throws IllegalStateException 若无元素可修改，抛出此异常。
	 */
	public void set(E1 newObject1, E2 newObject2, E3 newObject3);

	/**
	 * 在游标位置添加元素。
	 *
	 * @param newObject1 值1。
	 * @param newObject2 值2。
	 * @param newObject3 值3。
	 * @throws IllegalStateException 若不允许修改，抛出此异常。
	 */
	public void add(E1 newObject1, E2 newObject2, E3 newObject3);


}
