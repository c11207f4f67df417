/*
 * Provides a list iterator over nothing, cached per element class name in a shared table that
 * getInstance fills on the first request for each class. Traversal methods report no elements and
 * throw, and the index methods describe the start of a list of size zero.
 */
package org.dravilio.type.blank;

import java.util.Hashtable;
import java.util.ListIterator;
import java.util.NoSuchElementException;
import java.util.Map;

/**
 * 空迭代器实现类
 * <br><b>功能说明</b>:实现了一个没有内容的{@link ListIterator ListIterator}
 * @see ListIterator
 */
public class EmptyIterator<E> implements ListIterator<E> {
	@SuppressWarnings("unchecked")
	static protected Map<String, EmptyIterator<?>> instance = new Hashtable<String, EmptyIterator<?>>();
	
	static public <T> EmptyIterator<T> getInstance(Class<T> clazz){
		if(instance.containsKey(clazz.getName()))
			return (EmptyIterator<T>) instance.get(clazz.getName());
		EmptyIterator<T> rv = new EmptyIterator<T>();
		instance.put(clazz.getName(), rv);
		return rv;
	}
	
	private EmptyIterator(){
		super();
	}
	public boolean hasPrevious() {
		return false;
	}

	public boolean hasNext() {
		return false;
	}

	public E previous() {
		throw new NoSuchElementException();
	}

	public E next() {
		throw new NoSuchElementException();
	}

	/**
	 * With no elements the cursor sits before index 0, so nextIndex gives 0 and previousIndex
	 * gives -1.
	 */
	public int nextIndex() {
		return 0;
	}

	public int previousIndex() {
		return -1;
	}

	/**
	 * remove and add throw IllegalStateException, while set throws UnsupportedOperationException,
	 * so callers catching one type miss the other.
	 */
	public void remove() {
		throw new IllegalStateException("不能对空枚举使用删除功能");
	}

	public void add(E e) {
		throw new IllegalStateException("不能对空枚举使用添加功能");
	}

	public void set(E e) {
		throw new UnsupportedOperationException("不支持的功能");
	}

}
