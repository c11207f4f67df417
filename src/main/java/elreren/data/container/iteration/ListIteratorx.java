package elreren.data.container.iteration;

import java.util.ListIterator;

import elreren.lang.type.ability.Resettable;

/**
 * ListIteratorx
 *
 * {@link ListIterator}的扩展，添加可重置接口，添加一个last方法，以便在遍历过程中开放最后一次访问到的元素引用。
 *
 * @param <E> 元素类型
 */
public interface ListIteratorx<E> extends ListIterator<E>, Resettable
{
	/**
	 * 返回通过{@link #next}或者{@link #previous}返回的最后一个对象。
	 *
	 * @return 返回最后一个对象。
	 */
	public E last();

}
