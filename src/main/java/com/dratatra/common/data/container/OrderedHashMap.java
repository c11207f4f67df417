/*
 * Keeps key/value pairs in a chosen order by pairing a HashMap that holds the values with an
 * ArrayList that holds the keys in sequence. Size, positions and every ordered view are read from
 * the list, while lookups by key go to the map. Most writers update both structures together, and
 * positional operations such as insert at index, move, replace and truncate-then-append work on
 * the list and keep the map in step. A cursor field, position, starts at -1 and drives
 * next/previous and the no-argument getters and remover; other mutations do not adjust it.
 * Case-insensitive lookups compare a String against each stored key's or value's string form and
 * hand WithCase arguments their own comparison.
 */
package com.dratatra.common.data.container;

import com.dratatra.common.data.player.ListPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import elreren.data.container.TwinValue;
import elreren.data.container.iteration.AbstractTwinIterator;
import elreren.data.container.iteration.TripletIterator;
import elreren.data.container.iteration.TwinIterator;
import elreren.lang.StringPlayer;

import org.dravilio.type.status.WithCase;

/**
 * 有序的 HashMap
 */
public class OrderedHashMap<K, V> implements OrderedMap<K, V> 
{
	public static String comment() {return "有序的 HashMap";}
	public static String codeVersion() {return "1.5";}
	public static String classUID() {return "1.2@" + codeVersion();}
	
	/**
	 * The list, not this map, decides size() and order. putBlank and removeBlank change the list
	 * alone, so a leading null key can sit in orders with no matching entry here.
	 */
	protected Map<K,V> contents;	//主要内容
	protected List<K> orders;	//有序索引
	
	/**
	 * Kept only so clone() and subMap() can build a new map with the same sizing.
	 */
	protected int initialCapacity;
	protected float loadFactor;
	
	/** 默认构造函数 */
	public OrderedHashMap()	{		init();	}
	/** 构造函数 */
	public OrderedHashMap(int initialCapacity)	{		init(initialCapacity, 0.75F);	}
	/** 构造函数 */
	public OrderedHashMap(int initialCapacity, float loadFactor)	{		init(initialCapacity, loadFactor);	}
	/** 构造函数 */
	public OrderedHashMap(Map<? extends K, ? extends V> mappings)
	{
		// putAll(Map) appends in the source's own key order when it is an OrderedMap, otherwise in
		// its keySet iteration order.
		init();
		this.putAll(mappings);
	}
	/** 构造函数 */
	public OrderedHashMap(Map<? extends K, ? extends V> mappings, Collection<?> keys)
	{
		// Only the keys listed in keys are copied, in that collection's iteration order; a listed
		// key absent from mappings is stored with whatever mappings.get returns for it.
		init();
		this.putAll(mappings, keys);
	}
	
	/** 初始化 */
	@SuppressWarnings("unchecked")
	public <T> T init()	{		return (T) init(16, 0.75F);	}
	/** 初始化 */
	@SuppressWarnings("unchecked")
	protected <T> T init(int initialCapacity, float loadFactor)
	{
		// Replacing both structures discards existing pairs, so calling init on a filled map
		// empties it; the cursor is not reset here. Returning this as the generic T lets callers
		// assign the result without a cast.
		contents = new HashMap<>(initialCapacity, loadFactor);
		orders = new ArrayList<K>(initialCapacity);
		this.initialCapacity = initialCapacity;
		this.loadFactor = loadFactor;
		
		return (T) this;
	}
	
	/** 提供一个默认格式输出 */
	public StringBuffer toStringBuffer() {	return this.toStringBuffer("[", ",", "]");}
	/** 提供 ToStringBuffer() 方法 */
	public StringBuffer toStringBuffer(String pre, String delima, String post)
	{
		pre = StringPlayer.Blank.transNull(pre);
		delima = StringPlayer.Blank.transNull(delima);
		post = StringPlayer.Blank.transNull(post);

		StringBuffer rv = new StringBuffer();
		rv.append(pre);
		
		// Pairs are written in list order as key=value with delima only between pairs: keys a,b
		// holding 1,2 give "[a=1,b=2]" with the defaults, and an empty map gives "[]".
		for (int i=0; i < orders.size(); i++)
		{
			if (i > 0)	rv.append(delima);
			K key = orders.get(i);
			rv.append(key + "=" + contents.get(key));
		}
		
		rv.append(post);
		return rv;
	}

	/** 克隆一份新的 */
	public Object clone()
	{
		// The copy has its own list and map but holds the same key and value objects, since
		// HashMap.clone and ArrayList.clone copy references only. Its cursor starts at -1 instead
		// of copying position. The casts rely on init having created a HashMap and an ArrayList.
		OrderedHashMap rv = new OrderedHashMap<K,V>(this.initialCapacity, this.loadFactor);
		rv.contents = (HashMap)((HashMap)this.contents).clone();
		rv.orders = (ArrayList)((ArrayList)this.orders).clone();

		return rv;
	}
	
	

	/*---------------------------------------------------------------- OrderedMap 基本接口 ----------------------------------------------------------------*/
	
	/** 数据位置 */
	protected int position = -1;

	/** 获取元素 */
	public V get(Object key) {		return this.getValue(key);	}
	/** 获取元素 */
	public V getIgnoreCase(Object key) {		return this.getValueIgnoreCase(key);	}
	
	/** 根据 Map value 获取第一个 key */
	public K getKey(Object value) 
	{
		// Values are searched in list order with Objects.equals, so the first key in sequence
		// wins; null comes back both for no match and when the matching key is itself null.
		int index = this.indexOfValue(value);
		if (index > -1)	{			return this.orders.get(index);		}
		else{ return null;	}
	}
	/** 根据 Map value 获取第一个 key */
	public K getKeyIgnoreCase(Object value) 
	{
		// Matching goes through indexOfValueIgnoreCase, so the String "YES" finds a stored value
		// whose string form is "yes".
		int index = this.indexOfValueIgnoreCase(value);
		if (index > -1)	{			return this.orders.get(index);		}
		else{ 	return null;	}
	}
	/** 根据 位置 获取唯一的 key */
	public K getKey(int index) {	return this.orders.get(index);   }
	/** 获取最新 key */
	public K getKey(){	return this.getKey(this.position);}
	
	/** 根据指定的 key 获取元素 */
	public V getValue(Object key) {		return this.contents.get(key);	}
	/** 根据指定的 key 获取第一次的元素 */
	public V getValueIgnoreCase(Object key) 
	{
		// The value is read with the stored key found at index, since contents.get with the
		// caller's spelling would miss: with stored key "Name", "NAME" finds index 0 and reads
		// contents.get("Name").
		int index = indexOfIgnoreCase(key);
		if (index == -1) {	return null;			}
		
		Object realkey = orders.get(index);
		return this.contents.get(realkey);
	}
	/** 根据顺序获取元素 */
	public V getValue(int index) 
	{
		// Unlike getKey(int) and getElement(int), which let ArrayList.get throw, this returns null
		// outside 0..size()-1, so getValue() with the cursor still at -1 gives null.
		if (index >= orders.size() || index < 0)	{	return null;			}	//超过位置范围

		Object key = orders.get(index);
		return this.contents.get(key);
	}
	/** 获取最后取出的元素 */
	public V getValue() {	return this.getValue(this.position);}

	/** 根据顺序获取元素 */
	public TwinValue<K,V> getElement(int index) 
	{
		// orders.get throws IndexOutOfBoundsException outside 0..size()-1; getElement() uses the
		// cursor, so it throws before the first next().
		TwinValue<K,V> rv = new TwinValue<K,V>();
		K key = orders.get(index);
		V value = contents.get(key);
		
		rv.setValue(key, value);
		return rv;
	}
	
	/** 根据指定的 key 获取元素 */
	public TwinValue<K, V> getElement(Object key) 
	{
		// Membership is checked on the list so a key mapped to null is still found; the pair's key
		// is the caller's object, cast to K.
		if (!this.orders.contains(key)) {	return null;	}
		
		TwinValue<K,V> rv = new TwinValue<K,V>();
		V value = this.contents.get(key);
		
		rv.setValue((K)key, value);
		return rv;
	}
	/** 根据指定的 key 获取第一次的元素 */
	public TwinValue<K, V> getElementIgnoreCase(Object key) 
	{
		// The pair carries the key object as passed in, not the stored spelling at index, while
		// the value is read by position.
		int index = indexOfIgnoreCase(key);
		if (index == -1) {	return null;			}

		TwinValue<K, V> rv = new TwinValue<K, V>();
		V value = getValue(index);
		
		rv.setValue((K)key, value);
		return rv;
	}
	/** 获取最后取出的元素 */
	public TwinValue<K,V> getElement() {		return this.getElement(this.position);	}
	/** 把 元素 作为 Map 提取出来 */
	public Map<K,V> getElementsAsMap() {	return this.getElementsAsMap(0);}
	/** 把 元素 作为 Map 提取出来 */
	public Map<K,V> getElementsAsMap(int fromIndex) {	return this.getElementsAsMap(fromIndex, this.size());	}
	/** 把 元素 作为 Map 提取出来 */
	public Map<K,V> getElementsAsMap(int fromIndex, int toIndex)
	{
		if (fromIndex < 0)	fromIndex = 0;
		if (toIndex > this.size())	toIndex = this.size();
		
		// Bounds are clamped first; only a reversed range throws, an empty one gives an empty map.
		if (fromIndex > toIndex)	throw new IllegalArgumentException("起始位置不能大于结束位置");
		
		// The result is a plain HashMap, so it holds the chosen pairs without their order. The
		// range is half-open: fromIndex 1, toIndex 3 on four keys takes positions 1 and 2.
		Map rv = new HashMap();
		for (int i=fromIndex; i < toIndex ; i++)
		{
			K key = this.orders.get(i);
			V value = this.contents.get(key);
			
			rv.put(key, value);
		}
		
		return rv;
	}
	
	/** 把 元素 作为 List 提取出来 */
	public List<TwinValue<K,V>> getElementsAsList() {	return getElementsAsList(0);}
	/** 把 元素 作为 List 提取出来 */
	public List<TwinValue<K,V>> getElementsAsList(int fromIndex) {	return this.getElementsAsList(fromIndex, this.size());	}
	/** 把 元素 作为 List 提取出来 */
	public List<TwinValue<K,V>> getElementsAsList(int fromIndex, int toIndex)
	{
		// Same clamped half-open range as getElementsAsMap, but each pair becomes a new TwinValue
		// kept in list order. A negative toIndex with fromIndex clamped to 0 gives 0 > toIndex and
		// throws.
		if (fromIndex < 0)	fromIndex = 0;
		if (toIndex > this.size())	toIndex = this.size();
		
		if (fromIndex > toIndex)	throw new IllegalArgumentException("起始位置不能大于结束位置");
		
		List<TwinValue<K,V>> rv = new ArrayList<TwinValue<K,V>>();
		for (int i=fromIndex; i < toIndex ; i++)
		{
			TwinValue<K,V> hm = new TwinValue<K,V>();
			K key = this.orders.get(i);
			V value = this.contents.get(key);
			
			hm.setValue(key, value);
			rv.add(hm);
		}
		
		return rv;
	}
	
	/** 获取键的 Set */
	public Set<K> keySet(){	return ListPlayer.ListToSet(this.orders);}
	/** 获取键的 List */
	public List<K> keyList(){	return ListPlayer.cloneList(this.orders);}
	/** 获取键的 Array */
	public <T> T[] keyArray(T[] a) 	{	return Arrays.copyOf(this.orders.toArray(), this.orders.size(), (Class<? extends T[]>)(a.getClass()));	}
	/** 获取键的 Enumeration */
	public Enumeration<K> keyEnum() 	{	return (Enumeration<K>) new AbstractEnumeration(this.orders);	}

	/** 获取值的 Collection */
	public Collection<V> values() 		{	return this.contents.values();	}
	/** 获取值的 Set */
	public Set<V> valueSet() 
	{
		// Duplicate values collapse in the HashSet, so its size can be below size().
		Set<V> rv = new HashSet<V>();
		for (int i=0; i < this.orders.size() ; i++)
		{
			rv.add(this.contents.get(this.orders.get(i)));
		}
		return rv;
	}
	/** 获取值的 List */
	public List<V> valueList()
	{
		// Values come out in key order with duplicates kept, one element per listed key; a listed
		// key with no entry in contents contributes null.
		List<V> rv = new ArrayList<V>();
		for (int i=0; i < this.orders.size() ; i++)
		{
			rv.add(this.contents.get(this.orders.get(i)));
		}
		return rv;
	}
	/** 获取值的 Array */
	public V[] valueArray() 
	{
		Object[] rv = new Object[this.orders.size()];
		for (int i=0; i < rv.length ; i++)
		{
			rv[i] = this.contents.get(this.orders.get(i));
		}
		return (V[]) rv;
	}
	
	/** 获取值的 Enumeration */
	public Enumeration<V> valueEnum() 
	{
		// The enumeration is filled now in key order, so it shows the values as of this call.
		AbstractEnumeration<V> rv = new AbstractEnumeration<V>();
		for (int i=0; i < this.orders.size() ; i++)
		{
			rv.add(this.contents.get(this.orders.get(i)));
		}
		return rv;
	}

	/** 获取所有数据的Set */
	public Set<Map.Entry<K, V>> entrySet() 	{	return this.contents.entrySet();	}
	/** 获取所有数据的List */
	public List<Map.Entry<K, V>> entryList() 	
	{
		// Entries are indexed by key once and then arranged in key order. A key that has no entry
		// is left out.
		Set<Map.Entry<K, V>> entrys = entrySet();
		List<K> keys = keyList();
		Map<K, Map.Entry<K, V>> byKey = new HashMap<K, Map.Entry<K, V>>();
		for (Map.Entry<K, V> entry : entrys)	{	byKey.put(entry.getKey(), entry);	}
		List<Map.Entry<K, V>> rv = new ArrayList<Map.Entry<K, V>>();
		for (K key : keys)
		{
			Map.Entry<K, V> entry = byKey.get(key);
			if (entry != null)	{ rv.add(entry);	}
		}
		
		return rv;
	}
	/** 获取所有数据的Arrays */
	public Map.Entry<K, V>[] entryArray() 	{	return entryList().toArray(new Map.Entry[size()]);	}
	/** 获取所有数据的Enumeration */
	public Enumeration<Map.Entry<K, V>> entryEnum() 	
	{	
		// Built from entryList, so the enumeration follows key order, unlike entrySet which
		// follows HashMap order.
		return (Enumeration<Map.Entry<K, V>>) new AbstractEnumeration(entryList());
	}

	/** 获取所有数据的Array */
	public TwinValue<K,V>[] toArray() 	
	{
		// One slot per listed key, each filled by getElement(i), so pairs appear in order and each
		// is a fresh TwinValue.
		TwinValue<K,V>[] rv = new TwinValue[this.size()];
		for (int i=0; i < rv.length ; i++)	{	rv[i] = this.getElement(i);	}
		return rv;
	}

	/** 获取一部分数据的副本 */
	public OrderedMap<K,V> subMap(int fromIndex) 	{	return this.subMap(fromIndex, this.size());	}
	/** 获取一部分数据的副本 */
	public OrderedMap<K,V> subMap(int fromIndex, int toIndex)
	{
		// Same clamped half-open range as getElementsAsMap. The copy is filled by put, so keys
		// keep their relative order: a,b,c,d with subMap(1,3) gives b,c.
		if (fromIndex < 0)	fromIndex = 0;
		if (toIndex > this.size())	toIndex = this.size();
		
		if (fromIndex > toIndex)	throw new IllegalArgumentException("起始位置不能大于结束位置");
		
		OrderedHashMap<K,V> rv = new OrderedHashMap<K,V>(this.initialCapacity, this.loadFactor);
		for (int i=fromIndex; i < toIndex ; i++)
		{
			K key = this.orders.get(i);
			V value = this.contents.get(key);
			
			rv.put(key, value);
		}
		
		return rv;
	}
	
	
	/** 是否为空 */
	public boolean isEmpty() {	return this.contents.isEmpty(); }
	/**
	 * isEmpty reads contents while size() reads orders, so a map holding only the blank key from
	 * putBlank has size() 1 yet isEmpty() true.
	 */
	public boolean isNotEmpty() {	return !isEmpty();	}
	/** 是否包含一个空 */
	public boolean containsBlank()
	{
		// Only position 0 is checked, matching where putBlank inserts; a null key appended later
		// by put is not seen here.
		if (this.orders.size() > 0 && this.orders.get(0) == null)
		{
			return true;
		}
		else{ return false;}
	}
	/** 判断对象中是否含有制定的key值对象 */
	public boolean containsKey(Object key) {	return this.orders.contains(key);	}
	/** 判断对象中是否含有制定的key值对象 */
	public boolean containsKeyIgnoreCase(Object key) 
	{	
		if (indexOfIgnoreCase(key) >= 0)	{	return true;	}
		else{		return false;	}
	}
	/** 判断对象中是否含有制定的元素对象 */
	public boolean containsValue(Object value) 	{	return this.contents.containsValue(value);	}
	/** 判断对象中是否含有制定的元素对象 */
	public boolean containsValueIgnoreCase(Object value) 	
	{	
		if (this.indexOfValueIgnoreCase(value) >= 0)	{	return true;	}
		else{		return false;	}
	}
	/** 判断对象中是否含有制定的元素对象 */
	public boolean containsElement(Object key, Object value)
	{
		// The list check comes first so an absent key is not confused with a key mapped to null;
		// values are then compared with Objects.equals, so null matches null.
		if (!this.orders.contains(key))	{	return false;			}
		if (Objects.equals(this.contents.get(key), value))		{	return true; 	}
		else{		return false;			}
	}
	/**
	 * The key is matched by indexOfIgnoreCase, so stored "Color"="Red" matches the arguments
	 * ("COLOR", "red").
	 */
	public boolean containsElementIgnoreCase(Object key, Object value)
	{
		int index = this.indexOfIgnoreCase(key);
		if (index == -1)	{	return false;			}
		// 值的比较同 indexOfValueIgnoreCase
		V stored = this.getValue(index);
		if (value instanceof String)	{	return ((String) value).equalsIgnoreCase("" + stored);	}
		if (value instanceof WithCase)	{	return ((WithCase) ((WithCase) value).toCaseWhenIgnoreCase()).equalsIgnoreCase(stored);	}
		return Objects.equals(stored, value);
	}
	/**
	 * Each entry of the argument must be here with an equal value; an empty argument gives true,
	 * and checking stops at the first mismatch.
	 */
	public boolean containsAll(Map<?, ?> elements)
	{
		Object[] keys = elements.keySet().toArray();
		for (int i = 0; i < keys.length; i++) 
		{
			if (!this.containsElement(keys[i], elements.get(keys[i])))
				return false;
		}
		
		return true;
	}
	public boolean containsAllIgnoreCase(Map<?, ?> elements)
	{
		Object[] keys = elements.keySet().toArray();
		for (int i = 0; i < keys.length; i++) 
		{
			if (!this.containsElementIgnoreCase(keys[i], elements.get(keys[i])))
				return false;
		}
		
		return true;
	}
	/**
	 * True only when each key is in the list; an empty collection gives true.
	 */
	public boolean containsAllKeys(Collection<?> keys)
	{
		for (Iterator<?> iter = keys.iterator(); iter.hasNext();) 
		{
			if (!this.containsKey(iter.next()))
				return false;
		}
		
		return true;
	}
	public boolean containsAllKeysIgnoreCase(Collection<?> keys)
	{
		for (Iterator<?> iter = keys.iterator(); iter.hasNext();) 
		{
			if (!this.containsKeyIgnoreCase(iter.next()))
				return false;
		}
		
		return true;
	}
	public boolean containsAllValues(Collection<?> values)
	{
		for (Iterator<?> iter = values.iterator(); iter.hasNext();) 
		{
			if (!this.containsValue(iter.next()))
				return false;
		}
		
		return true;
	}
	public boolean containsAllValuesIgnoreCase(Collection<?> values)
	{
		for (Iterator<?> iter = values.iterator(); iter.hasNext();) 
		{
			if (!this.containsValueIgnoreCase(iter.next()))
				return false;
		}
		
		return true;
	}

	

	/** 是否还有下一个元素 */
	public boolean hasNext() 
	{
		// With the cursor at -1 before the first element, a next exists while position+1 is a
		// valid index: size 3 at position 2 gives false.
		if (this.orders.size() > this.position + 1)
		{
			return true;
		}
		else {		return false;}
	}
	/** 是否还有上一个元素 */
	public boolean hasPrevious() 
	{
		// Requires position above 0, so at position 0 previous() returns null and the cursor stays
		// on the first element rather than going back to -1.
		if (this.position > 0)
		{
			return true;
		}
		else {		return false;}
	}
	/** 获取下一个元素 */
	public TwinValue<K,V> next() 
	{
		// At the end null is returned and the cursor stays put; otherwise the cursor advances
		// first and is then read, so the first call after reset returns index 0.
		if (!this.hasNext()) {			return null;	}
		this.position++;
		
		return this.getElement();
	}
	/** 获取上一个元素 */
	public TwinValue<K,V> previous() 
	{
		if (!this.hasPrevious()) {			return null;	}
		this.position--;
		
		return this.getElement();
	}

	/** 获取下一个元素的位置 */
	public int nextPosition() 	{	return this.position + 1;	}
	/** 获取上一个元素的位置 */
	public int previousPosition() 
	{
		// From -1 this stays -1 instead of giving -2; from 0 it gives -1.
		return (this.position > -1) ? this.position-1 : -1;
	}
	/** 获取数据位置 */
	public int getPosition()	{	return this.position;	}
	/** 设置数据位置 */
	public void setPosition(int position) 
	{
		// A value outside -1..size()-1 is ignored without an error, leaving the cursor where it
		// was.
		if (position >= -1 && position < this.size())
			this.position = position;
	}
	/** 移动数据位置 */
	public void movePosition(int delta) 
	{
		// After shifting, the cursor is clamped: an empty map sets -1, otherwise it lands in
		// 0..size()-1, so moving back never returns it to -1. Size 3, position 1: delta 5 gives 6
		// then 2, delta -4 gives -3 then 0.
		this.position += delta;
		
		if (this.size() == 0)
		{
			this.position = -1;
		}
		else
		{
			if (this.position >= this.size())
				this.position = this.size() - 1;
			
			if (this.position <= -1)
				this.position = 0;
		}
	}
	/** 重置指针 */
	public void reset() 	{		this.position = -1;	}
	/**
	 * These map the Enumeration methods onto the same cursor, so they share position with next()
	 * and previous().
	 */
	public boolean hasMoreElements() {	return this.hasNext();	}
	public TwinValue<K,V> nextElement() 	{		return this.next();	}

	/**
	 * iterator() returns the snapshot from listIterator(0) and does not move the cursor.
	 */
	public Iterator<TwinValue<K,V>> iterator() {	return listIterator();}
	public Iterator<TwinValue<K,V>> iterator(int i) 		{		return listIterator(i); 	}

	/** 获取 sListIterator 类型的迭代器 */
	public ListIterator<TwinValue<K,V>> listIterator() {	return listIterator(0);}
	/** 获取 sListIterator 类型的迭代器 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public ListIterator<TwinValue<K,V>> listIterator(int index) 
	{
		if (index < 0)	index = 0;
		// The iterator is a snapshot of pairs built now; later changes to this map do not show
		// through it. A start index past size() throws; start size() gives no element.
		if (index > size())	{	throw new IllegalArgumentException("错误的起始位置（Index:" + index + ", Size:" + size() + "）");	}
		
		AbstractIterator<TwinValue<K,V>> rv = new AbstractIterator<TwinValue<K,V>>();
		for (int i = index; i < this.size() ; i++)
		{
			TwinValue<K,V> tv = new TwinValue<K,V>();
			K key = this.orders.get(i);
			V value = this.contents.get(key);
			
			tv.setValue(key, value);
			rv.add(tv);
		}
		
		return rv;
	}

	public Iterator<Map.Entry<K, V>> entryIterator() {	return entryListIterator();}
	public Iterator<Map.Entry<K, V>> entryIterator(int i) 		{		return entryListIterator(i); 	}

	/** 获取 sListIterator 类型的迭代器 */
	public ListIterator<Map.Entry<K, V>> entryListIterator() {	return entryListIterator(0);}
	/** 获取 sListIterator 类型的迭代器 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public ListIterator<Map.Entry<K, V>> entryListIterator(int index) 
	{
		if (index < 0)	{	index = 0;			}
		if (index > size())	{	throw new IllegalArgumentException("错误的起始位置（Index:" + index + ", Size:" + size() + "）");	}
		
		// The entries come from contents.entrySet() through entryList; only their sequence is
		// fixed at this call.
		AbstractIterator<Map.Entry<K, V>> rv = new AbstractIterator<Map.Entry<K, V>>();
		List<Map.Entry<K, V>> entrys = entryList();
		for (int i = index; i < entrys.size(); i++)
		{
			rv.add(entrys.get(i));
		}
		
		return rv;
	}

	/** 获取 TwinIterator 类型的迭代器，直接作用于本 Map */
	public TwinIterator<K,V> twinIterator() 	
	{
		// Unlike the other iterators, this one reads and writes the map itself through index-based
		// callbacks. Bounds start at 0..size()-1; remove lowers end by one, so the iterator
		// follows its own changes but not changes made to the map elsewhere.
		return new AbstractTwinIterator<K,V>()
		{
			{	start = cursor = 0;	end = size() - 1;	}
			protected K getElement1(int index)	{	return getKey(index);	}
			protected V getElement2(int index)	{	return getValue(index);	}
			protected void remove(int index)	{	OrderedHashMap.this.remove(index);	end--;	}
			protected void set(int index, Object newObject1, Object newObject2)	{	replace(index, newObject1, newObject2);	}
			// put(int, key, value) can move an existing key instead of adding one, so end is
			// recomputed from size() rather than incremented.
			protected void insert(int index, Object newObject1, Object newObject2)	{	put(index, newObject1, newObject2);	end = size() - 1;	}
		};
	}

	/**
	 * iterator1 walks the list returned by keyList, and iterator2 walks a list that valueList
	 * builds afresh on each call.
	 */
	public Iterator<K> iterator1() 	{	return listIterator1();	}
	public Iterator<V> iterator2() 	{	return listIterator2();	}
	/** 获取键的 ListIterator */
	public ListIterator<K> listIterator1() 	{	return this.keyList().listIterator();	}
	/** 获取值的 ListIterator */
	public ListIterator<V> listIterator2() 	{	return this.valueList().listIterator();	}
	
	/** 获取指定键的 index */
	public int indexOf(Object key) 	{	return this.orders.indexOf(key);	}
	/**
	 * The first match in list order wins. A String is compared with each stored key's string form,
	 * so "5" finds Integer 5, "ABC" finds "abc", and a stored null key reads as "null". A WithCase
	 * key is converted by toCaseWhenIgnoreCase and then asked equalsIgnoreCase of each key; other
	 * keys fall back to indexOf.
	 */
	public int indexOfIgnoreCase(Object key) 	
	{	
		if (null == key)	{	return indexOf(null);	}

		if (key instanceof String)
		{
			String keyStr = key.toString();
			for (int i=0; i < this.orders.size() ; i++)
			{
				if (keyStr.equalsIgnoreCase("" + this.orders.get(i)))
				{
					return i;
				}
			}
			
			return -1;
		}
		
		if (key instanceof WithCase)
		{
			WithCase realkey = ((WithCase) key).toCaseWhenIgnoreCase();

			for (int i=0; i < this.orders.size() ; i++)
			{
				if (realkey.equalsIgnoreCase(this.orders.get(i)))
				{
					return i;
				}
			}
			
			return -1;
		}
		
		return this.indexOf(key);		
	}	

	/** 获取指定键的 index */
	public int lastIndexOf(Object key) 	{	return this.orders.lastIndexOf(key);	}
	/**
	 * Mirror of indexOfIgnoreCase scanning from the end: with stored keys a then A, the argument
	 * "a" gives 1 here and 0 there.
	 */
	public int lastIndexOfIgnoreCase(Object key) 	
	{	
		if (null == key)	{	return lastIndexOf(null);	}
		
		if (key instanceof String)
		{
			String keyStr = key.toString();
			for (int i = this.orders.size() - 1; i >= 0 ; i--)
			{
				if (keyStr.equalsIgnoreCase("" + this.orders.get(i)))
				{
					return i;
				}
			}
			
			return -1;
		}

		if (key instanceof WithCase)
		{
			WithCase realkey = ((WithCase) key).toCaseWhenIgnoreCase();

			for (int i = this.orders.size() - 1; i >= 0 ; i--)
			{
				if (realkey.equalsIgnoreCase(this.orders.get(i)))
				{
					return i;
				}
			}
			
			return -1;
		}
		
		return this.lastIndexOf(key);		
	}
	
	/** 获取指定值的 index */
	public int indexOfValue(Object value)
	{
		// Values are reached through the key list, so the result is a position usable with
		// getKey(int); null finds the first key whose value is null or which has no entry.
		int rv = -1;
		for (int i=0; i < this.orders.size() ; i++)
		{
			if (Objects.equals(this.contents.get(this.orders.get(i)), value))
			{
				return i;
			}
		}
		
		return rv;
	}
	/** 获取指定值的 index */
	public int indexOfValueIgnoreCase(Object value)
	{
		// Same rules as indexOfIgnoreCase applied to values: "TRUE" matches Boolean.TRUE through
		// its string form, and a null value reads as "null".
		if (null == value)	{	return indexOfValue(null);	}

		if (value instanceof String)
		{
			String valueStr = value.toString();
			for (int i=0; i < this.orders.size() ; i++)
			{
				if (valueStr.equalsIgnoreCase("" + this.contents.get(this.orders.get(i))))
				{
					return i;
				}
			}
			
			return -1;
		}
		
		if (value instanceof WithCase)
		{
			WithCase realvalue = ((WithCase) value).toCaseWhenIgnoreCase();

			for (int i=0; i < this.orders.size() ; i++)
			{
				if (realvalue.equalsIgnoreCase(this.contents.get(this.orders.get(i))))
				{
					return i;
				}
			}
			
			return -1;
		}
		
		return this.indexOfValue(value);		
	}	
	/** 获取指定值的 index */
	public int lastIndexOfValue(Object value)
	{
		// Scans from the last position down and returns the highest index whose value equals the
		// argument, or -1.
		int rv = -1;
		for (int i = this.orders.size() -1; i >= 0; i--)
		{
			if (Objects.equals(this.contents.get(this.orders.get(i)), value))
			{
				return i;
			}
		}
		
		return rv;
	}
	/** 获取指定值的 index */
	public int lastIndexOfValueIgnoreCase(Object value)
	{
		if (null == value)	{	return lastIndexOfValue(null);	}

		if (value instanceof String)
		{
			String valueStr = value.toString();
			for (int i = this.orders.size() - 1; i >= 0 ; i--)
			{
				if (valueStr.equalsIgnoreCase("" + this.contents.get(this.orders.get(i))))
				{
					return i;
				}
			}
			
			return -1;
		}
		
		if (value instanceof WithCase)
		{
			WithCase realvalue = ((WithCase) value).toCaseWhenIgnoreCase();

			for (int i = this.orders.size() - 1; i >= 0 ; i--)
			{
				if (realvalue.equalsIgnoreCase(this.contents.get(this.orders.get(i))))
				{
					return i;
				}
			}
			
			return -1;
		}
		
		return this.lastIndexOfValue(value);		
	}

	/** 在头部插入一个空的元素 */
	public void putBlank()
	{
		// The null key goes into the list only, with no entry in contents, so it shifts every
		// position by one and shows in size() and key views; containsBlank keeps it from being
		// inserted twice.
		if (!this.containsBlank())
		{
			this.orders.add(0, null);
		}
	}
	/** 在尾部插入一个新的元素 */
	public V add(K key, V value) 
	{
		// Unlike put, an existing key is left untouched, keeping its value and position. The
		// return is the current value either way, so null does not tell a new key from one mapped
		// to null.
		V rv = this.contents.get(key);
		
		if (this.orders.contains(key))
		{
			return rv;
		}
		
		this.orders.add(key);
		this.contents.put(key, value);	
		
		return rv;
	}
	/** 为指定的 key 赋值 */
	public V put(K key, V value) 
	{
		// A new key is appended at the end; an existing key keeps its position and only its value
		// changes. Returns the previous value, or null for a new key.
		V rv = this.contents.get(key);
		
		if (!this.orders.contains(key))
		{
			this.orders.add(key);
		}
		this.contents.put(key, value);	

		return rv;
	}
	/** 为指定的位置赋值 */
	@SuppressWarnings("unchecked")
	public V put(int index, Object value) 
	{
		// Only the value changes; the key and its position stay. A null key at the index is
		// rejected, which covers the blank from putBlank.
		if (index < 0 || index >= this.orders.size())
			throw new IllegalArgumentException("不合法的位置参数（Index:" + index + ", Size:" + this.size() + "）");
		
		if (this.orders.get(index) == null)
			throw new IllegalStateException("不能设置值，原因是在指定位置没有找到键");

		K key = this.orders.get(index);
		V rv = this.contents.get(key);
		
		this.contents.put(key, (V)value);
		
		return rv;
	}
	/** 为指定的位置赋值 */
	@SuppressWarnings("unchecked")
	public void put(int index, Object key, Object value) 
	{
		// index may equal size() to append a new key. An existing key is removed from the list
		// first and reinserted at index in the shortened list, so it lands exactly there: a,b,c
		// with put(0, c, v) gives c,a,b and put(2, a, v) gives b,c,a. For an existing key, index
		// size() would point past the end after the removal, hence the second check.
		if (index < 0 || index > this.orders.size())
			throw new IllegalArgumentException("不合法的位置参数（Index:" + index + ", Size:" + this.size() + "）");
		

		if (this.orders.contains(key))
		{
			if (index == this.orders.size())
				throw new IllegalArgumentException("因为键已经存在，要移动到的位置不合法（Index:" + index + ", Size:" + this.size() + "）");
			
			this.orders.remove(key);
		}
		
		this.orders.add(index, (K)key);
		this.contents.put((K)key, (V)value);
	}
	
	/** 在尾部插入新的元素 */
	public void putAll(Map<? extends K, ? extends V> mappings) 
	{
		if (mappings instanceof OrderedMap)
		{
			this.putAll(mappings, ((OrderedMap)mappings).keyList());
		}
		else
		{
			this.putAll(mappings, mappings.keySet());
		}
	}	
	
	/** 把 Map 分段插入到 OrderedMap 中 */
	public void putAll(Map<? extends K, ? extends V> mappings, Collection<?> keys) 
	{		
		this.putAll(this.size(), mappings, keys);
	}	
	/** 把 Map 插入到 OrderedMap 中（会先删除指定位置之后的元素） */
	public void putAll(int index, Map<? extends K, ? extends V> mappings, Collection<?> keys) 
	{		
		// Everything from index to the end is removed, then keys are inserted starting at index. A
		// key surviving from before the cut keeps its place, only its value is replaced, and index
		// does not advance for it. E.g. a,b,c with putAll(1, {x=1,a=9}, [x,a]) removes c and b,
		// inserts x at 1, and sets a to 9 at position 0.
		if (index < 0)
			throw new IllegalArgumentException("不合法的位置参数（Index:" + index + ", Size:" + this.size() + "）");
		
		if (index > this.size())
			index = this.size();

		for (int i = this.size() - 1; i >= index; i--)
		{
			remove(i);
		}

		for (Iterator iter = keys.iterator(); iter.hasNext();)
		{
			Object key = iter.next();
			
			if (!this.containsKey(key))
			{
				this.orders.add(index++, (K)key);
			}
			this.contents.put((K)key, mappings.get(key));
		}
	}	
	
	/** 把 Map 分段插入到 OrderedMap 中 */
	public void putAll(Iterator<?> keys, Iterator<?> values)
	{		
		this.putAll(this.size(), keys, values);
	}	
	/** 把 Map 插入到 OrderedMap 中（会先删除指定位置之后的元素） */
	public void putAll(int index, Iterator<?> keys, Iterator<?> values)
	{		
		// Keys and values are taken in lockstep until either iterator runs out; extra elements on
		// the longer one are left unread. Truncation and key handling match putAll(int, Map,
		// Collection).
		if (index < 0)
			throw new IllegalArgumentException("不合法的位置参数（Index:" + index + ", Size:" + this.size() + "）");
		
		if (index > this.size())
			index = this.size();

		for (int i = this.size() - 1; i >= index; i--)
		{
			remove(i);
		}
		
		for (; keys.hasNext() && values.hasNext(); )
		{
			Object key = keys.next();
			Object value = values.next();
			
			if (!this.containsKey(key))
			{
				this.orders.add(index++, (K)key);
			}
			this.contents.put((K)key, (V)value);
		}
	}	
	
	/** 把 Map 分段插入到 OrderedMap 中 */
	public void putAll(TwinIterator<?, ?> mappings, boolean paraOrder)
	{		
		this.putAll(this.size(), mappings, paraOrder);
	}	
	/** 把 Map 插入到 OrderedMap 中（会先删除指定位置之后的元素） */
	public void putAll(int index, TwinIterator<?, ?> mappings, boolean paraOrder)
	{		
		// paraOrder true takes get1 as the key and get2 as the value; false swaps them. Each
		// element is reached by next() before the getters are read.
		if (index < 0)
			throw new IllegalArgumentException("不合法的位置参数（Index:" + index + ", Size:" + this.size() + "）");
		
		if (index > this.size())
			index = this.size();

		for (int i = this.size() - 1; i >= index; i--)
		{
			remove(i);
		}
		
		for (; mappings.hasNext(); )
		{
			mappings.next();
			
			Object key = null;
			Object value = null;
			if (paraOrder)
			{
				key = mappings.get1();
				value = mappings.get2();
			}
			else
			{
				key = mappings.get2();
				value = mappings.get1();
			}
			
			if (!this.containsKey(key))
			{
				this.orders.add(index++, (K)key);
			}
			this.contents.put((K)key, (V)value);
		}
	}	
	
	/** 把 Map 分段插入到 OrderedMap 中 */
	public void putAll(TripletIterator<?, ?, ?> mappings, int keyOrder, int valueOrder)
	{		
		this.putAll(this.size(), mappings, keyOrder, valueOrder);
	}	
	/** 把 Map 插入到 OrderedMap 中（会先删除指定位置之后的元素） */
	public void putAll(int index, TripletIterator<?, ?,?> mappings, int keyOrder, int valueOrder)
	{	
		// keyOrder and valueOrder pick columns 1 to 3 of each triplet and are checked before index
		// and before anything is removed; both may name the same column, making key and value the
		// same object.
		if (keyOrder < 1 || keyOrder > 3 || valueOrder < 1 || valueOrder > 3)
		{
			throw new IllegalArgumentException("不合法的列参数（keyOrder:" + keyOrder + ", valueOrder:" + valueOrder + "）");
		}
		
		if (index < 0)
		{
			throw new IllegalArgumentException("不合法的位置参数（Index:" + index + ", Size:" + this.size() + "）");
		}
		
		if (index > this.size())
		{			index = this.size();		}

		for (int i = this.size() - 1; i >= index; i--)
		{
			remove(i);
		}
		
		for (; mappings.hasNext(); )
		{
			mappings.next();
			
			Object key = null;
			Object value = null;
			if (keyOrder == 1)	{	key = mappings.get1();		}
			if (keyOrder == 2)	{	key = mappings.get2();		}
			if (keyOrder == 3)	{	key = mappings.get3();		}
			
			if (valueOrder == 1)	{	value = mappings.get1();		}
			if (valueOrder == 2)	{	value = mappings.get2();		}
			if (valueOrder == 3)	{	value = mappings.get3();		}
			
			if (!this.containsKey(key))
			{
				this.orders.add(index++, (K)key);
			}
			this.contents.put((K)key, (V)value);
		}
	}	
	
	
	/** 把 等式 分段插入到 OrderedMap 中 */
	public void putAll(String... equations)	{		putAll(null, equations);	}
	/** 把 等式 分段插入到 OrderedMap 中，等号默认为 "=" */
	public void putAll(String char_equal, String... equations)	
	{		
		// A null or empty array returns before any change.
		if (equations == null || equations.length == 0)
			return;
		
		// char_equal goes through transBlank with "=" as the fallback and may be longer than one
		// character.
		char_equal = StringPlayer.Blank.transBlank(char_equal, "=");

		int pos = -1;
		String item = "";
		String key = "", value = "";
		for (int i = 0; i < equations.length; i++)
		{
			// Items whose transBlank result is empty are skipped. Others split at the first
			// separator: "a=1" gives a and 1; "abc" gives key abc and value ""; an item starting
			// with the separator keeps the whole item as value with key "", so "=x" gives "" and
			// "=x"; "k:=v" with ":=" gives k and v. Later duplicates overwrite through put.
			item = StringPlayer.Blank.transBlank(equations[i]);
			if (item.length() != 0)
			{
				pos = item.indexOf(char_equal);
				if (pos == -1)	{	key = item; value = "";}
				if (pos == 0)	{	key = ""; value = item;}
				if (pos > 0) 
				{
					key = item.substring(0, pos);
					value = item.substring(pos + char_equal.length());
				}
				
				this.put((K)key, (V)value);
			}
		}
	}	
	
	


	/** 替换指定位置的键和值 */
	@SuppressWarnings("unchecked")
	public TwinValue<K,V> replace(int index, Object key, Object value)
	{
		// The collision check runs before any change, so a rejected call leaves the map as it was;
		// reusing the current key at index just replaces the value. The old key's entry is removed
		// before the new one is put, so no stray entry remains. Returns the old pair.
		if (index < 0 || index >= this.orders.size())
			throw new IllegalArgumentException("不合法的位置参数（Index:" + index + ", Size:" + this.size() + "）");
		
		K oldKey = this.orders.get(index);
		V oldValue = this.contents.get(oldKey);

		int other = this.orders.indexOf(key);
		if (other >= 0 && other != index)
			throw new IllegalArgumentException("键已经存在于其他位置（Index:" + other + "）");
		this.contents.remove(oldKey);
		
		this.orders.set(index, (K)key);
		this.contents.put((K)key, (V)value);
		
		return new TwinValue(oldKey, oldValue);
	}
	/** 替换指定键的键和值 */
	public V replace_2(Object oldKey, Object key, Object value)
	{
		// Same steps as replace(int, ...), but the slot is found by exact key; an unknown oldKey
		// throws IllegalStateException.
		int index = this.indexOf(oldKey);
		if (index == -1)			{		throw new IllegalStateException("没有找到指定的键");		}
		
		int other = this.orders.indexOf(key);
		if (other >= 0 && other != index)
			throw new IllegalArgumentException("键已经存在于其他位置（Index:" + other + "）");
		
		V rv = this.contents.get(oldKey);

		this.contents.remove(oldKey);
		
		this.orders.set(index, (K)key);
		this.contents.put((K)key, (V)value);
		
		return rv;
	}
	/** 替换指定位置的键 */
	@SuppressWarnings("unchecked")
	public K replaceKey(int index, Object key)
	{
		// The value follows the key: the old key's value is put under the new key at the same
		// position.
		if (index < 0 || index >= this.orders.size())
			throw new IllegalArgumentException("不合法的位置参数（Index:" + index + ", Size:" + this.size() + "）");
		
		K oldKey = this.orders.get(index);
		V oldValue = this.contents.get(oldKey);

		int other = this.orders.indexOf(key);
		if (other >= 0 && other != index)
			throw new IllegalArgumentException("键已经存在于其他位置（Index:" + other + "）");
		this.contents.remove(oldKey);
		
		this.orders.set(index, (K)key);
		this.contents.put((K)key, oldValue);
		
		return oldKey;
	}
	/** 替换指定的键 */
	public boolean replaceKey(Object oldKey, Object key)
	{
		// Returns true whenever it returns; failures come as IllegalStateException for an unknown
		// oldKey or IllegalArgumentException from replaceKey(int, Object).
		int index = this.indexOf(oldKey);
		if (index == -1)			{		throw new IllegalStateException("没有找到指定的键");		}
		
		this.replaceKey(index, key);
		
		return true;
	}
	
	/** 清除所有内容 */
	public void clear() 	{		this.contents.clear();	this.orders.clear();	}
	/** 删除空的 */
	public boolean removeBlank()
	{
		// Only the list changes; a value stored under the null key, if any, stays in contents.
		if (this.containsBlank())
		{
			this.orders.remove(0);
			return true;
		}
		return false;
	}
	
	/** 删除指定的键 */
	public V remove(Object key) 
	{
		// Returns the removed value, or null when the key was absent. An int argument selects
		// remove(int) by index, while an Integer object selects this method.
		V rv = this.contents.get(key);
		
		this.orders.remove(key);
		this.contents.remove(key);
		
		return rv;
	}
	/** 删除指定的键 */
	public V remove(int index) 
	{
		// An out-of-range index throws IllegalArgumentException rather than the list's
		// IndexOutOfBoundsException.
		if (index >= 0 && index < this.orders.size())
		{
			Object key = this.orders.get(index);
			V rv = this.contents.get(key);
			
			this.orders.remove(index);
			this.contents.remove(key);
			
			return rv;
		}
		
		throw new IllegalArgumentException("不合法的位置参数（Index:" + index + ", Size:" + this.size() + "）");
	}
	/** 删除指定的键 */
	public void remove() 	{		this.remove(this.position);	this.position--;	}
	/** 根据 value 删除指定的键 */
	public K removeByValue(Object value) 
	{
		// The first key, in order, whose value equals the argument is removed; none when no value
		// equals it.
		if (this.indexOfValue(value) < 0) { return null; }
		// getKey(value) repeats the search in indexOfValue, so it removes the same first matching
		// key.
		K key = this.getKey(value);	
		this.remove(key);

		return key;
	}
	
	/** 删除满足条件的数据（尚未实现） */
	public void removeCondition() 
	{
		
	}
	
	/** 删除头一部分数据 */
	public void removeHead(int toIndex) 	{		this.removeRange(0, toIndex);	}
	/** 删除尾一部分数据 */
	public void removeTail(int fromIndex) 	{		this.removeRange(fromIndex, this.size());	}
	/** 删除一部分数据 */
	public void removeRange(int fromIndex, int toIndex)
	{
		if (fromIndex < 0)	fromIndex = 0;
		if (toIndex > this.size())	toIndex = this.size();
		
		// Only a reversed range is rejected; an empty one, such as removeTail(size()), removes nothing.
		if (fromIndex > toIndex)	throw new IllegalArgumentException("起始位置不能大于结束位置");
		
		// The loop runs toIndex - fromIndex times: removeRange(1,3) on a,b,c,d removes b then c,
		// leaving a,d.
		for (int i=fromIndex; i < toIndex ; i++)
		{
			// 删除后后续元素前移，始终删除起始位置
			Object key = this.orders.get(fromIndex);
			this.orders.remove(fromIndex);
			this.contents.remove(key);
		}
	}

	/** 删除指定元素 */
	public void removeAllElements(Map<?, ?> elements)
	{
		// Only pairs whose key is here with an equal value are removed; a key present with a
		// different value stays.
		if (elements == null)	throw new IllegalArgumentException("不能接受的空值参数");
		
		Object[] keys = elements.keySet().toArray();
		for (int i = 0; i < keys.length; i++) 
		{
			if (this.containsElement(keys[i], elements.get(keys[i])))
				this.remove(keys[i]);
		}
	}
	/** 根据键删除指定元素 */
	public void removeAllKeys(Map<?, ?> elements)
	{
		if (elements == null)	throw new IllegalArgumentException("不能接受的空值参数");
		
		Object[] keys = elements.keySet().toArray();
		for (int i = 0; i < keys.length; i++) 
		{
			this.remove(keys[i]);
		}
	}
	/** 根据值删除指定元素 */
	public void removeAllValues(Map<?, ?> elements)
	{
		if (elements == null)	throw new IllegalArgumentException("不能接受的空值参数");
		
		Object[] keys = elements.keySet().toArray();
		for (int i = 0; i < keys.length; i++) 
		{
			// Each value removes at most one key, the first in order holding it; other keys with
			// the same value stay.
			this.removeByValue(elements.get(keys[i]));
		}
	}
	/** 根据键删除指定元素 */
	public void removeAllKeys(Collection<?> keys)
	{
		if (keys == null)	throw new IllegalArgumentException("不能接受的空值参数");
		
		for (Iterator<?> iter = keys.iterator(); iter.hasNext();) 
		{
			this.remove(iter.next());
		}
	}
	/** 根据值删除指定元素 */
	public void removeAllValues(Collection<?> values)
	{
		if (values == null)	throw new IllegalArgumentException("不能接受的空值参数");
		
		for (Iterator<?> iter = values.iterator(); iter.hasNext();) 
		{
			this.removeByValue(iter.next());
		}
	}
	
	/** 保留指定元素 */
	public void retainAllElements(Map<?, ?> elements)
	{
		if (elements == null)	throw new IllegalArgumentException("不能接受的空值参数");
		
		// Keys are copied to an array first so removing inside the loop does not disturb
		// iteration. Because they come from contents, the blank null key that lives only in the
		// list is never examined.
		Object[] keys = this.contents.keySet().toArray();
		for (int i = 0; i < keys.length; i++) 
		{
			if (!elements.containsKey(keys[i]) || !Objects.equals(elements.get(keys[i]), this.contents.get(keys[i])))
				this.remove(keys[i]);
		}
	}
	/** 根据键保留指定元素 */
	public void retainAllKeys(Map<?, ?> elements)
	{
		if (elements == null)	throw new IllegalArgumentException("不能接受的空值参数");
		
		Object[] keys = this.contents.keySet().toArray();
		for (int i = 0; i < keys.length; i++) 
		{
			if (!elements.containsKey(keys[i]))
				this.remove(keys[i]);
		}
	}
	/** 根据值保留指定元素 */
	public void retainAllValues(Map<?, ?> elements)
	{
		if (elements == null)	throw new IllegalArgumentException("不能接受的空值参数");
		
		Object[] keys = this.contents.keySet().toArray();
		for (int i = 0; i < keys.length; i++) 
		{
			// A value is kept if it appears anywhere among the argument's values, whatever its key
			// there.
			if (!elements.containsValue(this.contents.get(keys[i])))
				this.remove(keys[i]);
		}
	}
	/** 根据键保留指定元素 */
	public void retainAllKeys(Collection<?> keys)
	{
		if (keys == null)	throw new IllegalArgumentException("不能接受的空值参数");
		
		Object[] mykeys = this.contents.keySet().toArray();
		for (int i = 0; i < mykeys.length; i++) 
		{
			if (!keys.contains(mykeys[i]))
				this.remove(mykeys[i]);
		}
	}
	/** 根据值保留指定元素 */
	public void retainAllValues(Collection<?> values)
	{
		if (values == null)	throw new IllegalArgumentException("不能接受的空值参数");
		
		Object[] mykeys = this.contents.keySet().toArray();
		for (int i = 0; i < mykeys.length; i++) 
		{
			if (!values.contains(this.contents.get(mykeys[i])))
				this.remove(mykeys[i]);
		}
	}


	
	/** 移动指定键改变封装顺序 */
	public int moveTo(Object key, int index)
	{
		// index must name an existing position. The key is removed and reinserted at index in the
		// shortened list, so it lands exactly there: a,b,c with moveTo(a, 2) gives b,c,a. An
		// absent key returns -1 with no change; otherwise the old position is returned.
		if (index < 0 || index >= this.orders.size())
			throw new IllegalArgumentException("不合法的位置参数（Index:" + index + ", Size:" + this.size() + "）");
		
		
		int oldIndex = this.orders.indexOf(key);
		
		if (oldIndex >= 0 && oldIndex != index)
		{
			this.orders.remove(oldIndex);
			this.orders.add(index, (K)key);
		}
		
		return oldIndex;
	}

	/** 获取元素数量 */
	public int size() 	{	return this.orders.size();	}


	
	/** 映射转换 */
	public Object transform(Object src, Object... paras)
	{
		// With no parameter, or a first parameter other than "key" or "2" after lower-casing, src
		// is looked up as a key. Otherwise src is treated as a value and its first key is
		// returned, e.g. transform(v, "KEY"); the Object type of src selects getKey(Object), not
		// getKey(int).
		if (paras.length == 0) 			{				return this.getValue(src);			} 
		
		String method = paras[0].toString().toLowerCase();
		if (!method.equals("key") && !method.equals("2")) 	{				return this.getValue(src);			} 
		
		return this.getKey(src);
	}
	/** 映射转换 */
	public <T> T transformWithType(T src, Object... paras) {		return (T)transform(src, paras);	}
	
	/** 把 Map 以 ToString() 的形式展开为字符串 */
	public String toString() {	return this.toStringBuffer().toString();}	
	/** 把 Map 以 ToString() 的形式展开为字符串，并用一个串连接小串 */
	public String toString(String pre, String delima, String post) {	return this.toStringBuffer(pre, delima, post).toString();}	
	/** 计算深度哈希编码 */
	public int deepHashCode() 	{	return 0;	}	
	
}
