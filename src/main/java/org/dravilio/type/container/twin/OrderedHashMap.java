package org.dravilio.type.container.twin;

import com.dratatra.common.data.container.AbstractEnumeration;
import com.dratatra.common.data.player.ListPlayer;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import elreren.data.container.TwinValue;
import elreren.data.container.iteration.TripletIterable;
import elreren.data.container.iteration.TripletIterator;
import elreren.data.container.iteration.TwinIterable;
import elreren.data.container.iteration.TwinIterator;
import elreren.data.container.list.TwinList;
import elreren.lang.ArrayPlayer;
import elreren.lang.StringPlayer;

/**
 * Keeps a key-to-value HashMap for lookup and a separate key list for position. Index-based reads
 * take the key from orders and then the value from contents, so both must hold the same keys.
 * Views, copies and sub maps are left abstract for subclasses.
 */
public abstract class OrderedHashMap<K, V> implements OrderedMap<K, V> {

    /** Serial version UID */
    private static final long serialVersionUID = 6982995202000870036L;

    /** 内容集合 */
    protected Map<K, V> contents;

    /** 内容序列 */
    protected List<K> orders;

    /** 初始容量 */
    protected int initialCapacity;

    /** 负载因子 */
    protected float loadFactor;

    /** 当前迭代索引 */
    protected int position = -1;

    // ===============================================================
    // ====================== 1.> 实例构造函数 =======================
    // ===============================================================
    // non-- javadoc
    /**
     * 构造一个新的有序HashMap实例
     * <p>
     * 默认容量: 16
     * <p>
     * 默认密度: 0.75
     */
    public OrderedHashMap() {
        // Same defaults as java.util.HashMap: capacity 16, load factor 0.75.
        this(16, 0.75f);
    } // end of constructor

    // non-- javadoc
    /**
     * 构造一个新的有序HashMap实例
     * <p>
     * 默认密度: 0.75
     * <p>
     * 
     * @param initialCapacity
     *            初始容量
     */
    public OrderedHashMap(int initialCapacity) {
        this(initialCapacity, 0.75f);
    } // end of constructor

    // non-- javadoc
    public OrderedHashMap(int initialCapacity, float loadFactor) {
        // HashMap rejects a negative capacity, or a load factor that is zero, negative or NaN,
        // with IllegalArgumentException. ArrayList rejects a negative capacity the same way. So a
        // bad argument fails here, before either size field is set.
        this.contents = new HashMap<K, V>(initialCapacity, loadFactor);
        this.orders = new ArrayList<K>(initialCapacity);

        this.initialCapacity = initialCapacity;
        this.loadFactor = loadFactor;
    } // end of constructor

    // non-- javadoc
    /**
     * 构造一个新的有序HashMap实例
     * <p>
     * 使用指定的存储集合, 按照所有键的存储顺序
     * <p>
     * 
     * @param map
     *            已知的存储集合
     */
    @SuppressWarnings("unchecked")
    public OrderedHashMap(Map<? extends K, ? extends V> map) {
        // Capacity equals map.size(), so a source map of 12 entries starts with capacity 12 rather
        // than 16.
        this(map.size());
        this.putAll(map);
    } // end of constructor

    // non-- javadoc
    /**
     * 构造一个新的有序HashMap实例
     * <p>
     * 使用指定的存储集合, 按照指定的键的存储顺序
     * <p>
     * 
     * @param map
     *            已知的存储集合
     * @param keys
     *            已知的键列表
     */
    public OrderedHashMap(Map<? extends K, ? extends V> map, Iterable<?> keys) {
        // Capacity is taken from map.size(), even though keys may name fewer or more entries than
        // the map holds.
        this(map.size());
        this.putAll(map, keys);
    } // end of constructor

    // non-- javadoc
    /**
     * 构造一个新的有序HashMap实例
     * <p>
     * 使用指定的存储集合, 按照指定键迭代器的存储顺序
     * <p>
     * 
     * @param map
     *            已知的存储集合
     * @param keys
     *            已知的键列表
     */
    public OrderedHashMap(Map<? extends K, ? extends V> map, Iterator<?> keys) {
        this(map.size());
        this.putAll(map, keys);
    } // end of constructor


    // non-- javadoc
    /**
     * 构造一个新的有序HashMap实例
     * <p>
     * 使用指定的键迭代值列表
     * <p>
     * 
     * @param keys
     *            已知的键列表
     * @param values
     *            已知的值列表
     */
    public OrderedHashMap(Iterable<? extends K> keys, Iterable<? extends V> values) {
        // Iterable and iterator sources have no known size, so the default capacity of 16 is used
        // and the store grows as entries arrive.
        this();
        this.putAll(keys, values);
    } // end of constructor

    // non-- javadoc
    /**
     * 构造一个新的有序HashMap实例
     * <p>
     * 使用指定的键迭代值列表
     * <p>
     * 
     * @param keys
     *            已知的键列表
     * @param values
     *            已知的值列表
     */
    public OrderedHashMap(Iterator<? extends K> keys, Iterator<? extends V> values) {
        this();
        this.putAll(keys, values);
    } // end of constructor

    // non-- javadoc
    /**
     * 构造一个新的有序HashMap实例
     * <p>
     * 使用二元组迭代列表
     * <p>
     * 
     * @param it
     *            指定的有序容器接口
     * @param keyOrder
     *            - 键在二元组中位置
     */
    public OrderedHashMap(TwinIterable<?, ?> it, int keyOrder) {
        this();
        this.putAll(it, keyOrder);
    } // end of constructor

    // non-- javadoc
    /**
     * 构造一个新的有序HashMap实例
     * <p>
     * 使用二元组迭代列表
     * <p>
     * 
     * @param it
     *            指定的二元组迭代器列表
     * @param keyOrder
     *            - 键在二元组中位置
     */
    public OrderedHashMap(TwinIterator<?, ?> it, int keyOrder) {
        this();
        this.putAll(it, keyOrder);
    } // end of constructor

    // non-- javadoc
    /**
     * 构造一个新的有序HashMap实例
     * <p>
     * 使用三元组迭代列表
     * <p>
     * 
     * @param it
     *            指定的三元组迭代容器列表
     * @param keyOrder
     *            - 键在三元组中位置
     * @param valueOrder
     *            - 值在三元组中位置
     */
    public OrderedHashMap(TripletIterable<?, ?, ?> it, int keyOrder,
            int valueOrder) {
        this();
        this.putAll(it, keyOrder, valueOrder);
    } // end of constructor

    // non-- javadoc
    /**
     * 构造一个新的有序HashMap实例
     * <p>
     * 使用三元组迭代列表
     * <p>
     * 
     * @param it
     *            指定的三元组迭代列表
     * @param keyOrder
     *            - 键在三元组中位置
     * @param valueOrder
     *            - 值在三元组中位置
     */
    public OrderedHashMap(TripletIterator<?, ?, ?> it, int keyOrder,
            int valueOrder) {
        this();
        this.putAll(it, keyOrder, valueOrder);
    } // end of constructor

    // non-- javadoc
    /**
     * 构造一个新的有序HashMap实例
     * <p>
     * 使用指定的键列表和对应的键值数组
     * <p>
     * 
     * @param keys
     *            已知的对象键列表
     * @param values
     *            已知的对象值列表
     */
    public <T> OrderedHashMap(T[] keys, T[] values) {
        this();
        this.putAll(keys, values);
    } // end of constructor

    // non-- javadoc
    /**
     * 构造一个新的有序HashMap实例
     * <p>
     * 使用已知的字符串列表, 支持XML模式
     * <p>
     * 
     * @param listString
     *            表达式的列表
     */
    public OrderedHashMap(String... listString) {
        this();
        this.putAll(listString);
    } // end of constructor

    // non-- javadoc
    /**
     * 构造一个新的有序HashMap实例
     * <p>
     * 使用整个配置字符串和参数字符串
     * <p>
     * 
     * @param char_equal
     *            完整的XML字符串或者offline配置模式的前两行
     * @param listString
     *            没有前两行配置的字符串列表
     */
    public OrderedHashMap(String char_equal, String... listString) {
        this();
        this.putAll(char_equal, listString);
    } // end of constructor


    // ===============================================================
    // ================ 2.> OrderedMap 接口内容获取 ===================
    // ===============================================================

    /**
     * 返回当前游标位置的键
     * 
     * @return key at current position
     */
    public K getKey() {
        // position starts at -1, so every cursor-based getter throws until the cursor has been
        // moved onto an element.
        this.checkRange(this.position);
        return this.getKey(this.position);
    } // end of getKey()

    /**
     * 返回指定位置的键对象
     * 
     * @param index
     *            位置
     * @return key at index
     */
    public K getKey(int index) {
        // Index must lie in 0 to size()-1; otherwise checkRange throws
        // ArrayIndexOutOfBoundsException.
        this.checkRange(index);
        return this.orders.get(index);
    } // end of getKey()

    /**
     * 返回指定值对象的键对象
     * 
     * @param value
     *            指定值对象
     * @return 匹配的键对象, 无匹配返回null
     */
    public K getKey(Object value) {
        // An int literal selects getKey(int) instead, so only a reference such as a boxed Integer
        // reaches this lookup by value. The key returned is the one at the index indexOfValue
        // reports.
        int index = this.indexOfValue(value);
        if (index == -1) {
            return null;
        } // end of if
        return this.orders.get(index);
    } // end of getKey()

    /**
     * 返回指定值对象的键对象
     * 
     * @param value
     *            指定值对象(忽略大小写)
     * @return 匹配的键对象, 无匹配返回null
     */
    public K getKeyIgnoreCase(Object value) {
        int index = this.indexOfValueIgnoreCase(value);
        if (index == -1) {
            return null;
        } // end of if
        return this.orders.get(index);
    } // end of getKeyIgnoreCase()


    /**
     * 返回当前游标位置的值
     * 
     * @return value at current position
     */
    public V getValue() {
        this.checkRange(this.position);
        return this.getValue(this.position);
    } // end of getValue()

    /**
     * 返回指定位置的值对象
     * 
     * @param index
     *            位置
     * @return value at index
     */
    public V getValue(int index) {
        // getValue(2) reads the value at position 2, while getValue(Integer.valueOf(2)) looks up
        // the key 2.
        this.checkRange(index);
        return this.contents.get(this.orders.get(index));
    } // end of getValue()

    /**
     * 返回指定键对象的值
     * 
     * @param key
     *            指定键对象
     * @return 匹配的值对象, 无匹配返回null
     */
    public V getValue(Object key) {
        // A null result covers both a missing key and a key mapped to null; getElement(Object)
        // tells the two apart.
        return this.contents.get(key);
    } // end of getValue()

    /**
     * 返回指定键对象的值
     * 
     * @param key
     *            指定键对象(忽略大小写)
     * @return 匹配的值对象, 无匹配返回null
     */
    public V getValueIgnoreCase(Object key) {
        int index = this.indexOfKeyIgnoreCase(key);
        if (index == -1) {
            return null;
        } // end of if
        // The lookup uses the stored key, whose case may differ from the argument.
        Object realkey = this.orders.get(index);
        return this.contents.get(realkey);
    } // end of getValueIgnoreCase()


    /**
     * 返回当前游标位置的元素值
     * 
     * @return element at current position
     */
    public TwinValue<K, V> getElement() {
        this.checkRange(this.position);
        return this.getElement(this.position);
    } // end of getElement()

    /**
     * 获取指定位置的元素
     * 
     * @param index
     *            指定位置
     * @return 对应位置的元素
     */
    public TwinValue<K, V> getElement(int index) {
        this.checkRange(index);
        K key = this.orders.get(index);
        V value = this.contents.get(key);
        return new TwinValue<K, V>(key, value);
    } // end of getElement()

    /**
     * 返回指定键的元素值
     * <p>
     * <li> 方法用来获取指定键的值对象, 如果值对象不存在, 返回null.
     * 
     * @param key
     *            指定的键
     * @return 对应的元素值, 无指定元素返回null
     */
    public TwinValue<K, V> getElement(Object key) {
        // This is a linear scan of orders. A key mapped to null still yields an element, while an
        // absent key yields null.
        if (!this.orders.contains(key)) {
            return null;
        } // end of if
        V value = this.contents.get(key);
        return new TwinValue<K, V>((K) key, value);
    } // end of getElement()

    /**
     * 返回指定键的元素值
     * <p>
     * <li> 方法用来获取指定键的值对象, 如果值对象不存在, 返回null.
     * 
     * @param key
     *            指定的键(忽略大小写)
     * @return 对应的元素值, 无指定元素返回null
     */
    public TwinValue<K, V> getElementIgnoreCase(Object key) {
        int index = this.indexOfKeyIgnoreCase(key);
        if (index == -1) {
            return null;
        } // end of if
        // The value comes from the position match. The returned element carries the argument key
        // as passed, not the stored key.
        V value = this.getValue(index);
        return new TwinValue<K, V>((K) key, value);
    } // end of getElementIgnoreCase()


    /**
     * 返回所有的键列表
     * 
     * @return key set
     */
    public Set<K> keySet() {
        return this.keySet(0, this.orders.size());
    } // end of keySet()

    /**
     * 返回指定开始位置到结尾的所有键列表
     * 
     * @param fromIndex
     *            开始位置
     * @return key set
     */
    public Set<K> keySet(int fromIndex) {
        return this.keySet(fromIndex, this.orders.size());
    } // end of keySet()

    /**
     * 返回指定区域的所有键列表
     * 
     * @param fromIndex
     *            开始位置
     * @param toIndex
     *            结束位置
     * @return key set
     */
    public Set<K> keySet(int fromIndex, int toIndex) {
        return ListPlayer.ListToLinkedSet(this.orders, fromIndex, toIndex);
    } // end of keySet()


    /**
     * 返回所有键的列表
     * 
     * @return key List
     */
    public List<K> keyList() {
        return this.keyList(0, this.orders.size());
    } // end of keyList()

    /**
     * 返回指定开始位置到结尾的所有键列表
     * 
     * @param fromIndex
     *            开始位置
     * @return key List
     */
    public List<K> keyList(int fromIndex) {
        return this.keyList(fromIndex, this.orders.size());
    } // end of keyList()

    /**
     * 返回指定区域的所有键列表
     * 
     * @param fromIndex
     *            开始位置
     * @param toIndex
     *            结束位置
     * @return key List
     */
    public List<K> keyList(int fromIndex, int toIndex) {
        return ListPlayer.cloneArrayList(this.orders, fromIndex, toIndex);
    } // end of keyList()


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
    public <T> T[] keyArray(T[] array) {
        return this.keyArray(array, 0);
    } // end of keyArray()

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
    public <T> T[] keyArray(T[] array, int fromIndex) {
        return this.keyArray(array, fromIndex, this.orders.size());
    } // end of keyArray()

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
    public <T> T[] keyArray(T[] array, int fromIndex, int toIndex) {
        // fromIndex must lie in 0 to size()-1, or be size() for the empty range at the end, and
        // toIndex in fromIndex to size(). So an empty map gives an empty result.
        if (fromIndex != this.orders.size()) this.checkRange(fromIndex);
        this.checkRange(toIndex, fromIndex);
        // Example: with 5 keys, range 1..4 copies 3 keys. A caller array of length 2 is replaced
        // by a new one of length 3. One of length 6 is reused, with slots 3 to 5 set to null.
        if (array.length < toIndex - fromIndex) {
            array = ArrayPlayer.Builder.newArray(array, toIndex - fromIndex);
        } // end of if
        for (int i = 0; i < toIndex - fromIndex; i++) {
            array[i] = (T) this.orders.get(i + fromIndex);
        } // end for i
        // Clears leftover slots so that stale entries in a reused caller array cannot be read as
        // keys.
        for (int i = toIndex - fromIndex; i < array.length; i++) {
            array[i] = null;
        } // end for i
        return array;
    } // end of keyArray()


    /**
     * 返回所有值对象的无序集合
     * 
     * @return values as array
     */
    public Set<V> valueSet() {
        return null;
    } // end of valueSet()

    /**
     * 返回从指定开始位置到结尾的值列表
     * 
     * @param fromIndex
     *            开始位置(包含)
     * @return any key values as array
     */
    public Set<V> valueSet(int fromIndex) {
        return null;
    } // end of valueSet()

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
    public Set<V> valueSet(int fromIndex, int toIndex) {
        Set<V> result = new LinkedHashSet<V>();
        // LinkedHashSet keeps the first occurrence of each value in key order, so equal values
        // collapse into one entry and null counts once.
        for (K key : this.orders.subList(fromIndex, toIndex)) {
            result.add(this.contents.get(key));
        } // end of for
        return result;
    } // end of valueSet()


    /**
     * 返回所有值对象的无序集合
     * 
     * @return values as array
     */
    public List<V> valueList() {
        return null;
    } // end of valueList()

    /**
     * 返回从指定开始位置到结尾的值列表
     * 
     * @param fromIndex
     *            开始位置(包含)
     * @return any key values as array
     */
    public List<V> valueList(int fromIndex) {
        return null;
    } // end of valueList()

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
    public List<V> valueList(int fromIndex, int toIndex) {
        List<V> result = new ArrayList<V>();
        // Adds one entry per key in key order; duplicate and null values are kept.
        for (K key : this.orders.subList(fromIndex, toIndex)) {
            result.add(this.contents.get(key));
        } // end of for
        return result;
    } // end of valueList()


    /**
     * 返回所有存储值的数组
     * 
     * @param array
     *            传递接受数组实例
     * @return values as array
     */
    public <T> T[] valueArray(T[] array) {
        return null;
    } // end of valueArray()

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
    public <T> T[] valueArray(T[] array, int fromIndex) {
        return null;
    } // end of valueArray()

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
    public <T> T[] valueArray(T[] array, int fromIndex, int toIndex) {
        int len = this.orders.subList(fromIndex, toIndex).size();
        Object[] result = array;
        if (array.length < len) {
            result = ArrayPlayer.Builder.newArray(array, len);
        } // end of if
        for (int i = 0; i < len; i++) {
            result[i] = this.contents.get(this.orders.get(i + fromIndex));
        } // end for i
        for (int i = len; i < result.length; i++) {
            result[i] = null;
        } // end for i
        return (T[])result;
    } // end of valueArray()


    /**
     * 返回所有元素对象的Map集合
     * 
     * @return element Map
     */
    public abstract Map<K, V> elementMap();

    /**
     * 返回从指定开始位置到结尾的元素对象Map集合
     * 
     * @return element Map
     */
    public abstract Map<K, V> elementMap(int fromIndex);

    /**
     * 返回指定区域的元素对象Map集合
     * 
     * @param fromIndex
     *            开始位置(包含)
     * @param toIndex
     *            结束位置(不包含)
     * @return element Map
     */
    public abstract Map<K, V> elementMap(int fromIndex, int toIndex);


    /**
     * 返回所有元素对象的List集合
     * 
     * @return element List
     */
    public abstract TwinList<K, V> elementList();

    /**
     * 返回从指定开始位置到结尾的元素对象List集合
     * 
     * @return element List
     */
    public abstract TwinList<K, V> elementList(int fromIndex);

    /**
     * 返回指定区域的元素对象List集合
     * 
     * @param fromIndex
     *            开始位置(包含)
     * @param toIndex
     *            结束位置(不包含)
     * @return element List
     */
    public abstract TwinList<K, V> elementList(int fromIndex, int toIndex);



    /**
     * 返回所有元素对象的存储集合
     * <p>
     * <li> 注意, 返回结果是LinkedHashSet
     * 
     * @return element set
     */
    public abstract Set<Entry<K, V>> entrySet();


    /**
     * 返回所有元素对象的存储列表
     * 
     * @return element list
     */
    public abstract List<Entry<K, V>> entryList();


    /**
     * 返回所有元素对象的存储数组
     * 
     * @return element array
     */
    @SuppressWarnings("unchecked")
    public abstract Entry<K, V>[] entryArray();


    /**
     * 返回所有存储Entry的实例
     * 
     * @return contains all Entry instance
     */
    public abstract TwinValue<K, V>[] toArray();

    /**
     * 返回当前位置开始到结尾的局部子集容器(OrderedContainer)
     * 
     * @return sub map
     */
    public abstract OrderedMap<K, V> subMap(int fromIndex);

    /**
     * 返回指定区域的局部子集容器(OrderedContainer)
     * 
     * @return sub map
     */
    public abstract OrderedMap<K, V> subMap(int fromIndex, int toIndex);


    // ===============================================================
    // ================ 3.> Enumeration Implement ====================
    // ===============================================================
    // 实现 JDK Enumeration 接口 !
    public Enumeration<K> keyEnum() {
        // Keys are enumerated in position order, taken from the key list.
        return new AbstractEnumeration<K>(this.orders);
    } // end of keyEnum()

    public abstract Enumeration<V> valueEnum();

    public abstract Enumeration<Entry<K, V>> entryEnum();


    // ================================================================
    //  =================== 4.> Support Methods ======================
    // ================================================================

    protected void checkRange(int index) {
        // Example: with 3 keys and index 5, the message reads "范围: 0-2, 请求:5". An empty map
        // reports the range as "0--1".
        if (index < 0 || index >= this.orders.size()) {
            String msg = StringPlayer.Transformer.join(//
                    "范围: 0-", (this.orders.size() - 1),//
                    ", 请求:", index);
            throw new ArrayIndexOutOfBoundsException(msg);
        } // end of if
    } // end of checkRange()

    /**
     * The arguments are taken in the order toIndex, fromIndex. Unlike checkRange(int), toIndex may
     * equal size(), since it is an exclusive end.
     */
    protected void checkRange(int toIndex, int fromIndex) {
        if (toIndex < fromIndex || toIndex > this.orders.size()) {
            String msg = StringPlayer.Transformer.join(//
                    "范围: ", fromIndex, "-", this.orders.size(),//
                    ", 请求:", toIndex);
            throw new ArrayIndexOutOfBoundsException(msg);
        } // end of if
    } // end of checkRange()

    // ================================================================
    //  =================== : 1.0 > Object methods ===================
    // ================================================================

    @Override
    public Object clone() {
        // Always throws, in every subclass that does not override it.
        throw new UnsupportedOperationException();
    }

} // end of OrderedHashMap class
