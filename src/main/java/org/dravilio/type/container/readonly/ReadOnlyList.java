/*
 * Wraps a list so that every mutating List method throws ForbiddenFunctionException while reads
 * pass straight to the backing list. The constructor shares rather than copies the backing list
 * when handed a List or another ReadOnlyList, so changes made through other references stay
 * visible. Iterators go through readOnly, which forwards navigation and rejects remove, set and
 * add, and subList wraps its result the same way. toList hands the backing list to
 * ListPlayer.cloneList instead of exposing it.
 */
package org.dravilio.type.container.readonly;

import com.dratatra.common.data.player.ListPlayer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import elreren.data.container.OrderedContainer;
import elreren.lang.ObjectPlayer;
import elreren.lang.exception.common.ForbiddenFunctionException;

/**
 * 防止修改的列表
 * <br><b>功能说明</b>:该列表不允许通过该列表修改数据的内容，但是数据可能被其他引用修改。
 * <br><b>适用场合</b>:可以用于数据展示、安全问题等。
 */
public class ReadOnlyList<E> implements List<E>, OrderedContainer<E> {
	private static final long serialVersionUID = -1287894846202085002L;
	/**
	 * 内部的List对象。
	 */
	private List<E> li = null;

	public ReadOnlyList(Collection<? extends E> c) {
		try {
			// Unwraps another ReadOnlyList to its backing list so wrappers do not nest; a List is
			// shared as it is, and any other collection is copied into a new ArrayList, so a
			// HashSet of three elements becomes a three-element list in its iteration order.
			if (c instanceof ReadOnlyList)
				li = ((ReadOnlyList<E>) c).li;
			else if (c instanceof List)
				li = (List<E>) c;
			else
				li = new ArrayList<E>(c);
		} catch (Exception e) {
			// If the checks or casts throw, the collection is copied instead; a null argument
			// throws from the ArrayList constructor in the try and again here.
			li = new ArrayList<E>(c);
		}
	}

	@Override
	public Object clone() {
		// Returns this object itself, so a clone shares the backing list and sees any change made
		// through other references.
		return this;
	}

	public List<E> toList() {
		return ListPlayer.cloneList(li);
	}

	/**
	 * The deprecation makes compilers warn at call sites typed as ReadOnlyList; every mutator of
	 * this kind throws ForbiddenFunctionException.
	 */
	@Deprecated
	public boolean add(E e) {
		throw new ForbiddenFunctionException();
	}

	@Deprecated
	public void add(int index, E element) {
		throw new ForbiddenFunctionException();
	}

	@Deprecated
	public boolean addAll(Collection<? extends E> c) {
		throw new ForbiddenFunctionException();
	}

	@Deprecated
	public boolean addAll(int index, Collection<? extends E> c) {
		throw new ForbiddenFunctionException();
	}

	@Deprecated
	public void clear() {
		throw new ForbiddenFunctionException();
	}

	public boolean contains(Object o) {
		return li.contains(o);
	}

	public boolean containsAll(Collection<?> c) {
		return li.containsAll(c);
	}

	public E get(int index) {
		return li.get(index);
	}

	public int indexOf(Object o) {
		return li.indexOf(o);
	}

	public boolean isEmpty() {
		return li.isEmpty();
	}

	public Iterator<E> iterator() {
		// Returns a list iterator wrapped by readOnly, so remove on the plain Iterator view is
		// blocked too.
		return readOnly(li.listIterator());
	}

	public int lastIndexOf(Object o) {
		return li.lastIndexOf(o);
	}

	public ListIterator<E> listIterator() {
		return readOnly(li.listIterator());
	}

	public ListIterator<E> listIterator(int index) {
		return readOnly(li.listIterator(index));
	}

	/**
	 * Forwards the six navigation methods to the underlying iterator and throws on the three that
	 * would change the list.
	 */
	private static <E> ListIterator<E> readOnly(final ListIterator<E> it) {
		return new ListIterator<E>() {
			public boolean hasNext() { return it.hasNext(); }
			public E next() { return it.next(); }
			public boolean hasPrevious() { return it.hasPrevious(); }
			public E previous() { return it.previous(); }
			public int nextIndex() { return it.nextIndex(); }
			public int previousIndex() { return it.previousIndex(); }
			public void remove() { throw new ForbiddenFunctionException(); }
			public void set(E e) { throw new ForbiddenFunctionException(); }
			public void add(E e) { throw new ForbiddenFunctionException(); }
		};
	}

	@Deprecated
	public boolean remove(Object o) {
		throw new ForbiddenFunctionException();
	}

	@Deprecated
	public E remove(int index) {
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

	@Deprecated
	public E set(int index, E element) {
		throw new ForbiddenFunctionException();
	}

	public int size() {
		return li.size();
	}

	public List<E> subList(int fromIndex, int toIndex) {
		List<E> sub = li.subList(fromIndex, toIndex);
		// The null check only passes a null through if the backing list's subList returns one.
		if (sub == null)
			return null;
		// Any other sublist is wrapped; because the constructor keeps List arguments as they are,
		// the wrapper shares the view, and later changes to the backing list show through it.
		if (sub instanceof ReadOnlyList)
			return sub;
		return new ReadOnlyList<E>(sub);
	}

	public Object[] toArray() {
		return li.toArray();
	}

	public <T> T[] toArray(T[] a) {
		return li.toArray(a);
	}

	@Override
	public boolean equals(Object o) {
		// Delegates to the backing list, so a ReadOnlyList equals a plain list holding the same
		// elements in the same order.
		return o == this || li.equals(o);
	}

	@Override
	public int hashCode() {
		return li.hashCode();
	}

	public int deepHashCode() {
		// Both hashes come from the backing list, so they match a plain list with the same
		// contents.
		return ObjectPlayer.HashCode.getDeepHashCode(li);
	}

}
