/*
 * Declares a map whose entries are TwinValue key/value pairs held at positions, so each entry can
 * be reached by key, by index or by a cursor kept on the map itself. Beside the Map methods it
 * restates, it adds ignore-case lookups, list, array and Enumeration views, ranged sub-maps,
 * positional put, replace and remove, and several kinds of iterator. An implementer must satisfy
 * Map, Container and Enumeration at once, so Map's contracts still bind the restated signatures
 * such as get, put, remove and size.
 */
package com.dratatra.common.data.container;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import elreren.data.container.Container;
import elreren.data.container.TwinValue;
import elreren.data.container.iteration.TripletIterator;
import elreren.data.container.iteration.TwinIterable;
import elreren.data.container.iteration.TwinIterator;

import org.dravilio.type.ability.Transformer;

public interface OrderedMap<K, V> extends Container<TwinValue<K,V>>, Map<K,V>, Enumeration<TwinValue<K,V>>, Transformer, TwinIterable<K, V>
{  
	public V get( Object key );
	public V getIgnoreCase( Object key );
	public K getKey( Object value );
	public K getKeyIgnoreCase( Object value );
	public K getKey( int pos );
	public K getKey();
	public V getValue( Object key );
	public V getValueIgnoreCase( Object key );
	/**
	 * For getKey, getValue and getElement, the overload is chosen by argument type: with Integer
	 * keys, getValue(3) reads position 3, while getValue(Integer.valueOf(3)) looks up key 3.
	 */
	public V getValue( int pos );
	public V getValue();
	public TwinValue<K, V> getElement( int pos );
	public TwinValue<K, V> getElement( Object key );
	public TwinValue<K, V> getElementIgnoreCase( Object key );
	public TwinValue<K, V> getElement();  
	
	public Map<K, V> getElementsAsMap();
	public Map<K, V> getElementsAsMap( int fromIndex );
	public Map<K, V> getElementsAsMap( int fromIndex, int toIndex );
	  
	public List<TwinValue<K, V>> getElementsAsList();
	public List<TwinValue<K, V>> getElementsAsList( int fromIndex );
	public List<TwinValue<K, V>> getElementsAsList( int fromIndex, int toIndex );
	   
	public Set<K> keySet();
	public List<K> keyList();
	public <T> T[] keyArray( T[] a );
	public Enumeration<K> keyEnum();
	
	public Collection<V> values();
	public Set<V> valueSet();
	public List<V> valueList();
	public V[] valueArray();
	public Enumeration<V> valueEnum();
	  
	public Set<Map.Entry<K,V>> entrySet();
	public List<Map.Entry<K,V>> entryList();
	public Map.Entry<K,V>[] entryArray();
	public Enumeration<Map.Entry<K,V>> entryEnum();
	
	public TwinValue<K, V>[] toArray();
	
	public OrderedMap<K, V> subMap( int fromIndex );
	public OrderedMap<K, V> subMap( int fromIndex, int toIndex );
	
	public boolean isEmpty(); 
	public boolean isNotEmpty(); 
	public boolean containsBlank();
	public boolean containsKey( Object key );
	public boolean containsKeyIgnoreCase( Object key );
	public boolean containsValue( Object value );
	public boolean containsValueIgnoreCase( Object value );
	public boolean containsElement( Object key, Object value );
	public boolean containsElementIgnoreCase( Object key, Object value );
	public boolean containsAll( Map<?,?> m );
	public boolean containsAllIgnoreCase( Map<?,?> m );
	public boolean containsAllKeys( Collection<?> m );
	public boolean containsAllKeysIgnoreCase( Collection<?> m );
	public boolean containsAllValues( Collection<?> m );
	public boolean containsAllValuesIgnoreCase( Collection<?> m );
	  
	/**
	 * These cursor methods are called on the map object itself, so the position is state held by
	 * the map and shared by every caller of these methods.
	 */
	public boolean hasNext();   
	public boolean hasPrevious();   
	public TwinValue<K, V> next();
	public TwinValue<K, V> previous();
	public int nextPosition();
	public int previousPosition();
	public int getPosition();
	public void setPosition( int pos );
	public void movePosition( int i );
	public void reset(); 
	 
	/**
	 * Required by Enumeration<TwinValue<K,V>>, which the map extends, so an implementation can be
	 * passed to code that expects an Enumeration.
	 */
	public boolean hasMoreElements(); 
	public TwinValue<K, V> nextElement();  
	 
	public Iterator<TwinValue<K, V>> iterator();
	public Iterator<TwinValue<K, V>> iterator( int index );
	public ListIterator<TwinValue<K, V>> listIterator();
	public ListIterator<TwinValue<K, V>> listIterator( int index );
	
	public TwinIterator<K, V> twinIterator();
	
	public Iterator<Map.Entry<K,V>> entryIterator();
	public Iterator<Map.Entry<K,V>> entryIterator( int position );
	public ListIterator<Map.Entry<K,V>> entryListIterator();
	public ListIterator<Map.Entry<K,V>> entryListIterator( int position );
	
	public Iterator<K> iterator1();
	public Iterator<V> iterator2();
	public ListIterator<K> listIterator1();
	public ListIterator<V> listIterator2();
	
	public int indexOf( Object key );
	public int indexOfIgnoreCase( Object key );
	public int lastIndexOf( Object key );
	public int lastIndexOfIgnoreCase( Object key );
	public int indexOfValue( Object value );
	public int indexOfValueIgnoreCase( Object value );
	public int lastIndexOfValue( Object value );
	public int lastIndexOfValueIgnoreCase( Object value );
	 
	public void putBlank();
	public V add( K key, V value );
	public V put( K key, V value );
	/**
	 * For K = Integer, put(2, v) with an int literal binds to this positional overload, because it
	 * applies without boxing and Java tries such overloads first; put(Integer.valueOf(2), v)
	 * reaches put(K, V) instead.
	 */
	public V put( int pos, Object value );
	/**
	 * Unlike put(K, V), this three-argument positional form returns nothing.
	 */
	public void put( int pos, Object key, Object value );
	 
	public void putAll( Map<? extends K, ? extends V> m );
	public void putAll( Map<? extends K, ? extends V> m, Collection<?> excludeKeys );
	public void putAll( int pos, Map<? extends K, ? extends V> m, Collection<?> excludeKeys );
	  
	public void putAll( Iterator<?> itK, Iterator<?> itV );
	public void putAll( int pos, Iterator<?> itK, Iterator<?> itV );
	
	public void putAll( TwinIterator<?, ?> it, boolean paraOrder );
	public void putAll( int pos, TwinIterator<?, ?> it, boolean paraOrder );
	
	public void putAll( TripletIterator<?, ?, ?> it, int keyOrder, int valueOrder );
	public void putAll( int pos, TripletIterator<?, ?, ?> it, int keyOrder, int valueOrder );
	  
	public void putAll( String ... value );
	public void putAll( String key, String ... value );
	   
	/**
	 * Map also declares default replace(K, V) and replace(K, V, V); a call whose first argument is
	 * an int matches this positional form without boxing, so it is chosen over them even when K is
	 * Integer.
	 */
	public TwinValue<K, V> replace( int pos, Object key, Object value );
	public V replace_2( Object oldKey, Object key, Object value );
	public K replaceKey( int pos, Object newKey );
	public boolean replaceKey( Object oldKey, Object newKey );
	 
	public void clear();
	public boolean removeBlank();
	/**
	 * remove(Object) and remove(int) split the same way as with List.remove: remove(0) takes out
	 * position 0, while remove(Integer.valueOf(0)) removes key 0.
	 */
	public V remove( Object key );
	public V remove( int pos );
	public void remove();
	public K removeByValue( Object value );
	public void removeHead( int toIndex );
	public void removeTail( int fromIndex );
	public void removeRange( int fromIndex, int toIndex );
	public void removeCondition();
	 
	public void removeAllElements( Map<?, ?> m );
	public void removeAllKeys( Map<?, ?> m );
	public void removeAllValues( Map<?, ?> m );
	public void removeAllKeys( Collection<?> m );
	public void removeAllValues( Collection<?> m );

	public void retainAllElements( Map<?, ?> m );
	public void retainAllKeys( Map<?, ?> m );
	public void retainAllValues( Map<?, ?> m );
	public void retainAllKeys( Collection<?> m );
	public void retainAllValues( Collection<?> m );
	
	public int moveTo( Object key, int newPosition );

	/**
	 * This single declaration also fulfils Map.size().
	 */
	public int size();
}
