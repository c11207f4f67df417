/*
 * Keeps its items in a Vector and steps through them with an int cursor that starts at -1, so the
 * first nextElement() lands on index 0. Each constructor copies its source into a fresh Vector at
 * once. Collections, enumerations and object arrays are copied item by item, pair and triple lists
 * and map entries become TwinValue or TripletValue items, and primitive arrays are stored as boxed
 * wrappers. The Container methods change the Vector without moving the cursor, and iterator()
 * hands out an AbstractIterator built from a copy of the items.
 */
package com.dratatra.common.data.container;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import elreren.data.container.Container;
import elreren.data.container.TripletValue;
import elreren.data.container.TwinValue;
import elreren.data.container.list.TwinList;

/**
 * 基于 Vector 实现的 Enumeration 接口，提供扩展方法，以完美使用。
 */


public class AbstractEnumeration<E> implements Enumeration<E> , Container<E>
{ 
	private static final long serialVersionUID = 3927926148098779931L;

	/**
	 * Backing store shared with subclasses; the cursor indexes into it, so removing an item before
	 * the cursor shifts which item the cursor points at.
	 */
	protected Vector<E> elements;


	public static String comment()
	{
		return "Enumeration 接口的轻量级实现";
	}



	public AbstractEnumeration()
	{
		this.elements = new Vector<E>();
	}

	public AbstractEnumeration( Collection<? extends E> elements )
	{
		// A null source gives an empty enumeration instead of failing, and the capacity is sized
		// to the source; the other constructors follow the same null rule.
		this.elements = new Vector<E>( elements == null ? 0 : elements.size() );
		if( elements != null ) this.elements.addAll( elements );
	}
	 
	public <E1, E2> AbstractEnumeration(
			TwinList<E1, E2> elements )
	{
		this.elements = new Vector<E>( elements == null ? 0 : elements.size() );
		if( elements != null )
		{
			for( int i = 0; i < elements.size(); i++ )
			{
				// The cast to E is unchecked, so nothing fails here if E cannot hold a TwinValue;
				// the ClassCastException appears later, where a caller reads an item as E.
				this.elements.add( ( E ) new TwinValue( elements.get1( i ) , elements.get2( i ) ) );
			}
		}
	}
 
	public <E1, E2, E3> AbstractEnumeration(
			TripletList<E1, E2, E3> elements )
	{
		this.elements = new Vector<E>( elements == null ? 0 : elements.size() );
		if( elements != null )
		{
			for( int i = 0; i < elements.size(); i++ )
			{
				this.elements.add( ( E ) new TripletValue( elements.get1( i ) , elements.get2( i ) , elements
						.get3( i ) ) );
			}
		}		
	}

	public <T> AbstractEnumeration( Enumeration<T> elements )
	{
		this.elements = new Vector<E>(); 
		if( elements != null )
		{
			// Drains the source, which reports no more elements afterwards; no capacity hint is
			// given because its length is not known in advance.
			while( elements.hasMoreElements() )
			{
				this.elements.add( ( E ) elements.nextElement() );
			}
		}		
	}

	public <K, V> AbstractEnumeration( Map<K, V> elements )
	{
		this.elements = new Vector<E>( elements == null ? 0 : elements.size() );
		if( elements != null )
		{
			// Item order follows the map's keySet iteration, which is unspecified for a HashMap,
			// and each value is looked up again with get(key).
			for( K key : elements.keySet() )
			{
				this.elements.add( ( E ) new TwinValue<K, V>( key , elements.get( key ) ) );
			}
		}
	}
	 
	public <T> AbstractEnumeration( T[] elements )
	{
		this.elements = new Vector<E>( elements == null ? 0 : elements.length );
		if( elements != null ) 
		{
			for( T element : elements )
			{
				this.elements.add( ( E ) element );
			}
		}		
	}
 
	public AbstractEnumeration( boolean[] elements )
	{
		// Primitives are boxed into a wrapper-typed Vector and then cast, so new
		// AbstractEnumeration<Integer>(new int[]{4, 7}) holds Integer 4 and 7; the cast is
		// unchecked, so E should be the wrapper type.
		Vector<Boolean> v = new Vector<Boolean>( elements == null ? 0 : elements.length );
		if( elements != null ) 
		{
			for( boolean element : elements )
			{
				v.add( element );
			}
		}
		this.elements = ( Vector<E> ) v;
	}
	 
	public AbstractEnumeration( char[] elements )
	{
		Vector<Character> v = new Vector<Character>( elements == null ? 0 : elements.length );
		if( elements != null ) 
		{
			for( char element : elements )
			{
				v.add( element );
			}
		}
		this.elements = ( Vector<E> ) v;
	}
 
	public AbstractEnumeration( byte[] elements )
	{
		Vector<Byte> v = new Vector<Byte>( elements == null ? 0 : elements.length );
		if( elements != null ) 
		{
			for( byte element : elements )
			{
				v.add( element );
			}
		}
		this.elements = ( Vector<E> ) v;
	}

	public AbstractEnumeration( short[] elements )
	{
		Vector<Short> v = new Vector<Short>( elements == null ? 0 : elements.length );
		if( elements != null ) 
		{
			for( short element : elements )
			{
				v.add( element );
			}
		}
		this.elements = ( Vector<E> ) v;
	}
 
	public AbstractEnumeration( int[] elements )
	{
		Vector<Integer> v = new Vector<Integer>( elements == null ? 0 : elements.length );
		if( elements != null ) 
		{
			for( int element : elements )
			{
				v.add( element );
			}
		}
		this.elements = ( Vector<E> ) v;
	}

	public AbstractEnumeration( long[] elements )
	{
		Vector<Long> v = new Vector<Long>( elements == null ? 0 : elements.length );
		if( elements != null ) 
		{
			for( long element : elements )
			{
				v.add( element );
			}
		}
		this.elements = ( Vector<E> ) v;
	}

	public AbstractEnumeration( float[] elements )
	{
		Vector<Float> v = new Vector<Float>( elements == null ? 0 : elements.length );
		if( elements != null ) 
		{
			for( float element : elements )
			{
				v.add( element );
			}
		}
		this.elements = ( Vector<E> ) v;
	}

	public AbstractEnumeration( double[] elements )
	{
		Vector<Double> v = new Vector<Double>( elements == null ? 0 : elements.length );
		if( elements != null ) 
		{
			for( double element : elements )
			{
				v.add( element );
			}
		}
		this.elements = ( Vector<E> ) v;
	}

	
	/**
	 * Joins each item's toString with commas inside brackets, with null printed as "null": items
	 * 1, null, 3 give "[1,null,3]", and an empty store gives "[]".
	 */
	public StringBuffer toStringBuffer()
	{
		StringBuffer rv = new StringBuffer();
		rv.append( "[" );
		for( int i = 0; i < elements.size(); i++ )
		{
			if( i > 0 ) rv.append( "," );
			rv.append( elements.get( i ) );
		}
		rv.append( "]" );
		return rv;
	}

	public String toString()
	{
		return toStringBuffer().toString();
	}

	//======================================= 现定义 Enumeration 接口的实现 =======================================
	protected int position = -1;

	/**
	 * Reads the item at the cursor; at -1 (before any nextElement or after reset) Vector.get
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public E getElement()
	{
		return elements.get( position );
	}

	public boolean hasMoreElements()
	{
		// True while an index follows the cursor: with 3 items, position 1 gives 3 > 2, which is
		// true, and position 2 gives false.
		if( elements.size() > position + 1 ) return true;
		return false;
	}

	
	public E nextElement()
	{
		// Signals the end with null instead of throwing, so a null return is ambiguous when the
		// store holds null items.
		if( ! hasMoreElements() ) return null;

		position++;

		return getElement();
	}

	public E previousElement()
	{
		// Returns null without moving at index 0 or -1. The cursor sits on the item last returned,
		// so this yields the one before it: after nextElement() returned index 2, this returns
		// index 1.
		if( position <= 0 ) return null;

		position--;

		return getElement();
	}

	
	public void reset()
	{
		position = -1;
	}


	//======================================= 接口 Container 的实现 =======================================

	public void add( E element ) {
		elements.add( element ); 
	}

	 
	/**
	 * The argument has static type E, not int, so Vector.remove(Object) runs and drops the first
	 * equal item even for Integer elements; it never removes by index.
	 */
	public void remove( E element ) {
		elements.remove( element ); 
	}
 

	public void clear() {
		elements.clear();
	}


	public void addAll( Collection<? extends E> c ) {
		elements.addAll( c );
	}


	public void removeAll( Collection<? extends E> c ) {
		elements.removeAll( c ); 
	}


	/**
	 * A Vector is a Collection, so the copying constructor is chosen; the iterator works on a
	 * snapshot, and its remove or set leaves this store unchanged.
	 */
	public Iterator<E> iterator() {
		return new AbstractIterator<E>( elements );
	}


	public int size() {
		return elements.size();
	}
 

	public int deepHashCode() {
		return 0;
	}
 

	public boolean isEmpty()
	{
		if( this.size() == 0 )
		{
			return true;
		}
		return false;
	}


	
	public Object clone()
	{
		throw new UnsupportedOperationException();
	}
 
 
	 
	 
}
