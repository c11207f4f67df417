/*
 * Supplies an enumeration that never has elements, cached per element class name so that repeated
 * requests for the same class get one shared object. getInstance checks the shared table first and
 * creates and stores a new instance only on a miss.
 */
package org.dravilio.type.blank;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * 空枚举器实现类
 * <br><b>功能说明</b>:实现了一个没有内容的{@link Enumeration Enumeration}
 * @see Enumeration
 */
public class EmptyEnumeration<E> implements Enumeration<E> {
	@SuppressWarnings("unchecked")
	static protected Map<String, EmptyEnumeration<?>> instance = new Hashtable<String, EmptyEnumeration<?>>();
	
	static public <T> EmptyEnumeration<T> getInstance(Class<T> clazz){
		if(instance.containsKey(clazz.getName()))
			return (EmptyEnumeration<T>) instance.get(clazz.getName());
		EmptyEnumeration<T> rv = new EmptyEnumeration<T>();
		instance.put(clazz.getName(), rv);
		return rv;
	}
	
	private EmptyEnumeration(){
		super();
	}

	public boolean hasMoreElements() {
		return false;
	}

	/**
	 * Throws because hasMoreElements always reports false, so no call here can ever return an
	 * element.
	 */
	public E nextElement() {
		throw new NoSuchElementException("No more elements");
	}

}
