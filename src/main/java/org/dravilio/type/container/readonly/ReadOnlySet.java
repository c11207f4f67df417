/*
 * Wraps a set so that mutating Set methods throw ForbiddenFunctionException while queries forward
 * to the backing set, which is shared rather than copied when it is already a Set or a
 * ReadOnlySet. The iterator is wrapped to forward traversal and reject remove, and toList passes
 * the backing set to SetPlayer.cloneSet instead of exposing it.
 */
package org.dravilio.type.container.readonly;

import com.dratatra.common.data.player.SetPlayer;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import elreren.data.container.Container;
import elreren.lang.ObjectPlayer;
import elreren.lang.exception.common.ForbiddenFunctionException;

/**
 * 只读对象的集合
 * <br><b>功能说明</b>:该类的对象不允许通过该对象修改数据的内容，但是数据可能被其他引用修改。
 * <br><b>适用场合</b>:可以用于数据展示、安全问题等。
 */
public class ReadOnlySet<E> implements Set<E> ,Container<E>  {
	private static final long serialVersionUID = 5210422663641410809L;
	/**
	 * 内部的Set对象。
	 */
	private Set<E> set = null;

	public ReadOnlySet(Collection<? extends E> c) {
		try {
			// Unwraps another ReadOnlySet to its backing set; a non-Set collection is copied into
			// a HashSet, so a list [a, a, b] becomes a two-element set.
			if (c instanceof ReadOnlySet)
				set = ((ReadOnlySet<E>) c).set;
			else if(c instanceof Set)
				set = (Set<E>) c;
			else
				set = new HashSet<E>(c);
		} catch (Exception e) {
			// A null argument throws from the HashSet constructor in the try and again here.
			set = new HashSet<E>(c);
		}
	}

	@Override
	public Object clone() {
		// Returns this object itself, so the clone shares the backing set.
		return this;
	}

	/**
	 * Returns a Set built by SetPlayer.cloneSet from the backing set, not the set itself.
	 */
	public Set<E> toList() {
		return SetPlayer.cloneSet(set);
	}

	@Deprecated
	public boolean add(E e) {
		throw new ForbiddenFunctionException();
	}

	@Deprecated
	public boolean addAll(Collection<? extends E> c) {
		throw new ForbiddenFunctionException();
	}

	@Deprecated
	public void clear() {
		throw new ForbiddenFunctionException();
	}

	public boolean contains(Object o) {
		return set.contains(o);
	}

	public boolean containsAll(Collection<?> c) {
		return set.containsAll(c);
	}

	public boolean isEmpty() {
		return set.isEmpty();
	}

	public Iterator<E> iterator() {
		final Iterator<E> it = set.iterator();
		// Forwards traversal to the backing set's iterator but rejects remove, so the set cannot
		// be changed during iteration through this wrapper.
		return new Iterator<E>() {
			public boolean hasNext() {
				return it.hasNext();
			}

			public E next() {
				return it.next();
			}

			public void remove() {
				throw new ForbiddenFunctionException();
			}
		};
	}

	@Deprecated
	public boolean remove(Object o) {
		throw new ForbiddenFunctionException();
	}

	@Deprecated
	public boolean removeAll(Collection<?> c) {
		throw new ForbiddenFunctionException();
	}

	@Deprecated
	public boolean retainAll(Collection<?> c) {
		throw new ForbiddenFunctionException();
	}

	public int size() {
		return set.size();
	}

	public Object[] toArray() {
		return set.toArray();
	}

	public <T> T[] toArray(T[] a) {
		return set.toArray(a);
	}

	@Override
	public boolean equals(Object o) {
		// Delegates to the backing set, so a ReadOnlySet equals any set the backing set considers
		// equal.
		return o == this || set.equals(o);
	}

	@Override
	public int hashCode() {
		return set.hashCode();
	}

	public int deepHashCode() {
		return ObjectPlayer.HashCode.getDeepHashCode(set);
	}

}
