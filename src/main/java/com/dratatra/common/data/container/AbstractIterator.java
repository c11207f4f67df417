/*
 * Adds ListIterator-style methods on top of AbstractEnumeration's cursor, and each constructor
 * only delegates to the parent, so the same copying and boxing rules apply. next and previous map
 * to nextElement and previousElement. They therefore return null at either end instead of throwing
 * NoSuchElementException, and previous() returns the item before the one last returned rather than
 * that same item. set and remove act on the item at the cursor.
 */
package com.dratatra.common.data.container;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Map;

import elreren.data.container.iteration.ListIteratorx;
import elreren.data.container.list.TwinList;

public class AbstractIterator<E> extends AbstractEnumeration<E> implements ListIteratorx<E>
{ 
	private static final long serialVersionUID = 462202088217102962L;


	public static String comment()
	{
		return "ListIterator 接口的轻量级实现";
	}

	public AbstractIterator()
	{
		super();
	}

	public AbstractIterator( Collection<? extends E> elements )
	{
		super( elements );
	}
	 
	public <E1, E2> AbstractIterator( TwinList<E1, E2> elements )
	{
		super(elements);
	}


	public <E1, E2, E3> AbstractIterator( TripletList<E1, E2, E3> elements )
	{
		super(elements);			
	}

	public <T> AbstractIterator( Enumeration<T> elements )
	{
		super(elements);		
	}

	public <K, V> AbstractIterator( Map<K, V> elements )
	{
		super(elements);
	}
	 
	public <T> AbstractIterator( T[] elements )
	{
		super(elements);		
	}
 
	public AbstractIterator( boolean[] elements )
	{
		super(elements);
	}
	 
	public AbstractIterator( char[] elements )
	{
		super(elements);
	}

	public AbstractIterator( byte[] elements )
	{
		super(elements);
	}

	public AbstractIterator( short[] elements )
	{
		super(elements);
	}
	 
	public AbstractIterator( int[] elements )
	{
		super(elements);
	}


	public AbstractIterator( long[] elements )
	{
		super(elements);
	}


	public AbstractIterator( float[] elements )
	{
		super(elements);
	}


	public AbstractIterator( double[] elements )
	{
		super(elements);
	}


	//======================================= 现定义 ListIterator 接口的实现 =======================================

	 
	public boolean hasNext() {
		return hasMoreElements();
	}


	public boolean hasPrevious() {
		// Matches previousElement: false at position 0, because there is no earlier item to step
		// back to.
		if( position > 0 ) return true;
		return false;
	}


	public E next() {
		return nextElement();
	}


	public E previous() {
		return previousElement();
	}


	public void remove()
	{
		// Like set, this acts on the element under the cursor, so next() must have been called
		// first. Position -1 is not a valid index. The cursor steps back, so next() then returns
		// the element that followed the removed one.
		elements.remove( position-- );
	}


	public int nextIndex() {
		return position + 1;
	}


	/**
	 * After two next() calls the position is 1, so nextIndex gives 2 and previousIndex gives 0;
	 * before the first call they give 0 and -1.
	 */
	public int previousIndex() {
		return position > -1 ? position - 1 : -1;
	}


	/**
	 * Needs a prior next(): at position -1, Vector.set throws ArrayIndexOutOfBoundsException.
	 */
	public void set( E o ) {
		elements.set( position, o ); 
	}



	public E last() { 
		return getElement();
	}

}
