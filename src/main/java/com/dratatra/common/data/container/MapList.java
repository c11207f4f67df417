package com.dratatra.common.data.container;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import elreren.data.container.Container;

/**
 * 两层 Map 环境下的线性结构的“列表”
 * 
 * 主要应用范围是存有一定规律的Map（通常应用于形式化SQL查询结果）。
 */
public interface MapList<K, V> extends Container<Map<K, V>>
{
	/** 当前 index 处的内容与前一项的内容相同 */
	public static final String SAMEFLAG_SAME_WITH_PREVIOUS = "prev";
	/** 当前 index 处的内容与后一项的内容相同 */
	public static final String SAMEFLAG_SAME_WITH_NEXT = "next";
	/** 当前 index 处的内容与前后两项的内容均相同 */
	public static final String SAMEFLAG_SAME_WITH_BOTH = "both";
	/** 当前 index 处的内容与前后两项的内容均不同 */
	public static final String SAMEFLAG_DIFFERENT = "diff";
	/** 当前 index 所在 key 对应的 value 与前面所有 key 对应的 value 相同时的 key */
	public static final String SAMEFLAG_SAMEKEY = "sameKey";
	/** 当 value 相同的 key 大于 1 个时，SAMEFLAG_SAMEKEY 特征值的第几个key */
	public static final String SAMEFLAG_NUMKEY = "numKey";

	
	//======================================== 可扩展创建规范 ========================================

	public <T> T init(MapList<?, ?> elements);
	/**
	 * The result type is picked by the caller's assignment, so the compiler does not check it
	 * against the implementation.
	 */
	public <T> T init(List<?> elements);

	
	//======================================== 取出 ========================================
	
	/** 将所有 Map 的 toString 结果先按次序存入一个 List，再使用 prefix 与 suffix 进行分割 */
	public String toString(String prefix, String suffix);
	/** 将所有 Map 的 toString 结果先按次序存入一个 List，再使用 prefix 与 suffix 进行分割 */
	public String toString(int fromIndex, int length, String prefix, String suffix);
	/** 将所有 Map 的 toString 结果先按次序存入一个 List，再使用 prefix 与 suffix 进行分割 */
	public StringBuffer toStringBuffer(String prefix, String suffix);
	/** 将所有 Map 的 toString 结果先按次序存入一个 List，再使用 prefix 与 suffix 进行分割 */
	public StringBuffer toStringBuffer(int fromIndex, int length, String prefix, String suffix); 

	/** 同 toString，并为满足对 html 的支持对字符串中的特殊符号进行转义 */
	public String toStringForWeb(String prefix, String suffix);
	/** 同 toString，并为满足对 html 的支持对字符串中的特殊符号进行转义 */
	public String toStringForWeb(int fromIndex, int length, String prefix, String suffix); 

	/** 支持根据 index 获取满足要求的内容 */
	public Map<K, V> get(int index);
	/** 获取主列表 */
	public List<Map<K, V>> getElements();
	/** 根据主列表中的下标顺序以及副列表中的子项的 key，获取指定项的 value */
	public V getValue(int index, Object key);

	/** 获取列表的迭代器 */
	public Iterator<Map<K, V>> iterator();
	/** 获取列表的迭代器 */
	public ListIterator<Map<K, V>> listIterator();
	/** 获取列表的迭代器 */
	public ListIterator<Map<K, V>> listIterator(int fromIndex);
	/** 将主列表转化为数组 */
	public Map<K, V>[] toArray();
	/** 将主列表转化为 List */
	public List<Map<K, V>> toList();
	/** 获取子列表 */
	public MapList<K, V> subList(int fromIndex);
	/** 获取子列表 */
	public MapList<K, V> subList(int fromIndex, int toIndex);

	
	//======================================== 判断 ========================================
	
	public boolean isEmpty();
	public boolean contains(Map<?, ?> o);
	/** 判断是否包含指定列表中的所有 Map */
	public boolean containsAll(MapList<?, ?> c);
	/** 判断是否所有子项中都含有指定 key */
	public boolean containsKeyAll(Object key);
	/** 判断是否所有子项中都含有指定 value */
	public boolean containsValueAll(Object value);
	/** 判断是否所有子项中都含有指定的 key 以及 value */
	public boolean containsMapAll(Object key, Object value);
	
	/**
	 * Overloads are chosen by the argument's static type at compile time, so a MapList held in an
	 * Object variable goes to equals(Object).
	 */
	public boolean equals(Object obj);
	public boolean equals(MapList<?, ?> list);
	public boolean equals(Collection<?> collection);
	
	
	//======================================== 加入 ========================================

	public void clear();
	public boolean add(Map<?, ?> o);
	public boolean add(Object key, Object value);
	public void add(int index, Map<?, ?> o);
	public void add(int index, Object key, Object value);
	public boolean addAll(MapList<?, ?> c);
	public boolean addAll(int index, MapList<?, ?> c);
	/** 从 ResultSet 中读取数据并加入 */
	public boolean addAll(ResultSet rs) throws SQLException;
	/**
	 * A call with exactly one id column String binds to this fixed-arity form. The varargs form
	 * below is reached with two or more names or with an array.
	 */
	public boolean addAll(ResultSet rs, String idColName) throws SQLException;
	public boolean addAll(ResultSet rs, String... idColName) throws SQLException;
	/** 从 ResultSet 中读取数据并从 fromIndex 处加入 */
	public boolean addAll(int fromIndex, ResultSet rs) throws SQLException;
	public boolean addAll(int fromIndex, ResultSet rs, String idColName) throws SQLException;
	public boolean addAll(int fromIndex, ResultSet rs, String... idColName) throws SQLException;
	/** 执行 sql 查询并加入查询结果 */
	public boolean addAll(String sql) throws SQLException;
	/**
	 * The first String is the SQL text. A second String is an id column name, not another
	 * statement.
	 */
	public boolean addAll(String sql, String idColName) throws SQLException;
	public boolean addAll(String sql, String... idColName) throws SQLException;
	/** 执行 sql 查询并从 fromIndex 处加入查询结果 */
	public boolean addAll(int fromIndex, String sql) throws SQLException;
	public boolean addAll(int fromIndex, String sql, String idColName) throws SQLException;
	public boolean addAll(int fromIndex, String sql, String... idColName) throws SQLException;
	
	
	public Map<K, V> set(int index, Map<?, ?> element);

	
	//======================================== 删除 ========================================
	
	public boolean remove(Map<?, ?> o);
	/**
	 * An Integer argument unboxes to this index form, since it cannot match remove(Map).
	 */
	public Map<K, V> remove(int index);
	/** 删除最后加入的项 */
	public Map<K, V> removeLast();
	/**
	 * The MapList and Collection forms are separate overloads, chosen by the static type of the
	 * argument.
	 */
	public boolean removeAll(MapList<?, ?> c);
	public boolean retainAll(MapList<?, ?> c);
	public boolean removeAll(Collection<?> c);
	public boolean retainAll(Collection<?> c);

	
	//======================================= 子项元素 ========================================

	/** 对容纳的 Map 中的 key 对应的 value 进行修改 */
	public V setValue(int index, Object key, Object value);
	public V setValueAtLast(Object key, Object value);
	public boolean renameValue(int index, Object oldKey, Object newKey);
	public boolean renameValueAtLast(Object oldKey, Object newKey);

	public V removeValue(int index, Object key);
	public V removeValueAtLast(Object key);
	
	
	//======================================= 批量子项相关 ========================================
	
	/** 批量调整主列表中各子项的 key 对应的 value 值 */
	public boolean setValueBatch(Object key, Object value);
	/**
	 * The range here is a start and a count, unlike the end index that subList takes. fromIndex 2
	 * with length 3 covers indices 2, 3 and 4.
	 */
	public boolean setValueBatch(int fromIndex, int length, Object key, Object value);
	public boolean renameValueBatch(Object oldKey, Object newKey);
	public boolean renameValueBatch(int fromIndex, int length, Object oldKey, Object newKey);

	public boolean removeValueBatch(Object key);
	public boolean removeValueBatch(int fromIndex, int length, Object key);

	
	//======================================= 其他辅助 ========================================

	public int size();
	public int indexOf(Map<?, ?> o);
	public int lastIndexOf(Map<?, ?> o);

	/**
	 * Number of entries in the Map at index. The max and min forms compare these across the list.
	 */
	public int valueSize(int index);

	public int maxValueSize();
	/**
	 * Uses the same start-and-count range as the batch methods.
	 */
	public int maxValueSize(int fromIndex, int length);
	public int minValueSize();
	public int minValueSize(int fromIndex, int length);
	
	/**
	 * There is a public setter, so callers can change which position counts as the last added one.
	 */
	public int getLastAddPos();
	public void setLastAddPos(int pos);
	
	
	//======================================= 同类对比 ========================================
	
	public void analyseSameness(String key, String preKey, String numKey);
	/** 
	 * 按 key 对比各项的 value 与前后项是否相同，并进行相应标记。
	 * 标记以 SAMEFLAG_ 开头的类变量。
	 */
	public void analyseSameness(String key);
	/** 获取 index 处项的 SAMEFLAG_ 标记 */
	public String getSameFlag(int index);
	/** 当主项中保存对应的 key-value 时中，有相同的值时，本项是第几个 */
	public int getNumFlag(int index);
	/** 在 analyseSameness 后，如果 index 指的位置需要输出一个 td，那么，根据 sameFlag 的设置，返回对应的判断字符串 */
	public String printTdWithSameFlag(int index, String key, String attr);
	/** 在 analyseSameness 后，如果 index 指的位置需要输出一个 td，那么，根据 sameFlag 的设置，返回对应的判断字符串 */
	public String printTdWithSameFlag(String key, int index, String attr, String content);
	/** 在 analyseSameness 后，如果 index 指的位置需要输出一个 td，那么，根据 sameFlag 的设置，返回对应的判断字符串 */
	public String printTdWithSameFlag(String key, String attr, String content, String post);
	/** 在 analyseSameness 后，如果 index 指的位置需要输出一个 td，那么，根据 sameFlag 的设置，返回对应的判断字符串。保存内容要自己来存。 */
	public String printTdFrontWithSameFlag(int index, String key);
	/** 在 analyseSameness 后，如果 index 指的位置需要输出一个 td，那么，根据 sameFlag 的设置，返回对应的判断字符串。保存内容要自己来存。 */
	public String printTdFrontWithSameFlag(String key, int index, String attr);
	/** 在 analyseSameness 后，如果 index 指的位置需要输出一个 td，那么，根据 sameFlag 的设置，返回对应的判断字符串。保存内容要自己来存。 */
	public String printTdFrontWithSameFlag(String key, String attr, String content);
	/** 在 analyseSameness 后，如果 index 指的位置需要输出一个 td，那么，根据 sameFlag 的设置，返回对应的判断字符串。保存内容要自己来存。 */
	public String printTdRearWithSameFlag(int index);
	/** 在 analyseSameness 后，如果 index 指的位置需要输出一个 td，那么，根据 sameFlag 的设置，返回对应的判断字符串。保存内容要自己来存。 */
	public String printTdRearWithSameFlag(String key);
	/** 判断相同的内容是否需要在此时输出 */
	public boolean isPrintTdContentTimeWithSameFlag(int index);
	/**
	 * Like the printTd methods, this relies on the flags set by analyseSameness, so call that
	 * first.
	 */
	public boolean isPrintTdContentTimeWithSameFlag(String key);
}
