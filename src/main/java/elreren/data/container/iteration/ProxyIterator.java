/*
 * Wraps any Iterator and forwards calls to it under the ListIteratorx interface. The constructor
 * checks at runtime whether the wrapped object also implements ListIterator or ListIteratorx and
 * keeps a typed reference to each view it supports. Index, previous, set and add calls need the
 * ListIterator view, and reset and last need the ListIteratorx view; without that view they throw
 * UnsupportedOperationException. hasNext, next and remove use only the plain Iterator, so they are
 * forwarded for every wrapped iterator.
 */
package elreren.data.container.iteration;

import java.util.Iterator;
import java.util.ListIterator;

import elreren.lang.exception.common.UnInitException;

/**
 * ProxyIterator
 *
 * {@link Iterator}和{@link ListIterator}的代理。
 */
public class ProxyIterator<E> implements ListIteratorx<E>
{
	/**
	 * 枚举器。本类要代理的如果不是列表枚举器，则列表有关方法不支持。
	 */
	protected Iterator it = null;

	/**
	 * 列表枚举器。若{@link #it}代理的不是列表枚举器，那么这个此属性为null。此时{@link #previous}等相关方法不支持。
	 */
	protected ListIterator liIt = null;

	/**
	 * 列表枚举器。若{@link #it}代理的不是此列表枚举器，那么此属性为null。此时{@link #reset}等相关方法不支持。
	 */
	protected ListIteratorx liItx = null;


	/**
	 * 默认构造函数。
	 *
	 * @param it 要代理的枚举器or列表枚举器
	 */
	public ProxyIterator(Iterator<?> it)
	{
		if (it == null) {
			throw new IllegalArgumentException("it不能为空");
		}
		this.it = it;
		// The two checks are independent, and since a ListIteratorx is also a ListIterator, such
		// an argument fills both fields.
		if (it instanceof ListIterator) {
			this.liIt = (ListIterator) it;
		}
		if (it instanceof ListIteratorx) {
			this.liItx = (ListIteratorx) it;
		}
	}


	public void reset()
	{
		// The constructor rejects null, so UnInitException arises only if the protected field has
		// since been set to null.
		if (it == null) {
			throw new UnInitException();
		}
		if (liItx == null) {
			throw new UnsupportedOperationException();
		}
		liItx.reset();
	}

	public boolean hasNext()
	{
		if (it == null) {
			throw new UnInitException();
		}
		return it.hasNext();
	}

	public int nextIndex()
	{
		if (it == null) {
			throw new UnInitException();
		}
		if (liIt == null) {
			throw new UnsupportedOperationException();
		}
		return liIt.nextIndex();
	}

	@SuppressWarnings("unchecked")
	public E next()
	{
		if (it == null) {
			throw new UnInitException();
		}
		// The cast is unchecked, so an element of the wrong type fails only where the caller uses
		// it.
		return (E) it.next();
	}

	public boolean hasPrevious()
	{
		if (it == null) {
			throw new UnInitException();
		}
		if (liIt == null) {
			throw new UnsupportedOperationException();
		}
		return liIt.hasPrevious();
	}

	public int previousIndex()
	{
		if (it == null) {
			throw new UnInitException();
		}
		if (liIt == null) {
			throw new UnsupportedOperationException();
		}
		return liIt.previousIndex();
	}

	@SuppressWarnings("unchecked")
	public E previous()
	{
		if (it == null) {
			throw new UnInitException();
		}
		if (liIt == null) {
			throw new UnsupportedOperationException();
		}
		return (E) liIt.previous();
	}

	@SuppressWarnings("unchecked")
	public E last()
	{
		if (it == null) {
			throw new UnInitException();
		}
		if (liItx == null) {
			throw new UnsupportedOperationException();
		}
		return (E) liItx.last();
	}

	public void remove()
	{
		if (it == null) {
			throw new UnInitException();
		}
		// Whether removal works depends entirely on the wrapped iterator's own remove.
		it.remove();
	}

	public void set(E newObject)
	{
		if (it == null) {
			throw new UnInitException();
		}
		if (liIt == null) {
			throw new UnsupportedOperationException();
		}
		liIt.set(newObject);
	}

	public void add(E newObject)
	{
		if (it == null) {
			throw new UnInitException();
		}
		if (liIt == null) {
			throw new UnsupportedOperationException();
		}
		liIt.add(newObject);
	}

}
