package org.dravilio.type.container.twin;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import elreren.data.container.OrderedContainer;
import elreren.data.container.TwinValue;
import elreren.data.container.iteration.TripletIterable;
import elreren.data.container.iteration.TripletIterator;
import elreren.data.container.iteration.TwinIterable;
import elreren.data.container.iteration.TwinIterator;
import elreren.data.container.list.TwinList;

/**
 * 有序容器的接口描述
 * <p>
 * <li> 根据Java规范, 有序的Map集合为LinkedHashMap
 * <p>
 * <li> 遍历了统一的迭代模型, 迭代器/枚举
 * 
 */
public interface OrderedMap<K, V> extends OrderedContainer<TwinValue<K, V>>,
        Map<K, V>, Enumeration<TwinValue<K, V>>, TwinIterable<K, V> {


    // ===============================================================
    // ================ 1.> 内部数据索引获取方法 ======================
    // ===============================================================

    /**
     * 返回当前游标位置的键
     * 
     * @return key at current position
     */
    public K getKey();

    /**
     * 返回指定位置的键对象
     * 
     * @param index
     *            位置
     * @return key at index
     */
    public K getKey(int index);

    /**
     * 返回指定值对象的键对象
     * 
     * @param value
     *            指定值对象
     * @return 匹配的键对象, 无匹配返回null
     */
    public K getKey(Object value);

    /**
     * 返回指定值对象的键对象
     * 
     * @param value
     *            指定值对象(忽略大小写)
     * @return 匹配的键对象, 无匹配返回null
     */
    public K getKeyIgnoreCase(Object value);


    /**
     * 返回当前游标位置的值
     * 
     * @return value at current position
     */
    public V getValue();

    /**
     * 返回指定位置的值对象
     * 
     * @param index
     *            位置
     * @return value at index
     */
    public V getValue(int index);

    /**
     * 返回指定键对象的值
     * 
     * @param key
     *            指定键对象
     * @return 匹配的值对象, 无匹配返回null
     */
    public V getValue(Object key);

    /**
     * 返回指定键对象的值
     * 
     * @param key
     *            指定键对象(忽略大小写)
     * @return 匹配的值对象, 无匹配返回null
     */
    public V getValueIgnoreCase(Object key);


    /**
     * 返回当前游标位置的元素值
     * 
     * @return element at current position
     */
    public TwinValue<K, V> getElement();

    /**
     * 获取指定位置的元素
     * 
     * @param index
     *            指定位置
     * @return 对应位置的元素
     */
    public TwinValue<K, V> getElement(int index);

    /**
     * 返回指定键的元素值
     * <p>
     * <li> 方法用来获取指定键的值对象, 如果值对象不存在, 返回null.
     * 
     * @param key
     *            指定的键
     * @return 对应的元素值, 无指定元素返回null
     */
    public TwinValue<K, V> getElement(Object key);

    /**
     * 返回指定键的元素值
     * <p>
     * <li> 方法用来获取指定键的值对象, 如果值对象不存在, 返回null.
     * 
     * @param key
     *            指定的键(忽略大小写)
     * @return 对应的元素值, 无指定元素返回null
     */
    public TwinValue<K, V> getElementIgnoreCase(Object key);


    /**
     * 返回所有的键列表
     * 
     * @return key set
     */
    public Set<K> keySet();

    /**
     * 返回指定开始位置到结尾的所有键列表
     * 
     * @param fromIndex
     *            开始位置
     * @return key set
     */
    public Set<K> keySet(int fromIndex);

    /**
     * 返回指定区域的所有键列表
     * 
     * @param fromIndex
     *            开始位置
     * @param toIndex
     *            结束位置
     * @return key set
     */
    public Set<K> keySet(int fromIndex, int toIndex);

    /**
     * 返回所有键的列表
     * 
     * @return key List
     */
    public List<K> keyList();

    /**
     * 返回指定开始位置到结尾的所有键列表
     * 
     * @param fromIndex
     *            开始位置
     * @return key List
     */
    public List<K> keyList(int fromIndex);

    /**
     * 返回指定区域的所有键列表
     * 
     * @param fromIndex
     *            开始位置
     * @param toIndex
     *            结束位置
     * @return key List
     */
    public List<K> keyList(int fromIndex, int toIndex);

    /**
     * 返回所有的键存储数组
     * 
     * <p>
     * <li> 如果方法中实例长度不足, 直接生成新的数组实例
     * 
     * @param array
     *            接受对象实例
     * @return set value t array
     */
    public <T> T[] keyArray(T[] array);

    /**
     * 返回所有的键存储数组
     * 
     * <p>
     * <li> 如果方法中实例长度不足, 直接生成新的数组实例
     * 
     * @param array
     *            接受对象实例
     * @param fromIndex
     *            区域开始位置(包含)
     * @return set value t array
     */
    public <T> T[] keyArray(T[] array, int fromIndex);

    /**
     * 返回所有的键存储数组
     * 
     * <p>
     * <li> 如果方法中实例长度不足, 直接生成新的数组实例
     * 
     * @param array
     *            接受对象实例
     * @param fromIndex
     *            开始位置(包含)
     * @param toIndex
     *            结束位置(不包含)
     * @return set value t array
     */
    public <T> T[] keyArray(T[] array, int fromIndex, int toIndex);


    /**
     * 返回所有值对象的无序集合
     * 
     * @return values as array
     */
    public Set<V> valueSet();

    /**
     * 返回从指定开始位置到结尾的值列表
     * 
     * @param fromIndex
     *            开始位置(包含)
     * @return any key values as array
     */
    public Set<V> valueSet(int fromIndex);

    /**
     * 根据容量, 循环获取所有的值存储集合
     * 
     * <p>
     * 
     * @param fromIndex
     *            开始位置(包含)
     * @param toIndex
     *            结束位置(不包含)
     * @return any key values as array
     */
    public Set<V> valueSet(int fromIndex, int toIndex);


    /**
     * 返回所有值对象的无序集合
     * 
     * @return values as array
     */
    public List<V> valueList();

    /**
     * 返回从指定开始位置到结尾的值列表
     * 
     * @param fromIndex
     *            开始位置(包含)
     * @return any key values as array
     */
    public List<V> valueList(int fromIndex);

    /**
     * 根据容量, 循环获取所有的值存储集合
     * 
     * <p>
     * 
     * @param fromIndex
     *            开始位置(包含)
     * @param toIndex
     *            结束位置(不包含)
     * @return any key values as array
     */
    public List<V> valueList(int fromIndex, int toIndex);


    /**
     * 返回所有存储值的数组
     * 
     * @param array
     *            传递接受数组实例
     * @return values as array
     */
    public <T> T[] valueArray(T[] array);

    /**
     * 返回从指定开始位置到结尾的值数组
     * <p>
     * <li> 方法中, 如果数据数组容量不足, 直接生成新的对象实例用来接受数据
     * 
     * @param array
     *            传递接受数组实例
     * @param fromIndex
     *            开始位置(包含)
     * @return values as array
     */
    public <T> T[] valueArray(T[] array, int fromIndex);

    /**
     * <p>
     * <li> 方法中, 如果数据数组容量不足, 直接生成新的对象实例用来接受数据
     * 
     * @param array
     *            传递接受数组实例
     * @param fromIndex
     *            开始位置(包含)
     * @param toIndex
     *            结束位置(不包含)
     * @return any key values as array
     */
    public <T> T[] valueArray(T[] array, int fromIndex, int toIndex);


    /**
     * 返回所有元素对象的Map集合
     * 
     * @return element Map
     */
    public Map<K, V> elementMap();

    /**
     * 返回从指定开始位置到结尾的元素对象Map集合
     * 
     * @return element Map
     */
    public Map<K, V> elementMap(int fromIndex);

    /**
     * 返回指定区域的元素对象Map集合
     * 
     * @param fromIndex
     *            开始位置(包含)
     * @param toIndex
     *            结束位置(不包含)
     * @return element Map
     */
    public Map<K, V> elementMap(int fromIndex, int toIndex);


    /**
     * 返回所有元素对象的List集合
     * 
     * @return element List
     */
    public TwinList<K, V> elementList();

    /**
     * 返回从指定开始位置到结尾的元素对象List集合
     * 
     * @return element List
     */
    public TwinList<K, V> elementList(int fromIndex);

    /**
     * 返回指定区域的元素对象List集合
     * 
     * @param fromIndex
     *            开始位置(包含)
     * @param toIndex
     *            结束位置(不包含)
     * @return element List
     */
    public TwinList<K, V> elementList(int fromIndex, int toIndex);


    /**
     * 返回所有元素对象的存储集合
     * <p>
     * <li> 注意, 返回结果是LinkedHashSet
     * 
     * @return element set
     */
    public Set<Entry<K, V>> entrySet();

    /**
     * 返回所有元素对象的存储列表
     * 
     * @return element list
     */
    public List<Entry<K, V>> entryList();

    /**
     * 返回所有元素对象的存储数组
     * 
     * @return element array
     */
    public Entry<K, V>[] entryArray();

    /**
     * 返回所有存储Entry的实例
     * 
     * @return contains all Entry instance
     */
    public TwinValue<K, V>[] toArray();

    /**
     * 返回当前位置开始到结尾的局部子集容器(OrderedContainer)
     * 
     * @return sub map
     */
    public OrderedMap<K, V> subMap(int fromIndex);

    /**
     * 返回指定区域的局部子集容器(OrderedContainer)
     * 
     * @return sub map
     */
    public OrderedMap<K, V> subMap(int fromIndex, int toIndex);


    // ===============================================================
    // ================ 2.> 状态、属性判断方法 =====================
    // ===============================================================

    /**
     * 返回当前存储是否为空
     * 
     * @return is empty ?
     */
    public boolean isEmpty();

    /**
     * 返回当前存储是否不为空
     * 
     * @return is not empty ?
     */
    public boolean isNotEmpty();


    /**
     * 返回指定键对象的状态
     * 
     * @param key
     *            键对象
     * @return is contain key ?
     */
    public boolean containsKey(Object key);

    /**
     * 返回指定键对象的状态
     * <p>
     * <li> 忽略键的大小写
     * 
     * @param key
     *            键对象
     * @return is contain key ?
     */
    public boolean containsKeyIgnoreCase(Object key);


    /**
     * 返回指定值对象的状态
     * 
     * @param value
     *            值对象
     * @return is contain value ?
     */
    public boolean containsValue(Object value);

    /**
     * 返回指定值对象的状态
     * <p>
     * <li> 忽略值的大小写
     * 
     * @param value
     *            值对象
     * @return is contain value ?
     */
    public boolean containsValueIgnoreCase(Object value);


    /**
     * 返回指定元素对象是否存在
     * 
     * @param key
     *            键对象
     * @param value
     *            值对象
     * @return contains element ?
     */
    public boolean containsElement(Object key, Object value);

    /**
     * 返回指定元素对象是否存在
     * <p>
     * <li> 忽略元素的大小写
     * 
     * @param key
     *            键对象
     * @param value
     *            值对象
     * @return contains element ?
     */
    public boolean containsElementIgnoreCase(Object key, Object value);


    /**
     * 返回指定容器的所有元素是否都存在
     * 
     * @param map
     *            return contains any element ?
     */
    public boolean containsAll(Map<?, ?> map);

    /**
     * 返回指定容器的所有元素是否都存在
     * <p>
     * <li> 忽略元素的大小写
     * 
     * @param map
     *            return contains any element ?
     */
    public boolean containsAllIgnoreCase(Map<?, ?> map);

    /**
     * 返回指定容器的所有元素是否都存在
     * 
     * @param it
     *            return contains any element ?
     */
    public boolean containsAll(TwinIterable<?, ?> it);

    /**
     * 返回指定容器的所有元素是否都存在
     * <p>
     * <li> 忽略元素的大小写
     * 
     * @param it
     *            return contains any element ?
     */
    public boolean containsAllIgnoreCase(TwinIterable<?, ?> it);

    /**
     * 返回指定容器的所有元素是否都存在
     * 
     * @param it
     *            return contains any element ?
     */
    public boolean containsAll(TwinIterator<?, ?> it);

    /**
     * 返回指定容器的所有元素是否都存在
     * <p>
     * <li> 忽略元素的大小写
     * 
     * @param it
     *            return contains any element ?
     */
    public boolean containsAllIgnoreCase(TwinIterator<?, ?> it);


    /**
     * 返回指定容器的所有键对象是否都存在
     * 
     * @param keys
     *            return contains any key ?
     */
    public boolean containsAllKeys(Iterable<?> keys);

    /**
     * 返回指定容器的所有键对象是否都存在
     * <p>
     * <li> 忽略元素的大小写
     * 
     * @param keys
     *            return contains any key ?
     */
    public boolean containsAllKeysIgnoreCase(Iterable<?> keys);

    /**
     * 返回指定容器的所有键对象是否都存在
     * 
     * @param keys
     *            return contains any key ?
     */
    public boolean containsAllKeys(Iterator<?> keys);

    /**
     * 返回指定容器的所有键对象是否都存在
     * <p>
     * <li> 忽略元素的大小写
     * 
     * @param keys
     *            return contains any key ?
     */
    public boolean containsAllKeysIgnoreCase(Iterator<?> keys);


    /**
     * 返回指定容器的所有值对象是否都存在
     * 
     * @param values
     *            return contains any value ?
     */
    public boolean containsAllValues(Iterable<?> values);

    /**
     * 返回指定容器的所有值对象是否都存在
     * <p>
     * <li> 忽略元素的大小写
     * 
     * @param values
     *            return contains any value ?
     */
    public boolean containsAllValuesIgnoreCase(Iterable<?> values);

    /**
     * 返回指定容器的所有值对象是否都存在
     * 
     * @param values
     *            return contains any value ?
     */
    public boolean containsAllValues(Iterator<?> values);

    /**
     * 返回指定容器的所有值对象是否都存在
     * <p>
     * <li> 忽略元素的大小写
     * 
     * @param values
     *            return contains any value ?
     */
    public boolean containsAllValuesIgnoreCase(Iterator<?> values);


    /**
     * 返回指定对象在存储中的位置索引
     * 
     * @param key
     *            指定元素键对象
     * @param value
     *            指定元素值对象
     * @return index of value in container, if any index, return -1
     */
    public int indexOf(K key, V value);

    /**
     * 返回指定对象在存储中的位置索引
     * 
     * @param element
     *            对象
     * @return if any match element, return index
     */
    public int indexOf(TwinValue<K, V> element);

    /**
     * 返回指定对象在存储中的位置索引
     * <p>
     * <li> 忽略键值的大小写
     * 
     * @param key
     *            指定元素键对象
     * @param value
     *            指定元素值对象
     * @return index of value in container, if any index, return -1
     */
    public int indexOfIgnoreCase(K key, V value);

    /**
     * 返回指定对象在存储中的位置索引
     * <p>
     * <li> 忽略键值的大小写
     * 
     * @param element
     *            对象
     * @return if any match element, return index
     */
    public int indexOfIgnoreCase(TwinValue<K, V> element);


    /**
     * 返回指定对象在存储中的位置索引
     * 
     * @param key
     *            指定元素键对象
     * @param value
     *            指定元素值对象
     * @return index of value in container, if any index, return -1
     */
    public int lastIndexOf(K key, V value);

    /**
     * 返回指定对象在存储中的位置索引
     * 
     * @param element
     *            对象
     * @return if any match element, return index
     */
    public int lastIndexOf(TwinValue<K, V> element);

    /**
     * 返回指定对象在存储中的位置索引
     * <p>
     * <li> 忽略键值的大小写
     * 
     * @param key
     *            指定元素键对象
     * @param value
     *            指定元素值对象
     * @return index of value in container, if any index, return -1
     */
    public int lastIndexOfIgnoreCase(K key, V value);

    /**
     * 返回指定对象在存储中的位置索引
     * <p>
     * <li> 忽略键值的大小写
     * 
     * @param element
     *            对象
     * @return if any match element, return index
     */
    public int lastIndexOfIgnoreCase(TwinValue<K, V> element);


    /**
     * 返回指定键对象的位置索引
     * 
     * @param key
     *            指定键对象
     * @return index of key, if any index, return -1
     */
    public int indexOfKey(Object key);

    /**
     * 返回指定键对象的位置索引
     * <p>
     * <li> 忽略大小写
     * 
     * @param key
     *            指定键对象(忽略大小写)
     * @return index of key, if any index, return -1
     */
    public int indexOfKeyIgnoreCase(Object key);


    /**
     * 返回指定键对象的位置索引
     * 
     * @param key
     *            指定键对象
     * @return index of key, if any index, return -1
     */
    public int lastIndexOfKey(Object key);

    /**
     * 返回指定键对象的位置索引
     * <p>
     * <li> 忽略大小写
     * 
     * @param key
     *            指定键对象(忽略大小写)
     * @return index of key, if any index, return -1
     */
    public int lastIndexOfKeyIgnoreCase(Object key);


    /**
     * 返回指定值对象的位置索引
     * 
     * @param value
     *            指定值对象
     * @return index of value, if any index, return -1
     */
    public int indexOfValue(Object value);

    /**
     * 返回指定值对象的位置索引
     * 
     * @param value
     *            指定值对象(忽略大小写)
     * @return index of value, if any index, return -1
     */
    public int indexOfValueIgnoreCase(Object value);


    /**
     * 返回指定值对象的位置索引
     * 
     * @param value
     *            指定值对象
     * @return index of value, if any index, return -1
     */
    public int lastIndexOfValue(Object value);

    /**
     * 返回指定值对象的位置索引
     * <p>
     * <li> 忽略大小写
     * 
     * @param value
     *            指定值对象(忽略大小写)
     * @return index of value, if any index, return -1
     */
    public int lastIndexOfValueIgnoreCase(Object value);


    // ===============================================================
    // ============= 3.> 内部迭代器控制, 根据索引相对移动 ===============
    // ===============================================================
    /** 返回是否有下一个 */
    public boolean hasNext();

    /** 返回是否有上一个 */
    public boolean hasPrevious();

    /** 返回下一个索引位置元素值, 并且游标自动向前移动一位 */
    public TwinValue<K, V> next();

    /** 返回当前下一个位置对应的key, 并且游标自动向前移动一位 */
    public K nextKey();

    /** 返回当前下一个位置对应的value, 并且游标自动向前移动一位 */
    public V nextValue();

    /** 返回当前索引位置元素值, 并且游标自动向后移动一位 */
    public TwinValue<K, V> previous();

    /** 返回当前上一个位置对应的key, 并且游标自动向后移动一位 */
    public K previousKey();

    /** 返回当前上一个位置对应的value, 并且游标自动向后移动一位 */
    public V previousValue();


    /** 返回下一个索引位置, 一般用来判断是否还有下一个位置 */
    public int nextPosition();

    /** 返回上一个索引位置, 一般用来判断是否还有上一个位置 */
    public int previousPosition();

    /**
     * 返回迭代器游标的位置情况
     * <p>
     * <li> 方法返回游标, 但是不改变游标位置.
     * 
     * @return cursor
     */
    public int getPosition();

    /** to interface IntegerCursor */
    public void setPosition(int position);

    /** to interface IntegerCursor */
    public void movePosition(int offset);

    /** 将内部迭代游标重新设置到开始的位置 */
    public void reset();

    // To Enumeration interface
    public boolean hasMoreElements();

    // To Enumeration interface
    public TwinValue<K, V> nextElement();


    // ===============================================================
    // ============= 4.> 内 / 外 部 迭代器 / 枚举器 ===================
    // ===============================================================
    /**
     * 根据内部迭代的二元组, 返回外部元素迭代器
     * <p>
     * <li> 通过方法返回外部元素迭代器, 不会改变当前的内部迭代器的状态.
     * <li> 外部迭代器必须实现到从开始到结尾的顺序的正常迭代.
     * 
     * @return External Iterator<TwinValue<K, V>>
     * @see #hasNext()
     * @see #next()
     */
    public Iterator<TwinValue<K, V>> iterator();

    /**
     * The map is itself an Enumeration with one internal cursor shared by hasNext, next and
     * nextElement. External iterators are documented under iterator() to leave that cursor
     * unchanged, so use them for nested passes.
     */
    public Iterator<TwinValue<K, V>> iterator(int index);


    /**
     * java.util.ListIterator adds backward movement and set/add over the same TwinValue elements;
     * whether set and add are supported is up to the implementation.
     */
    public ListIterator<TwinValue<K, V>> listIterator();

    public ListIterator<TwinValue<K, V>> listIterator(int index);


    // To TwinIterable interface
    public TwinIterator<K, V> twinIterator();

    // To TwinIterable interface
    public TwinIterator<K, V> twinIterator(int index);



    /**
     * Entry here is Map.Entry, the same type entrySet() uses. The forms above yield TwinValue
     * instead.
     */
    public Iterator<Entry<K, V>> entryIterator();

    public Iterator<Entry<K, V>> entryIterator(int index);


    public ListIterator<Entry<K, V>> entryListIterator();

    public ListIterator<Entry<K, V>> entryListIterator(int index);


    /**
     * Keys are unique in a Map, so each key appears once.
     */
    public Iterator<K> keyIterator();

    public Iterator<K> keyIterator(int index);


    public ListIterator<K> keyListIterator();

    public ListIterator<K> keyListIterator(int index);


    /**
     * Values follow key order and may repeat or be null.
     */
    public Iterator<V> valueIterator();

    public Iterator<V> valueIterator(int index);


    public ListIterator<V> valueListIterator();

    public ListIterator<V> valueListIterator(int index);


    // 实现 JDK Enumeration 接口 !
    public Enumeration<K> keyEnum();

    /**
     * valueEnum and entryEnum are left abstract in OrderedHashMap, while keyEnum is built there
     * from the key list.
     */
    public Enumeration<V> valueEnum();

    public Enumeration<Entry<K, V>> entryEnum();


    // ===============================================================
    // ================ 5.> 容器内部的数据更新 ======================
    // ===============================================================

    // to map
    public V put(K key, V value);

    /**
     * 在指定的位置放置一个值元素对象
     * <p>
     * 如果已有元素在指定的位置, 新的元素替换元素
     * <p>
     * 如果指定的位置大于容器容量, 与put(key, value)相同
     * 
     * @param index
     *            指定位置
     * @param value
     *            值元素对象
     * @return 返回指定位置的原有值对象, 无对象返回null
     */
    public V put(int index, Object value);

    /**
     * 在指定的位置放置一个键值元素对象
     * <p>
     * 如果已有元素在指定的位置, 新的元素替换元素
     * <p>
     * 如果指定的位置大于容器容量, 与put(key, value)相同
     * 
     * @param index
     *            指定位置
     * @param key
     *            键对象
     * @param value
     *            值元素对象
     */
    public void put(int index, Object key, Object value);

    /**
     * 在指定的位置放置一个键值元素对象, 插入方式
     * <p>
     * 如果已有元素在指定的位置, 后面的元素向后偏移
     * <p>
     * 如果指定的位置大于容器容量, 与put(key, value)相同
     * 
     * @param index
     *            指定位置
     * @param key
     *            键对象
     * @param value
     *            值元素对象
     */
    public void insert(int index, Object key, Object value);


    /**
     * 指定索引位置之下的元素替换, 并且返回替换之前的元素对象
     * <p>
     * 如果索引值超出范围, 直接添加一个新的Entry到容器container; 并且返回null
     * 
     * @param index
     *            索引位置
     * @param key
     *            键对象
     * @param value
     *            值
     * @return 原有元素, 不存在则返回null
     */
    public TwinValue<K, V> replace(int index, Object key, Object value);

    /**
     * 对指定的键, 使用新的值对象替换原有的值对象
     * 
     * @param key
     *            键对象
     * @param oldValue
     *            原有的值
     * @param newValue
     *            新的值
     */
    public V replace_2(Object key, Object oldValue, Object newValue);


    /**
     * 直接替换指定位置对应的键对象
     * <p>
     * 方法中, 如果指定的位置超出范围, 直接将新的Enry对象追加到容器中
     * 
     * @param index
     *            指定位置
     * @param key
     *            新的键对象
     * @return 返回原有的key, 如果原有条目不存在, 返回null
     */
    public K replaceKey(int index, Object key);

    /**
     * 直接替换指定位置对应的键对象
     * <p>
     * 如果初始键不存在, 新键同样是有效的.
     * 
     * @param oldKey
     *            原有键
     * @param newKey
     *            新的键
     * @return 返回是否替换成功
     */
    public boolean replaceKey(Object oldKey, Object newKey);


    /**
     * 将一个元素对象移动到指定的位置
     * 
     * @return 变动过的元素数量
     */
    public int moveTo(Object key, int index);

    /**
     * 将一个元素对象移动指定的数量(可为负值)
     * 
     * @return 变动过的元素数量
     */
    public int move(Object key, int disposition);


    /**
     * 向当前容器中插入指定容器的所有实例
     * <p>
     * <li> 已有的值对象会替换.
     * 
     * @param map
     *            to-add map
     */
    public void putAll(Map<? extends K, ? extends V> map);

    /**
     * 向当前容器中插入指定容器的所有实例
     * <p>
     * <li> 按照指定键value的顺序, 找到对应的map中的值对象
     * <li> 已有的值对象会替换.
     * 
     * @param map
     *            to-add map
     */
    public void putAll(Map<? extends K, ? extends V> map, Iterable<?> keys);

    /**
     * 向当前容器中插入指定容器的所有实例
     * <p>
     * <li> 按照指定键value的顺序, 找到对应的map中的值对象
     * <li> 已有的值对象会替换.
     * 
     * @param map
     *            to-add map
     */
    public void putAll(Map<? extends K, ? extends V> map, Iterator<?> keys);


    /**
     * 将键值迭代容器插入到当前容器的指定位置
     * 
     * @param index
     *            开始插入的位置
     * @param map
     *            to-add map
     * @param keys
     *            过滤的键元素
     */
    public void putAll(int index, Map<? extends K, ? extends V> map,
            Iterable<?> keys);

    /**
     * 将键值迭代容器插入到后面指定位置
     * 
     * @param index
     *            开始插入的位置
     * @param map
     *            to-add map
     * @param keys
     *            过滤的键元素
     */
    public void putAll(int index, Map<? extends K, ? extends V> map,
            Iterator<?> keys);


    /**
     * 根据指定的数组和交叉对应的值列表
     * 
     * @param keys
     *            键迭代容器
     * @param values
     *            对应的值迭代容器
     */
    public void putAll(Iterable<?> keys, Iterable<?> values);

    /**
     * 找到有效的键值对, 并按顺序分别插入到容器中
     * <P>
     * <LI> 最小容量迭代完, 操作结束
     * 
     * @param keys
     *            指定键迭代器
     * @param values
     *            指定值迭代器
     */
    public void putAll(Iterator<?> keys, Iterator<?> values);

    /**
     * 找到有效的键值对, 并按顺序分别插入到容器中
     * <P>
     * <LI> 最小容量迭代完, 操作结束
     * 
     * @param index
     *            添加到指定容器的位置
     * @param keys
     *            指定键迭代器
     * @param values
     *            指定值迭代器
     */
    public void putAll(int index, Iterable<?> keys, Iterable<?> values);

    /**
     * 找到有效的键值对, 并按顺序分别插入到容器中
     * <P>
     * <LI> 最小容量迭代完, 操作结束
     * 
     * @param index
     *            添加到指定容器的位置
     * @param keys
     *            指定键迭代器
     * @param values
     *            指定值迭代器
     */
    public void putAll(int index, Iterator<?> keys, Iterator<?> values);


    /**
     * 根据二元组迭代容器
     * 
     * @param it
     *            二元组容器
     * @param order
     *            order of (key, value) in twin
     */
    public void putAll(TwinIterable<?, ?> it, int order);

    /**
     * 根据二元组生成列表 , 并添加到容器
     * <p>
     * <li> 使用 TwinIterator 迭代器
     * 
     * @param it
     *            二元组迭代器
     * @param order
     *            order of (key, value) in twin
     */
    public void putAll(TwinIterator<?, ?> it, int order);

    /**
     * 根据二元组生成列表 , 并添加到容器的指定位置
     * <p>
     * <li> 使用 TwinIterator 迭代器
     * 
     * @param index
     *            添加到指定容器的位置
     * @param it
     *            二元组对容器
     * @param order
     *            order of (key, value) in twin
     */
    public void putAll(int index, TwinIterable<?, ?> it, int order);


    /**
     * 根据二元组生成列表 , 并添加到容器的指定位置
     * <p>
     * <li> 使用 TwinIterator 迭代器
     * 
     * @param index
     *            添加到指定容器的位置
     * @param it
     *            二元组迭代器
     * @param order
     *            order of (key, value) in twin
     */
    public void putAll(int index, TwinIterator<?, ?> it, int order);


    /**
     * 根据三元组迭代容器
     * 
     * @param it
     *            三元组迭代容器
     * @param keyOrder
     *            order of key in triplet
     * @param valueOrder
     *            order of value in triplet
     */
    public void putAll(TripletIterable<?, ?, ?> it, int keyOrder, int valueOrder);

    /**
     * 根据三元组迭代列表
     * <p>
     * <li> 使用 TripletIterator 迭代器
     * 
     * @param it
     *            根据三元组迭代列表
     * @param keyOrder
     *            封装的三元组中, 键的位置顺序
     * @param valueOrder
     *            封装的三元组中, 值的位置顺序
     */
    public void putAll(TripletIterator<?, ?, ?> it, int keyOrder, int valueOrder);

    /**
     * 根据三元组迭代容器, 把所有有效元素放置到容器指定位置
     * 
     * @param index
     *            添加到指定容器的位置
     * @param it
     *            三元组迭代容器
     * @param keyOrder
     *            order of key in triplet
     * @param valueOrder
     *            order of value in triplet
     */
    public void putAll(int index, TripletIterable<?, ?, ?> it, int keyOrder, int valueOrder);

    /**
     * 根据三元组迭代列表, 把所有有效元素放置到容器指定位置
     * <p>
     * <li> 使用 TripletIterator 迭代器
     * 
     * @param index
     *            添加到指定容器的位置
     * @param it
     *            根据三元组迭代列表
     * @param keyOrder
     *            封装的三元组中, 键的位置顺序
     * @param valueOrder
     *            封装的三元组中, 值的位置顺序
     */
    public void putAll(int index, TripletIterator<?, ?, ?> it, int keyOrder, int valueOrder);


    /**
     * 根据已知的键值数组, 生成Map集合
     * 
     * @param keys
     *            map and container keys
     * @param values
     *            map and container values
     */
    @SuppressWarnings("hiding")
    public <T> void putAll(T[] keys, T[] values);

    /**
     * 根据已知的键值数组, 生成Map集合
     * 
     * @param index
     *            at-index
     * @param keys
     *            map and container keys
     * @param values
     *            map and container values
     */
    @SuppressWarnings("hiding")
    public <T> void putAll(int index, T[] keys, T[] values);


    /**
     * 字符串列表, 支持XML格式
     * 
     * @param listString
     *            列表
     */
    public void putAll(String... listString);

    /**
     * 整个配置字符串和参数字符串
     * 
     * @param char_equal
     *            完整的XML字符串或者offline配置模式的前两行
     * @param listString
     *            没有前两行配置的字符串列表
     */
    public void putAll(String char_equal, String... listString);


    /**
     * 清空当前存储元素
     */
    public void clear();

    // to map
    public V remove(Object key);

    /**
     * 移除指定位置的元素, 并且返回移除的对象值
     * 
     * @return 如果有有效的对象, 返回对象值值, 否则返回null
     */
    public V remove(int index);

    /**
     * 移除当前位置的元素
     */
    public void remove();


    /**
     * 根据Value值移除相应的元素对象
     * 
     * @param value
     *            移除的元素对象的值(Value)
     */
    public K removeByValue(Object value);


    /**
     * 移除指定数量的索引位置
     * 
     * @param count
     *            移除的数量
     */
    public void removeHead(int count);

    /**
     * 移除指定数量的索引位置
     * 
     * @param count
     *            移除的数量
     */
    public void removeTail(int count);

    /**
     * 移除区域中的所有元素
     * <p>
     * <li> fromIndex 与 toIndex 都不包含在内
     * 
     * @param fromIndex
     *            开始位置
     * @param toIndex
     *            结束位置
     */
    public void removeRange(int fromIndex, int toIndex);


    /**
     * Element forms deal in key-value pairs, as containsElement(key, value) does. The key and
     * value forms below deal in one side only.
     */
    public void removeAllElements(Map<?, ?> map);

    public void removeAllElements(TwinIterable<?, ?> it);

    public void removeAllElements(TwinIterator<?, ?> it);

    /**
     * A triplet carries three parts, so the caller names which position holds the key and which
     * holds the value.
     */
    public void removeAllElements(TripletIterable<?, ?, ?> it, int keyOrder,
            int valueOrder);

    public void removeAllElements(TripletIterator<?, ?, ?> it, int keyOrder,
            int valueOrder);


    public void removeAllKeys(Map<?, ?> map);

    public void removeAllKeys(Iterable<?> keys);

    public void removeAllKeys(Iterator<?> keys);

    /**
     * A single order argument selects which position inside each pair or triplet is read.
     */
    public void removeAllKeys(TwinIterable<?, ?> it, int order);

    public void removeAllKeys(TwinIterator<?, ?> it, int order);

    public void removeAllKeys(TripletIterable<?, ?, ?> it, int order);

    public void removeAllKeys(TripletIterator<?, ?, ?> it, int order);


    public void removeAllValues(Map<?, ?> map);

    public void removeAllValues(Iterable<?> values);

    public void removeAllValues(Iterator<?> values);

    public void removeAllValues(TwinIterable<?, ?> it, int order);

    public void removeAllValues(TwinIterator<?, ?> it, int order);

    public void removeAllValues(TripletIterable<?, ?, ?> it, int order);

    public void removeAllValues(TripletIterator<?, ?, ?> it, int order);


    /**
     * Retain forms keep only the matching entries, the inverse of the corresponding removeAll
     * forms.
     */
    public void retainAllElements(Map<?, ?> map);

    public void retainAllElements(TwinIterable<?, ?> it);

    public void retainAllElements(TwinIterator<?, ?> it);

    public void retainAllElements(TripletIterable<?, ?, ?> it, int keyOrder,
            int valueOrder);

    public void retainAllElements(TripletIterator<?, ?, ?> it, int keyOrder,
            int valueOrder);


    public void retainAllKeys(Map<?, ?> map);

    public void retainAllKeys(Iterable<?> keys);

    public void retainAllKeys(Iterator<?> keys);

    public void retainAllKeys(TwinIterable<?, ?> it, int order);

    public void retainAllKeys(TwinIterator<?, ?> it, int order);

    public void retainAllKeys(TripletIterable<?, ?, ?> it, int order);

    public void retainAllKeys(TripletIterator<?, ?, ?> it, int order);


    public void retainAllValues(Map<?, ?> map);

    public void retainAllValues(Iterable<?> values);

    public void retainAllValues(Iterator<?> values);

    public void retainAllValues(TwinIterable<?, ?> it, int order);

    public void retainAllValues(TwinIterator<?, ?> it, int order);

    public void retainAllValues(TripletIterable<?, ?, ?> it, int order);

    public void retainAllValues(TripletIterator<?, ?, ?> it, int order);


    // ===============================================================
    // ================== 6.> 基本属性方法获取 =====================
    // ===============================================================

    /**
     * 返回集合的内部容量
     * 
     * @return size of container inner
     */
    public int size();

    /**
     * 返回深度的哈希值
     * <p>
     * <li>深度的哈希值考虑集合元素的哈希值
     * 
     * @return deep hash code
     */
    public int deepHashCode();



    /**
     * 锁定当前容器, 防止变化
     * <p>
     * <li> hasNext和nextPosition等控制内部指针始终可用
     * <p>
     * <li> 变量局部锁定, 将用户操作影响降低到最小
     * 
     * @return lock仅为变量中指针位置
     */
    public String lock();

    /**
     * 解除锁定, 恢复容器
     * 
     * @param lock
     *            内部锁key
     * @return 解锁成功
     */
    public boolean unlock(String lock);


    // ================================================================
    // ===================== : 1.0 > Deprecated Common methods =========
    // ================================================================

    @Deprecated
    public V get(Object key);

    /**
     * getValueIgnoreCase(Object) has the same parameter and return types.
     */
    @Deprecated
    public V getIgnoreCase(Object key);

    /**
     * getKey(int) has the same parameter and return types.
     */
    @Deprecated
    public K get1(int index);

    /**
     * getValue(int) has the same parameter and return types.
     */
    @Deprecated
    public V get2(int index);

    /**
     * get(2) with an int literal selects this positional form, while get(Integer.valueOf(2))
     * selects the Map lookup by key. getElement(int) has the same signature.
     */
    @Deprecated
    public TwinValue<K, V> get(int index);

    /**
     * 1> Returns a Collection view of the {@link Object} instances.
     * <p>
     * 2> supply iterator by java.util.Collection.iterator(), return type is Iterator<V>
     * <p>
     * 3> all values as set to return
     * 
     * @return collection view
     */
    @Deprecated
    public Collection<V> values();

    /**
     * The K parameter matches indexOfKey(Object), which accepts any Object.
     */
    @Deprecated
    public int indexOf1(K key);

    /**
     * The V parameter matches indexOfValue(Object), which accepts any Object.
     */
    @Deprecated
    public int indexOf2(V value);

    /**
     * The K parameter matches lastIndexOfKey(Object).
     */
    @Deprecated
    public int lastIndexOf1(K key);

    /**
     * The V parameter matches lastIndexOfValue(Object).
     */
    @Deprecated
    public int lastIndexOf2(V value);

    /**
     * keyIterator() returns the same Iterator<K> type.
     */
    @Deprecated
    public Iterator<K> iterator1();

    /**
     * valueIterator() returns the same Iterator<V> type.
     */
    @Deprecated
    public Iterator<V> iterator2();

    /**
     * keyListIterator() returns the same ListIterator<K> type.
     */
    @Deprecated
    public ListIterator<K> listIterator1();

    /**
     * valueListIterator() returns the same ListIterator<V> type.
     */
    @Deprecated
    public ListIterator<V> listIterator2();

} // end of OrderedMap interface
