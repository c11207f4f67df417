package org.dravilio.type.ability;

import java.util.Iterator;

/**
 * 可修改迭代器。
 * 
 */
public interface ModifiableIterator<E> extends Iterator<E> {

	/**
	 * 插入当前项到基于本迭代器的集合中，并移动迭代器到当前的新项上。
	 * @param e 即将插入的项。
	 * @see java.util.ListIterator#add(Object)
	 * @see java.util.Collection#add(Object) 
	 */
	void insert(E e);

	/**
	 * 更新当前项到基于本迭代器的集合中。
	 * @param newValue 被新值取代的当前项。
	 * @see java.util.ListIterator#set(Object)
	 */
	void update(E newValue);
}
