/*
 * Container whose elements have positions, allowing lookup by position and position-of-element
 * lookup from both ends.
 */
package elreren.data.container;

public interface OrderedContainer<E> extends Container<E>
{

	/**
	 * 按顺序序号取得元素的引用
	 */
	public E get(int index);

	/**
	 * 返回给定元素的第一次出现时的顺序序号
	 */
	public int indexOf(E element);

	/**
	 * 返回给定元素在本容器中的最后一次出现位置
	 */
	public int lastIndexOf(E element);



}
