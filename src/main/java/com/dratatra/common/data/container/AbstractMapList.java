package com.dratatra.common.data.container;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import elreren.lang.StringPlayer;

import org.dravilio.data.db.autoCloseAccessor.DBAccessor;

/**
 * 以 ArrayList 保存 Map 元素的 MapList 实现.
 * 
 * @param <K>
 *            元素 Map 的关键字类型.
 * @param <V>
 *            元素 Map 的值类型.
 */
@SuppressWarnings("unchecked")
public class AbstractMapList<K, V> implements MapList<K, V> {
	private static final long serialVersionUID = -916060293537443692L;
	/**
	 * MapList 的数据所在.
	 */
	protected ArrayList elements;

	public static String comment() {
		return "MapList \u63a5\u53e3\u7684\u8f7b\u91cf\u7ea7\u5b9e\u73b0";
	}

	/**
	 * 创建空的 <code>AbstractMapList</code>.
	 */
	public AbstractMapList() {
		init();
	}

	/**
	 * 创建包含指定 <code>MapList</code> 全部元素的 <code>AbstractMapList</code>.
	 * 
	 * @param elements
	 *            原始的 <code>MapList</code>
	 */
	public AbstractMapList(MapList<?, ?> elements) {
		init(elements);
	}

	/**
	 * 以元素均为 <code>Map</code> 的 <code>List</code> 构造 <code>AbstractMapList</code>.
	 * 
	 * @param semiMapList
	 *            元素均为 Map 的 List
	 */
	public AbstractMapList(List<?> semiMapList) throws Exception {
		init(semiMapList);
	}

	/**
	 * 清空为新的内部列表.
	 */
	public <T> T init() {
		elements = new ArrayList();
		return (T) this;
	}

	/**
	 * 以指定 <code>MapList</code> 的全部元素重新初始化.
	 * 
	 * @param elements
	 *            原始的 <code>MapList</code>
	 */
	public <T> T init(MapList<?, ?> elements) {
		this.elements = new ArrayList();
		// addAll leaves lastAddPos at the last copied element.
		addAll(elements);
		return (T) this;
	}

	/**
	 * 以元素均为 <code>Map</code> 的 <code>List</code> 重新初始化.
	 * 
	 * @param semiMapList
	 *            元素均为 Map 的 List
	 */
	public <T> T init(List<?> semiMapList) {
		elements = new ArrayList();
		if (semiMapList == null || semiMapList.size() == 0) {
			return (T) this;
		}
		for (int i = 0; i < semiMapList.size(); i++) {
			// Each element is cast to Map, so a non-Map element throws ClassCastException partway
			// through, keeping the maps added before it.
			add((Map) semiMapList.get(i));
		}
		return (T) this;
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
	}

	@Override
	public String toString() {
		return toStringBuffer().toString();
	}

	public StringBuffer toStringBuffer() {
		return toStringBuffer(null, "[($elements)]");
	}

	/**
	 * 按照指定的模板将本类转换为字符串. 元素模板中 <tt>($key)</tt> 替换为对应的值, <tt>($all)</tt> 替换为全部键值,
	 * <tt>($i)</tt> 替换为下标; 总模板中 <tt>($elements)</tt> 替换为全部元素.
	 * 
	 * @param template_of_element
	 *            每个元素的模板
	 * @param template_of_all
	 *            总模板
	 * @return 转换所得的字符串.
	 */
	public String toString(String template_of_element, String template_of_all) {
		return toStringBuffer(template_of_element, template_of_all).toString();
	}

	/**
	 * 按照指定的模板将指定下标范围内的数据转换为字符串.
	 * 
	 * @param fromIndex
	 *            the low endpoint (inclusive) of the subList.
	 * @param toIndex
	 *            the high endpoint (exclusive) of the subList.
	 * @param template_of_element
	 *            每个元素的模板
	 * @param template_of_all
	 *            总模板
	 * @return 转换所得的字符串.
	 */
	public String toString(int fromIndex, int toIndex,
			String template_of_element, String template_of_all) {
		return toStringBuffer(fromIndex, toIndex, template_of_element,
				template_of_all).toString();
	}

	public StringBuffer toStringBuffer(String template_of_element,
			String template_of_all) {
		return toStringBuffer(0, size(), template_of_element, template_of_all);
	}

	/**
	 * Renders elements from fromIndex (inclusive) to toIndex (exclusive). An empty range yields
	 * the total template with "($elements)" replaced by nothing. "($i)" receives the index in this
	 * list, not the position within the range.
	 */
	public StringBuffer toStringBuffer(int fromIndex, int toIndex,
			String template_of_element, String template_of_all) {
		if (fromIndex < 0 || toIndex > size()) {
			throw new IndexOutOfBoundsException();
		}
		if (fromIndex > toIndex) {
			throw new IllegalArgumentException();
		}
		StringBuffer rv = new StringBuffer();

		StringBuffer sb = new StringBuffer();
		Map<?, ?> o;
		Object[] keys;
		String s;

		// 出错时输出的字串
		String errorString = "";

		// The second argument serves as the fallback template, which toStringBuffer() relies on
		// when it passes null. With both defaults, two maps {a=1} and {a=2} render as
		// "[[a=1],[a=2]]".
		template_of_element = StringPlayer.Transformer.trim(
				template_of_element, "[($all)]");
		template_of_all = StringPlayer.Transformer.trim(template_of_all,
				"($elements)");

		try {
			for (int i = fromIndex; i < toIndex; i++) {
				o = get(i);
				keys = o.keySet().toArray();
				s = template_of_element;

				// Each key's "($key)" placeholder is filled before "($all)" is extended. "($all)"
				// is kept at the end of its own expansion so the next pair can be appended, and it
				// is removed after the loop. For {a=1, b=2}, "[($all)]" becomes "[a=1($all)]",
				// then "[a=1,b=2($all)]", then "[a=1,b=2]", with pairs in the map's own key order.
				for (int j = 0; j < keys.length; j++) {
					String value = o.get(keys[j]) + "";
					// errorString is refreshed before each step, so if a replace throws, the
					// message shows the text reached so far.
					errorString = s + "/" + o.get(keys[j]);

					s = StringPlayer.Transformer.replace(s, "($" + keys[j]
							+ ")", value, false);
					errorString = s + "/" + keys[j] + "=" + o.get(keys[j])
							+ "($all)";
					if (j == 0) {
						s = StringPlayer.Transformer.replace(s, "($all)", keys[j]
								+ "=" + value + "($all)", false);
					} else {
						s = StringPlayer.Transformer.replace(s, "($all)", ","
								+ keys[j] + "=" + value + "($all)", false);
					}
				}
				s = StringPlayer.Transformer.replace(s, "($all)", "", false);
				// Keys are substituted before the index, so a map key named "i" fills "($i)" in
				// place of the row index.
				s = StringPlayer.Transformer.replace(s, "($i)", i + "", false);

				// Elements are joined with bare commas; any brackets come from the total template.
				if (i > fromIndex) {
					sb.append(',');
				}
				sb.append(s);
			}

			errorString = template_of_all + "/" + sb;
			rv.append(template_of_all);
			StringPlayer.Transformer.replace(rv, "($elements)", sb);
		} catch (Exception e) {
			// Any exception discards the partial output and returns an error message followed by
			// errorString instead of throwing.
			rv.setLength(0);
			rv.append("\u51fa\u73b0\u9519\u8bef\uff0c ");
			rv.append("\u51fa\u9519\u5b57\u4e32\uff1a").append(errorString);
		}
		return rv;
	}

	/**
	 * 按照指定的模板转换为字符串, 再转换为适用于 HTML 显示的形式.
	 */
	public String toStringForWeb(String template_of_element,
			String template_of_all) {
		return StringPlayer.Html.transToHtml(toString(template_of_element,
				template_of_all));
	}

	/**
	 * 按照指定的模板转换指定下标范围内的数据, 再转换为适用于 HTML 显示的形式.
	 */
	public String toStringForWeb(int fromIndex, int toIndex,
			String template_of_element, String template_of_all) {
		return StringPlayer.Html.transToHtml(toString(fromIndex, toIndex,
				template_of_element, template_of_all));
	}

	/**
	 * 创建当前类的副本, 元素 Map 本身不复制.
	 * 
	 * @return 当前类的副本.
	 * @see java.lang.Object#clone()
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Object clone() {
		// The copy gets its own list but shares the same maps. Its lastAddPos is size() - 1 from
		// addAll, and db, con and sql are not carried over. The copy is always an AbstractMapList.
		return new AbstractMapList(this);
	}

	/**
	 * 上一次插入元素的位置.
	 */
	protected int lastAddPos = -1;

	/**
	 * 是否显示 SQL
	 */
	protected boolean showSql = false;

	public Connection con = null;

	public DBAccessor db = null;

	/**
	 * 最近一次执行的 SQL
	 */
	public String sql = "";

	public boolean dbOnlyRead = true;

	/**
	 * 获得上一次插入的位置
	 * 
	 * @return the lastAddPos
	 */
	public int getLastAddPos() {
		return lastAddPos;
	}

	/**
	 * 设置上一次插入元素的位置
	 * 
	 * @param lastAddPos
	 *            the lastAddPos to set
	 */
	public void setLastAddPos(int lastAddPos) {
		this.lastAddPos = lastAddPos;
	}

	/**
	 * 返回在這個列表中指定位置的元素。
	 * 
	 * @param index
	 *            元素的索引。
	 * @return 該位置的 Map。
	 */
	public Map<K, V> get(int index) {
		if (index < 0 || index >= size()) {
			throw new IndexOutOfBoundsException();
		}
		return (Map) elements.get(index);
	}

	/**
	 * 獲取當前對象內部元素 Map 列表的引用本身，對其修改會直接影響本對象， <b>BE
	 * AWARE!</b>
	 * 
	 * @return 內部列表。
	 */
	public List<Map<K, V>> getElements() {
		return elements;
	}

	/**
	 * 返回在這個列表中指定位置的元素的取值。
	 * 
	 * @param index
	 *            元素的索引。
	 * @param key
	 *            関鎚。
	 * @return 該関鎚的取値。
	 */
	public V getValue(int index, Object key) {
		if (index < 0 || index >= size()) {
			throw new IndexOutOfBoundsException();
		}
		Map<K, V> o = get(index);
		return o.get(key);
	}

	/**
	 * 返回這個列表的迭代器。
	 * 
	 * @return 迭代器。
	 */
	public Iterator<Map<K, V>> iterator() {
		return elements.iterator();
	}

	/**
	 * 返回這個列表的列表迭代器。
	 * 
	 * @return 列表迭代器。
	 */
	public ListIterator<Map<K, V>> listIterator() {
		return listIterator(0);
	}

	/**
	 * 返回從指定位置開始的列表迭代器。
	 * 
	 * @param index
	 *            起始索引。
	 * @return 列表迭代器。
	 */
	public ListIterator<Map<K, V>> listIterator(int index) {
		if (index < 0 || index > size()) {
			throw new IndexOutOfBoundsException();
		}
		return elements.listIterator(index);
	}

	/**
	 * 返回包含這個列表中所有數據的一個陣列。
	 * 
	 * @return 陣列。
	 */
	public Map<K, V>[] toArray() {
		Map<K, V>[] rv = new Map[size()];
		for (int i = 0; i < rv.length; i++) {
			rv[i] = get(i);
		}
		return rv;
	}

	/**
	 * 返回包含這個列表中所有數據的一個List。
	 * 
	 * @return 鏈表。
	 */
	public List<Map<K, V>> toList() {
		// This is a shallow copy: the list is new, the maps are shared.
		return (List) elements.clone();
	}

	/**
	 * 返回從指定位置到末尾的子列表。
	 * 
	 * @param fromIndex
	 *            the low endpoint (inclusive) of the subList.
	 * @return 子列表。
	 */
	public MapList<K, V> subList(int fromIndex) {
		return subList(fromIndex, size());
	}

	/**
	 * 返回指定範圍内的子列表。
	 * 
	 * @param fromIndex
	 *            the low endpoint (inclusive) of the subList.
	 * @param toIndex
	 *            the high endpoint (exclusive) of the subList.
	 * @return 子列表。
	 */
	public MapList<K, V> subList(int fromIndex, int toIndex) {
		// Unlike List.subList, this is not a view: the new list is independent but holds the same
		// maps.
		MapList<K, V> rv = new AbstractMapList<K, V>();
		if (fromIndex < 0 || toIndex > size()) {
			throw new IndexOutOfBoundsException();
		}
		if (fromIndex > toIndex) {
			throw new IllegalArgumentException();
		}
		for (int i = fromIndex; i < toIndex; i++) {
			rv.add(get(i));
		}
		return rv;
	}

	/**
	 * 如果這個列表不含有任何元素，則返回 <tt>true</tt>。
	 * 
	 * @return 判斷值。
	 */
	public boolean isEmpty() {
		return elements.isEmpty();
	}

	/**
	 * 如果此列表中包含指定的元素，則返回 <tt>true</tt>。
	 * 
	 * @param o
	 *            要查找的Map。
	 * @return 判斷值。
	 */
	public boolean contains(Map<?, ?> o) {
		// Matching uses equals, so a different map object with the same entries still matches.
		// indexOf, lastIndexOf and remove(Map) match the same way.
		return elements.contains(o);
	}

	/**
	 * 如果此列表中包含指定列表的全部元素，則返回 <tt>true</tt>。
	 * 
	 * @param m
	 *            要查找的列表。
	 * @return 判斷值。
	 */
	public boolean containsAll(MapList<?, ?> m) {
		return elements.containsAll(m.getElements());
	}

	/**
	 * 如果此列表中的所有Map都包含指定的関鎚, 則返回判断為 <tt>true</tt>。
	 * 
	 * @param key
	 *            関鎚。
	 * @return 判斷值。
	 */
	public boolean containsKeyAll(Object key) {
		for (int i = 0; i < elements.size(); i++) {
			Object o = elements.get(i);
			// Null elements are skipped, and an empty list returns true. A non-Map element, which
			// getElements() allows in, makes the cast fail and the result false.
			if (o == null) {
				continue;
			}
			Map mo = null;
			try {
				mo = (Map) o;
			} catch (Exception e) {
				return false;
			}
			if (mo.containsKey(key) == false) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 如果此列表中的所有Map都包含指定的取値, 則返回判断為 <tt>true</tt>。
	 * 
	 * @param value
	 *            取値。
	 * @return 判斷值。
	 */
	public boolean containsValueAll(Object value) {
		for (int i = 0; i < elements.size(); i++) {
			Object o = elements.get(i);
			if (o == null) {
				continue;
			}
			Map mo = null;
			try {
				mo = (Map) o;
			} catch (Exception e) {
				return false;
			}
			if (mo.containsValue(value) == false) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 如果此列表中的所有Map都包含 <tt>key</tt> 到 <tt>value</tt> 的映射, 則返回判断為
	 * <tt>true</tt>。
	 * 
	 * @param key
	 *            関鎚。
	 * @param value
	 *            取値。
	 * @return 判斷值。
	 */
	public boolean containsMapAll(Object key, Object value) {
		for (int i = 0; i < elements.size(); i++) {
			Object o = elements.get(i);
			if (o == null) {
				continue;
			}
			Map mo = null;
			try {
				mo = (Map) o;
			} catch (Exception e) {
				return false;
			}
			if (mo.containsKey(key) == false
					|| (mo.get(key) == null ? value != null : mo.get(key).equals(value) == false)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 比較當前對象與<code>o</code>是否相等。
	 * 
	 * @param o
	 *            要比較的對象。可以是 {@link MapList} 或 {@link Collection}。
	 * @return 判斷值。
	 */
	@Override
	public boolean equals(Object o) {
		// The cast to MapList is tried first. A ClassCastException falls through to the Collection
		// attempt, and anything else compares unequal. A null o passes the cast and reaches
		// equals(MapList), which returns false.
		try {
			MapList<?, ?> ro = (MapList) o;
			return equals(ro);
		} catch (Exception e) {
		}
		try {
			Collection<?> ro = (Collection) o;
			return equals(ro);
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * 比較當前對象與<code>o</code>是否相等。
	 * 
	 * @param o
	 *            要比較的 {@link MapList}。
	 * @return 判斷值。
	 */
	public boolean equals(MapList<?, ?> o) {
		if (o == null) {
			return false;
		}
		return equals(o.getElements());
	}

	/**
	 * 比較當前對象與<code>c</code>是否相等。
	 * 
	 * @param c
	 *            要比較的 {@link Collection}。
	 * @return 判斷值。
	 */
	public boolean equals(Collection<?> c) {
		if (c == null) {
			return false;
		}
		if (elements.size() != c.size()) {
			return false;
		}
		Iterator<?> iterator = c.iterator();
		Map<?, ?> o1, o2;
		Object tmp_o2;
		// Order matters: the i-th element is compared with the i-th item from c's iterator. Two
		// maps match when they have the same key set and equal values for every key.
		for (int i = 0; i < elements.size(); i++) {
			o1 = (Map) elements.get(i);
			tmp_o2 = iterator.next();
			o2 = null;
			try {
				o2 = (Map) tmp_o2;
			} catch (Exception e) {
				return false;
			}
			if (o1.size() != o2.size()) {
				return false;
			}
			Object[] key1 = o1.keySet().toArray();
			Object[] key2 = o2.keySet().toArray();
			for (int j = 0; j < key1.length; j++) {
				if (o2.containsKey(key1[j]) == false) {
					return false;
				}
			}
			for (int j = 0; j < key2.length; j++) {
				if (o1.containsKey(key2[j]) == false) {
					return false;
				}
			}
			for (int j = 0; j < key1.length; j++) {
				if (o2.get(key1[j]) == null ? o1.get(key1[j]) != null
						: o2.get(key1[j]).equals(o1.get(key1[j])) == false) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * 從此列表中刪除所有元素。
	 */
	public void clear() {
		elements.clear();
		lastAddPos = -1;
	}

	/**
	 * 將指定的元素添加到此列表的尾部。
	 * 
	 * @param o
	 *            在此列表的尾部追加的Map。
	 * @return 判斷值。
	 */
	public boolean add(Map<?, ?> o) {
		boolean rv = elements.add(o);
		lastAddPos = elements.size() - 1;
		return rv;
	}

	/**
	 * 以指定的関鎚和取値新建一個 HashMap 並添加到此列表的尾部。
	 * 
	 * @param key
	 *            Key。
	 * @param value
	 *            取値。
	 * @return 判斷值。
	 */
	public boolean add(Object key, Object value) {
		Map element = new HashMap();
		element.put(key, value);
		boolean rv = elements.add(element);
		lastAddPos = elements.size() - 1;
		return rv;
	}

	/**
	 * 在此列表中的指定的位置插入指定的元素。
	 * 
	 * @param index
	 *            插入位置。
	 * @param o
	 *            在此列表中插入的Map。
	 */
	public void add(int index, Map<?, ?> o) {
		if (index < 0 || index > size()) {
			throw new IndexOutOfBoundsException();
		}
		elements.add(index, o);
		lastAddPos = index;
	}

	/**
	 * 以指定的関鎚和取値新建一個 HashMap 並插入到此列表的指定位置。
	 * 
	 * @param index
	 *            插入位置。
	 * @param key
	 *            Key。
	 * @param value
	 *            取値。
	 */
	public void add(int index, Object key, Object value) {
		if (index < 0 || index > size()) {
			throw new IndexOutOfBoundsException();
		}
		Map element = new HashMap();
		element.put(key, value);
		elements.add(index, element);
		lastAddPos = index;
	}

	/**
	 * 將指定列表中的所有元素都插入此列表中的尾部。
	 * 
	 * @param m
	 *            包含要添加到此列表中的元素的列表。
	 * @return 判斷值。
	 */
	public boolean addAll(MapList<?, ?> m) {
		boolean rv = elements.addAll(m.getElements());
		// After appending, lastAddPos points at the last appended element.
		lastAddPos = elements.size() - 1;
		return rv;
	}

	/**
	 * 從此列表中指定的位置開始，將指定的列表中的所有元素都插入該列表。
	 * 
	 * @param index
	 *            將指定列表的第一個元素插入此列表的位置。
	 * @param m
	 *            包含要添加到此列表中的元素的列表。
	 * @return 判斷值。
	 */
	public boolean addAll(int index, MapList<?, ?> m) {
		if (index < 0 || index > size()) {
			throw new IndexOutOfBoundsException();
		}
		boolean rv = elements.addAll(index, m.getElements());
		// Inserting 3 maps at index 2 leaves lastAddPos at 4, the last inserted element.
		lastAddPos = index + m.size() - 1;
		return rv;
	}

	/**
	 * 從 <code>ResultSet</code> 添加所有列的數據。
	 * 
	 * @param rs
	 *            查詢結果。
	 * @return 判斷值。
	 */
	public boolean addAll(ResultSet rs) throws SQLException {
		return addAll(size(), rs);
	}

	/**
	 * 從 <code>ResultSet</code> 添加指定列的數據。
	 * 
	 * @param rs
	 *            查詢結果。
	 * @param fieldNames
	 *            指定要添加的列.多个列以英文逗号间隔.
	 * @return 判斷值。
	 */
	public boolean addAll(ResultSet rs, String fieldNames) throws SQLException {
		// A single String argument selects this fixed-arity overload over addAll(ResultSet,
		// String...), so the argument is split on commas rather than taken as one column.
		return addAll(size(), rs, fieldNames);
	}

	/**
	 * 從 <code>ResultSet</code> 添加指定列的數據。
	 * 
	 * @param rs
	 *            查詢結果。
	 * @param fieldNames
	 *            指定要添加的列.
	 * @return 判斷值。
	 */
	public boolean addAll(ResultSet rs, String... fieldNames) throws SQLException {
		return addAll(size(), rs, fieldNames);
	}

	/**
	 * 從 <code>ResultSet</code> 添加所有列的數據到指定位置。
	 * 
	 * @param index
	 *            插入位置。
	 * @param rs
	 *            查詢結果。
	 * @return 判斷值。
	 */
	public boolean addAll(int index, ResultSet rs) throws SQLException {
		if (index < 0 || index > size()) {
			throw new IndexOutOfBoundsException();
		}
		ResultSetMetaData rsmd = rs.getMetaData();
		String[] fieldNames = new String[rsmd.getColumnCount()];
		for (int i = 0; i < fieldNames.length; i++) {
			// JDBC columns are numbered from 1, so column i + 1 fills slot i.
			fieldNames[i] = rsmd.getColumnName(i + 1);
		}
		return addAll(index, rs, fieldNames);
	}

	/**
	 * 從 <code>ResultSet</code> 添加指定列的數據到指定位置。
	 * 
	 * @param index
	 *            插入位置。
	 * @param rs
	 *            查詢結果。
	 * @param fieldNames
	 *            指定要添加的列.多个列以英文逗号间隔.
	 * @return 判斷值。
	 */
	public boolean addAll(int index, ResultSet rs, String fieldNames) throws SQLException {
		if (index < 0 || index > size()) {
			throw new IndexOutOfBoundsException();
		}
		return addAll(index, rs, StringPlayer.ListString.toArrayIgnoreZeroLengthString(
				fieldNames, ","));
	}

	/**
	 * 從 <code>ResultSet</code> 添加指定列的數據到指定位置。列可以是列名或列序号, 关键字为小写的列名。
	 * 
	 * @param index
	 *            插入位置。
	 * @param rs
	 *            查詢結果。
	 * @param fieldNames
	 *            指定要添加的列.
	 * @return 判斷值。
	 */
	public boolean addAll(int index, ResultSet rs, String... fieldNames) throws SQLException {
		if (index < 0 || index > size()) {
			throw new IndexOutOfBoundsException();
		}
		// A null result set adds nothing and returns false, but only after the index has been
		// checked.
		if (rs == null) {
			return false;
		}
		// A null array means all columns, through the overload that lists every column name.
		if (fieldNames == null) {
			return addAll(index, rs);
		}
		ResultSetMetaData rsmd = rs.getMetaData();
		List rsFieldNames = new ArrayList();
		// 占位, 使列名的下标与 JDBC 列序号一致
		rsFieldNames.add("-");
		for (int i = 0; i < rsmd.getColumnCount(); i++) {
			rsFieldNames.add(rsmd.getColumnName(i + 1));
		}
		// Entries may be column names or JDBC column numbers. Names are matched with exact case
		// against getColumnName, and map keys are the lower-cased names of the matched columns.
		// For columns ID, NAME and entries {" NAME ", "2", ""}, the ids are {2, 2, -1} and each
		// row becomes {name=...}; a numeric entry is keyed by its column's name too.
		int[] fieldIds = new int[fieldNames.length];
		for (int i = 0; i < fieldNames.length; i++) {

			// 去除前後空格
			fieldNames[i] = StringPlayer.Transformer.trim(fieldNames[i]);

			// The trimmed entry has been stored back into the caller's fieldNames array.
			if (fieldNames[i].length() == 0) {
				fieldIds[i] = -1;
			} else if (StringPlayer.DataString.isInteger(fieldNames[i])) {
				fieldIds[i] = Integer.parseInt(fieldNames[i]);
			} else {
				// A name that is not found gives -1. The fid > 0 test below skips it, as it skips
				// blank entries and column number 0.
				fieldIds[i] = rsFieldNames.indexOf(fieldNames[i]);
			}
		}
		String fname;
		int fid;
		Map element;
		boolean rv = false;
		// Rows are inserted one after another from index, so they keep the result set's order. A
		// row with none of the selected columns is not added and does not advance index.
		while (rs.next()) {
			element = new HashMap();
			for (int i = 0; i < fieldNames.length; i++) {
				fid = fieldIds[i];
				if (fid > 0) {
					Object fvalue = rs.getObject(fid);
					fname = (String) rsFieldNames.get(fid);
					element.put(fname.toLowerCase(), fvalue);
				}
			}
			if (element.size() > 0) {
				add(index, element);
				index++;
				rv = true;
			}
		}
		// When no row was added, lastAddPos keeps its earlier value, because add() was never
		// called.
		if (rv) {
			lastAddPos = index - 1;
		}
		return rv;
	}

	/**
	 * 通过 <tt>db</tt> 执行 <tt>sql</tt> 查询并添加结果
	 * 
	 * @param sql
	 *            SQL Sentence
	 * @return 判斷值。
	 */
	public boolean addAll(String sql) throws SQLException {
		// The statement is recorded before it runs, so sql holds it even when executeQuery throws.
		// db must have been assigned before any of these query overloads is called.
		this.sql = sql;
		ResultSet rs = db.executeQuery(sql);
		boolean rv = addAll(rs);
		rs.close();
		return rv;
	}

	/**
	 * 通过 <tt>db</tt> 执行 <tt>sql</tt> 查询并添加结果
	 * 
	 * @param sql
	 *            SQL Sentence
	 * @param fieldNames
	 *            指定要添加的列.多个列以英文逗号间隔.
	 * @return 判斷值。
	 */
	public boolean addAll(String sql, String fieldNames) throws SQLException {
		this.sql = sql;
		ResultSet rs = db.executeQuery(sql);
		boolean rv = addAll(rs, fieldNames);
		rs.close();
		return rv;
	}

	/**
	 * 通过 <tt>db</tt> 执行 <tt>sql</tt> 查询并添加结果
	 * 
	 * @param sql
	 *            SQL Sentence
	 * @param fieldNames
	 *            指定要添加的列.
	 * @return 判斷值。
	 */
	public boolean addAll(String sql, String... fieldNames) throws SQLException {
		this.sql = sql;
		ResultSet rs = db.executeQuery(sql);
		boolean rv = addAll(rs, fieldNames);
		rs.close();
		return rv;
	}

	/**
	 * 通过 <tt>db</tt> 执行 <tt>sql</tt> 查询并将结果插入指定位置
	 * 
	 * @param index
	 *            插入位置。
	 * @param sql
	 *            SQL Sentence
	 * @return 判斷值。
	 */
	public boolean addAll(int index, String sql) throws SQLException {
		this.sql = sql;
		ResultSet rs = db.executeQuery(sql);
		boolean rv = addAll(index, rs);
		rs.close();
		return rv;
	}

	/**
	 * 通过 <tt>db</tt> 执行 <tt>sql</tt> 查询并将结果插入指定位置
	 * 
	 * @param index
	 *            插入位置。
	 * @param sql
	 *            SQL Sentence
	 * @param fieldNames
	 *            指定要添加的列.多个列以英文逗号间隔.
	 * @return 判斷值。
	 */
	public boolean addAll(int index, String sql, String fieldNames) throws SQLException {
		this.sql = sql;
		ResultSet rs = db.executeQuery(sql);
		boolean rv = addAll(index, rs, fieldNames);
		rs.close();
		return rv;
	}

	/**
	 * 通过 <tt>db</tt> 执行 <tt>sql</tt> 查询并将结果插入指定位置
	 * 
	 * @param index
	 *            插入位置。
	 * @param sql
	 *            SQL Sentence
	 * @param fieldNames
	 *            指定要添加的列.
	 * @return 判斷值。
	 */
	public boolean addAll(int index, String sql, String... fieldNames) throws SQLException {
		this.sql = sql;
		ResultSet rs = db.executeQuery(sql);
		boolean rv = addAll(index, rs, fieldNames);
		rs.close();
		return rv;
	}

	/**
	 * 替换此列表中指定位置上的元素。
	 * 
	 * @param index
	 *            替换元素的索引。
	 * @param o
	 *            新的Map。
	 * @return 先前在指定位置上的元素。
	 */
	public Map<K, V> set(int index, Map<?, ?> o) {
		if (index < 0 || index >= size()) {
			throw new IndexOutOfBoundsException();
		}
		// set() counts as the last addition, so the AtLast methods then act on the replaced
		// element.
		lastAddPos = index;
		return (Map) elements.set(index, o);
	}

	/**
	 * 從此列表中移除此元素的首個匹配項（如果存在）。
	 * 
	 * @param o
	 *            要移除的Map。
	 * @return 判斷值。
	 */
	public boolean remove(Map<?, ?> o) {
		lastAddPos = -1;
		return elements.remove(o);
	}

	/**
	 * 移除此列表中指定位置上的元素。
	 * 
	 * @param index
	 *            元素的索引。
	 * @return 先前在指定位置上的Map。
	 */
	public Map<K, V> remove(int index) {
		if (index < 0 || index >= size()) {
			throw new IndexOutOfBoundsException();
		}
		lastAddPos = -1;
		return (Map) elements.remove(index);
	}

	/**
	 * 移除最後一次添加的元素。
	 * 
	 * @return 被移除的Map。
	 */
	public Map<K, V> removeLast() {
		// -1 means there is no usable last position. lastAddPos starts at -1 and is reset by clear
		// and by every removal, since removals shift the indexes.
		if (lastAddPos == -1) {
			throw new IllegalStateException(
					"\u5c1d\u8bd5\u79fb\u9664\u5143\u7d20\u65f6\u53d1\u73b0\u7c7b\u6ca1\u6709\u6307\u793a\u4e0a\u6b21\u63d2\u5165\u7684\u4f4d\u7f6e\u3002\u53ef\u80fd\u5c1a\u672a\u63d2\u5165\u6216\u8005\u8fdb\u884c\u4e86\u5220\u9664\u64cd\u4f5c\u3002");
		}
		return remove(lastAddPos);
	}

	/**
	 * 從此列表中刪除在指定列表中存在的所有元素。
	 * 
	 * @param m
	 *            包含要删除的Map的列表。
	 * @return 判斷值。
	 */
	public boolean removeAll(MapList<?, ?> m) {
		lastAddPos = -1;
		return elements.removeAll(m.getElements());
	}

	/**
	 * 從此列表中刪除在指定集合中存在的所有元素。
	 * 
	 * @param c
	 *            包含要删除的Map的集合。
	 * @return 判斷值。
	 */
	public boolean removeAll(Collection<?> c) {
		lastAddPos = -1;
		return elements.removeAll(c);
	}

	/**
	 * 將此列表中所有未包含在指定列表中的Map刪除。
	 * 
	 * @param m
	 *            包含要保留的Map的列表。
	 * @return 判斷值。
	 */
	public boolean retainAll(MapList<?, ?> m) {
		lastAddPos = -1;
		return elements.retainAll(m.getElements());
	}

	/**
	 * 將此列表中所有未包含在指定集合中的Map刪除。
	 * 
	 * @param c
	 *            包含要保留的Map的集合。
	 * @return 判斷值。
	 */
	public boolean retainAll(Collection<?> c) {
		lastAddPos = -1;
		return elements.retainAll(c);
	}

	/**
	 * 設置此列表中指定位置上元素的指定関鎚的取値。
	 * 
	 * @param index
	 *            元素的索引。
	 * @param key
	 *            関鎚。
	 * @param value
	 *            新的取値。
	 * @return 先前的取値，没有则返回null。
	 */
	public V setValue(int index, Object key, Object value) {
		if (index < 0 || index >= size()) {
			throw new IndexOutOfBoundsException();
		}
		Map<K, V> o = get(index);
		// Generic types are erased, so these casts check nothing at run time; a key or value of
		// another type goes into the map unchanged.
		return o.put((K) key, (V) value);
	}

	/**
	 * 設置此列表中最後一次添加的元素的指定関鎚的取値。
	 * 
	 * @param key
	 *            関鎚。
	 * @param value
	 *            新的取値。
	 * @return 先前的取値，没有则返回null。
	 */
	public V setValueAtLast(Object key, Object value) {
		if (lastAddPos == -1) {
			throw new IllegalStateException("\u5c1d\u8bd5\u8bbe\u7f6e\u503c\u65f6\u53d1\u73b0\u7c7b\u6ca1\u6709\u6307\u793a\u4e0a\u6b21\u63d2\u5165\u7684\u4f4d\u7f6e\u3002\u53ef\u80fd\u5c1a\u672a\u63d2\u5165\u6216\u8005\u8fdb\u884c\u4e86\u5220\u9664\u64cd\u4f5c\u3002\u53c2\u6570\uff1a"
					+ key + "/" + value);
		}
		Map<K, V> o = get(lastAddPos);
		return o.put((K) key, (V) value);
	}

	/**
	 * 重命名此列表中指定位置上的元素的指定関鎚
	 * 
	 * @param index
	 *            元素的索引。
	 * @param key
	 *            源関鎚。
	 * @param newkey
	 *            目標関鎚。
	 * @return Boolean值: <li>如果発生了重命名，返回<b>true</b> <li>如果沒有重命名，返回<b>false</b>
	 *         <br>
	 *         <dd>沒有源關鎚
	 *         <br>
	 *         <dd>源關鎚与目標關鎚相同
	 *         <br>
	 *         <dd>目標關鎚已存在
	 */
	public boolean renameValue(int index, Object key, Object newkey) {
		if (index < 0 || index >= size()) {
			throw new IndexOutOfBoundsException();
		}
		if (key.equals(newkey)) {
			return false;
		}

		Map o = get(index);
		// An existing target key is never overwritten; the method returns false and leaves the map
		// as it was.
		if (o.containsKey(key) == false || o.containsKey(newkey)) {
			return false;
		}

		// The value is moved as is, including null.
		Object value = o.get(key);
		o.remove(key);
		o.put(newkey, value);
		return true;

	}

	/**
	 * 重命名此列表中最後一次添加的元素的指定関鎚
	 * 
	 * @param key
	 *            源関鎚。
	 * @param newkey
	 *            目標関鎚。
	 * @return 判斷值是否発生了重命名。
	 */
	public boolean renameValueAtLast(Object key, Object newkey) {
		if (lastAddPos == -1) {
			throw new IllegalStateException("\u5c1d\u8bd5\u8bbe\u7f6e\u503c\u65f6\u53d1\u73b0\u7c7b\u6ca1\u6709\u6307\u793a\u4e0a\u6b21\u63d2\u5165\u7684\u4f4d\u7f6e\u3002\u53ef\u80fd\u5c1a\u672a\u63d2\u5165\u6216\u8005\u8fdb\u884c\u4e86\u5220\u9664\u64cd\u4f5c\u3002\u53c2\u6570\uff1a"
					+ key);
		}
		return renameValue(lastAddPos, key, newkey);
	}

	/**
	 * 刪除此列表中指定位置上元素的指定関鎚的取値。
	 * 
	 * @param index
	 *            元素的索引。
	 * @param key
	 *            関鎚。
	 * @return 返回先前与該関鎚关聯的取値，没有则返回null。
	 */
	public V removeValue(int index, Object key) {
		if (index < 0 || index >= size()) {
			throw new IndexOutOfBoundsException();
		}
		Map<K, V> o = get(index);
		return o.remove(key);
	}

	/**
	 * 刪除此列表中最後一次添加的元素的指定関鎚的取値
	 * 
	 * @param key
	 *            関鎚。
	 * @return 返回先前与該関鎚关聯的取値，没有则返回null。
	 */
	public V removeValueAtLast(Object key) {
		if (lastAddPos == -1) {
			throw new IllegalStateException("\u5c1d\u8bd5\u8bbe\u7f6e\u503c\u65f6\u53d1\u73b0\u7c7b\u6ca1\u6709\u6307\u793a\u4e0a\u6b21\u63d2\u5165\u7684\u4f4d\u7f6e\u3002\u53ef\u80fd\u5c1a\u672a\u63d2\u5165\u6216\u8005\u8fdb\u884c\u4e86\u5220\u9664\u64cd\u4f5c\u3002\u53c2\u6570\uff1a"
					+ key);
		}
		Map<K, V> o = get(lastAddPos);
		return o.remove(key);
	}

	/**
	 * 將此列表中所有Map的指定関鎚的取値都統一設置為指定的取値。
	 * 
	 * @param key
	 *            関鎚。
	 * @param value
	 *            新的取値。
	 * @return 判斷値是否発生了値的替換。
	 */
	public boolean setValueBatch(Object key, Object value) {
		return setValueBatch(0, size(), key, value);
	}

	/**
	 * 將此列表中指定範圍内所有Map的指定関鎚的取値都統一設置為指定的取値。
	 * 
	 * @param fromIndex
	 *            the low endpoint (inclusive) of the subList.
	 * @param toIndex
	 *            the high endpoint (exclusive) of the subList.
	 * @param key
	 *            関鎚。
	 * @param value
	 *            新的取値。
	 * @return 判斷値是否発生了値的替換。
	 */
	public boolean setValueBatch(int fromIndex, int toIndex, Object key, Object value) {
		if (fromIndex < 0 || toIndex > size()) {
			throw new IndexOutOfBoundsException();
		}
		if (fromIndex > toIndex) {
			throw new IllegalArgumentException();
		}
		Map o;
		Object oldo;
		boolean rv = false;
		for (int i = fromIndex; i < toIndex; i++) {
			o = get(i);
			oldo = o.put(key, value);

			// The comparison is null-safe, and a change is reported only when the old and new
			// values differ. Putting null on an absent key adds the key but reports no change.
			boolean ischanged = !(oldo == null ? value == null : oldo.equals(value));
			rv = ischanged || rv;
		}
		return rv;
	}

	/**
	 * 重命名此列表中所有Map的指定関鎚
	 * 
	 * @param key
	 *            源関鎚。
	 * @param newkey
	 *            目標関鎚。
	 * @return 判斷値是否発生了重命名。
	 */
	public boolean renameValueBatch(Object key, Object newkey) {
		return renameValueBatch(0, size(), key, newkey);
	}

	/**
	 * 重命名此列表中指定範圍内所有Map的指定関鎚
	 * 
	 * @param fromIndex
	 *            the low endpoint (inclusive) of the subList.
	 * @param toIndex
	 *            the high endpoint (exclusive) of the subList.
	 * @param key
	 *            源関鎚。
	 * @param newkey
	 *            目標関鎚。
	 * @return 判斷値是否発生了重命名。
	 */
	public boolean renameValueBatch(int fromIndex, int toIndex, Object key, Object newkey) {
		if (fromIndex < 0 || toIndex > size()) {
			throw new IndexOutOfBoundsException();
		}
		if (fromIndex > toIndex) {
			throw new IllegalArgumentException();
		}
		// Equal keys end the batch early, since renameValue would refuse every element anyway.
		if (key.equals(newkey)) {
			return false;
		}
		boolean rv = false;
		for (int i = fromIndex; i < toIndex; i++) {

			if (renameValue(i, key, newkey)) {
				rv = true;
			}

		}
		return rv;
	}

	/**
	 * 刪除此列表中所有Map的指定関鎚的取値。
	 * 
	 * @param key
	 *            関鎚。
	 * @return 返回一個判斷值，指示是否発生了刪除操作。
	 */
	public boolean removeValueBatch(Object key) {
		return removeValueBatch(0, size(), key);
	}

	/**
	 * 刪除此列表中指定範圍内所有Map的指定関鎚的取値。
	 * 
	 * @param fromIndex
	 *            the low endpoint (inclusive) of the subList.
	 * @param toIndex
	 *            the high endpoint (exclusive) of the subList.
	 * @param key
	 *            関鎚。
	 * @return 返回一個判斷値，指示是否発生了刪除操作。
	 */
	public boolean removeValueBatch(int fromIndex, int toIndex, Object key) {
		if (fromIndex < 0 || toIndex > size()) {
			throw new IndexOutOfBoundsException();
		}
		if (fromIndex > toIndex) {
			throw new IllegalArgumentException();
		}
		boolean rv = false;
		Map<?, ?> o;
		for (int i = fromIndex; i < toIndex; i++) {
			o = get(i);
			// Only a non-null removed value counts, so removing a key mapped to null does not make
			// the result true.
			rv = o.remove(key) != null || rv;
		}
		return rv;
	}

	/**
	 * 返回此列表中的Map個数。
	 * 
	 * @return Map個数。
	 */
	public int size() {
		return elements.size();
	}

	/**
	 * 返回此列表中首次出現的指定Map的索引, 如果此列表不包含該Map, 则返回-1。
	 * 
	 * @param o
	 *            要查找的Map。
	 * @return 該Map的索引, 如果此列表不包含該Map, 则返回-1。
	 */
	public int indexOf(Map<?, ?> o) {
		return elements.indexOf(o);
	}

	/**
	 * 返回此列表中最後出現的指定Map的索引, 如果此列表不包含該Map, 则返回-1。
	 * 
	 * @param o
	 *            要查找的Map。
	 * @return 該Map的索引, 如果此列表不包含該Map, 则返回-1。
	 */
	public int lastIndexOf(Map<?, ?> o) {
		return elements.lastIndexOf(o);
	}

	/**
	 * 计算指定Map的関鎚的個数。
	 * 
	 * @param index
	 *            Map下標。
	 * @return 関鎚的個数。
	 */
	public int valueSize(int index) {
		return get(index).size();
	}

	/**
	 * 返回当前列表中元素Map関鎚个数的最大値。
	 * 
	 * @return 関鎚个数的最大値。
	 */
	public int maxValueSize() {
		return maxValueSize(0, size());
	}

	/**
	 * 返回当前列表中指定范围内元素Map関鎚个数的最大値。
	 * 
	 * @param fromIndex
	 *            the low endpoint (inclusive) of the subList.
	 * @param toIndex
	 *            the high endpoint (exclusive) of the subList.
	 * @return 関鎚个数的最大値。
	 */
	public int maxValueSize(int fromIndex, int toIndex) {
		if (fromIndex < 0 || toIndex > size()) {
			throw new IndexOutOfBoundsException();
		}
		if (fromIndex > toIndex) {
			throw new IllegalArgumentException();
		}
		int rv = 0;
		int n;
		for (int i = fromIndex; i < toIndex; i++) {
			n = valueSize(i);
			rv = n > rv ? n : rv;
		}
		return rv;
	}

	/**
	 * 返回当前列表中元素Map関鎚个数的最小値。
	 * 
	 * @return 関鎚个数的最小値。
	 */
	public int minValueSize() {
		return minValueSize(0, size());
	}

	/**
	 * 返回当前列表中指定范围内元素Map関鎚个数的最小値。
	 * 
	 * @param fromIndex
	 *            the low endpoint (inclusive) of the subList.
	 * @param toIndex
	 *            the high endpoint (exclusive) of the subList.
	 * @return 関鎚个数的最小値。
	 */
	public int minValueSize(int fromIndex, int toIndex) {
		if (fromIndex < 0 || toIndex > size()) {
			throw new IndexOutOfBoundsException();
		}
		if (fromIndex > toIndex) {
			throw new IllegalArgumentException();
		}
		int rv = 0;
		int n;
		for (int i = fromIndex; i < toIndex; i++) {
			n = valueSize(i);
			// The first element seeds the minimum. An empty range returns 0, as maxValueSize does.
			rv = i == fromIndex || n < rv ? n : rv;
		}
		return rv;
	}

	/**
	 * 总是返回 0。
	 * 
	 * @param o1
	 *            对象
	 * @param o2
	 *            对象
	 * @return 判定结果。
	 */
	@Deprecated
	protected int cleverCompare(Object o1, Object o2) {
		return 0;
	}

	/**
	 * 以 <code>o1.equals(o2)</code> 判断是否相等。
	 * 
	 * @param o1
	 *            对象
	 * @param o2
	 *            对象
	 * @return 判定结果。
	 */
	@Deprecated
	protected boolean cleverEqual(Object o1, Object o2) {
		return o1.equals(o2);
	}

	/**
	 * 以 <code>o1.equals(o2)</code> 判断是否相等。
	 * 
	 * @param o1
	 *            对象
	 * @param o2
	 *            对象
	 * @return 判定结果。
	 */
	@Deprecated
	protected boolean cleverEqualIgnoreCase(Object o1, Object o2) {
		return o1.equals(o2);
	}

	protected String sameKey = "";

	protected String numKey = "";

	/**
	 * 分析當前Map列表中相鄰元素的同值情況。
	 * <p>
	 * 数据必須以分析関鎚緊密排列。分析結果以下列標記寫入各元素:
	 * <li>“diff”表示本行数据不与前後行相同;
	 * <li>“next”表示同值組的第一行;
	 * <li>“both”表示同值組的中間行;
	 * <li>“prev”表示同值組的最後一行;
	 * 之后，即可以通過 <code>getSameFlag(i)</code>, <code>getNumFlag(i)</code>,
	 * <code>printTdFrontWithSameFlag</code>,
	 * <code>printTdRearWithSameFlag</code>,
	 * <code>printTdWithSameFlag()</code> 以及
	 * <code>isPrintTdContentTimeWithSameFlag()</code>
	 * 獲取分析結果, 用於打印合併單元格的表格。
	 * 
	 * @param compareKeys
	 *            分析関鎚, 多个関鎚以英文逗号间隔。
	 */
	public void analyseSameness(String compareKeys) {
		analyseSameness(compareKeys, null, null);
	}

	/**
	 * 分析當前Map列表中相鄰元素的同值情況。
	 * 
	 * @see #analyseSameness(String)
	 * @param compareKeys
	 *            分析関鎚, 多个関鎚以英文逗号间隔。
	 * @param sameKey
	 *            写入同値情形的関鎚, 默认: sameKey。
	 * @param numKey
	 *            写入同値個数的関鎚，默认: numKey。
	 */
	public void analyseSameness(String compareKeys, String sameKey, String numKey) {
		// Flags are written into the element maps themselves. clone() and subList() share those
		// maps, so analysing one list also marks every list holding the same maps. An empty list
		// returns before sameKey and numKey are stored, so the keys from an earlier call stay in
		// place.
		if (size() == 0) {
			return;
		}
		sameKey = StringPlayer.Transformer.trim(sameKey, "sameKey");
		numKey = StringPlayer.Transformer.trim(numKey, "numKey");
		// The chosen keys are kept on the instance so that getSameFlag, getNumFlag and the printTd
		// methods later read the same keys.
		this.sameKey = sameKey;
		this.numKey = numKey;

		String[] keys = StringPlayer.ListString.toArrayIgnoreZeroLengthString(
				compareKeys, ",");
		int keynum = keys.length;

		Object[] lastValues = new Object[keynum];
		// Only adjacent rows are compared, so equal rows that are not next to each other form
		// separate groups. The list must already be ordered by the compare keys.
		Map o = (Map) elements.get(0);
		for (int i = 0; i < keynum; i++) {
			lastValues[i] = o.get(keys[i]);
		}

		// 第一项先标记为不同
		o.put(this.sameKey, "diff");
		String lastsame = "diff";

		Map lasto = o;
		for (int i = 1; i < elements.size(); i++) {
			o = (Map) elements.get(i);
			boolean issame = true;
			// The loop does not stop at the first mismatch, because lastValues must be refreshed
			// for every key before the next row is compared.
			for (int j = 0; j < keynum; j++) {
				if (lastValues[j] == null ? o.get(keys[j]) != null
						: cleverEqual(lastValues[j], o.get(keys[j])) == false) {
					issame = false;
				}
				lastValues[j] = o.get(keys[j]);
			}
			// A match always marks the current row "prev". The previous row is promoted from
			// "diff" to "next" when it opens a group, or from "prev" to "both" when the group
			// grows. For compare values A, A, A, B, C, C the flags end as next, both, prev, diff,
			// next, prev.
			if (issame) {
				if (lastsame.equals("diff")) {
					lasto.put(this.sameKey, "next");
				}
				if (lastsame.equals("prev")) {
					lasto.put(this.sameKey, "both");
				}
				o.put(this.sameKey, "prev");
				lastsame = "prev";
			} else {
				o.put(this.sameKey, "diff");
				lastsame = "diff";
			}
			lasto = o;
		}

		// 统计每个同值组的行数, 写入组内每一行
		int j = 0;
		int num = 0;
		for (int i = 0; i < elements.size(); i++) {
			o = (Map) elements.get(i);
			String same = (String) o.get(this.sameKey);
			if (same.equals("diff")) {
				o.put(this.numKey, new Integer(1));
				j = i + 1;
				num = 0;
			}
			if (same.equals("prev")) {
				num++;
				for (; j <= i; j++) {
					((Map) elements.get(j)).put(this.numKey, new Integer(num));
				}
				num = 0;
			}
			if (same.equals("next")) {
				num = 1;
				j = i;
			}
			if (same.equals("both")) {
				num++;
			}
		}
	}

	/**
	 * 返回第i個元素的「同值」信息
	 * 
	 * @param i
	 *            第i個元素下標
	 * @return 第i個元素的「同值」狀態
	 */
	public String getSameFlag(int i) {
		Map<?, ?> m = get(i);
		// Concatenation turns a missing flag into the string "null", which matches none of the
		// flags tested by the printTd methods.
		return m.get(sameKey) + "";
	}

	/**
	 * 返回第i個元素的「同值」同值个数
	 * 
	 * @param i
	 *            第i個元素下標
	 * @return 第i個元素的「同值」同值个数
	 */
	public int getNumFlag(int i) {
		Map<?, ?> m = get(i);
		// Unboxing needs numKey to hold an Integer, so analyseSameness must have run on this list
		// first. A missing value makes this throw NullPointerException.
		return (Integer) m.get(numKey);
	}

	/**
	 * @see #analyseSameness
	 * @see #printTdWithSameFlag(String, int, String, String)
	 * @param i
	 *            第i個元素下標
	 * @param tdAttributes
	 *            <td>标签属性
	 * @param content
	 *            <td>标签内容
	 * @return 第i個元素的<td>标签表达
	 */
	public String printTdWithSameFlag(int i, String tdAttributes, String content) {
		return printTdWithSameFlag(getSameFlag(i), getNumFlag(i), tdAttributes, content);
	}

	/**
	 * @see #analyseSameness
	 * @see #printTdWithSameFlag(String, String, String, String)
	 * @param sameFlag
	 *            「同值」信息flag
	 * @param numFlag
	 *            「同值」信息nums
	 * @param tdAttributes
	 *            <td>标签属性
	 * @param content
	 *            <td>标签内容
	 * @return 第i個元素的<td>标签表达
	 */
	public String printTdWithSameFlag(String sameFlag, int numFlag, String tdAttributes,
			String content) {
		return printTdWithSameFlag(sameFlag, numFlag + "", tdAttributes, content);
	}

	/**
	 * @see #analyseSameness
	 * @param sameFlag
	 *            「同值」信息flag
	 * @param numFlag
	 *            「同值」信息nums
	 * @param tdAttributes
	 *            <td>标签属性
	 * @param content
	 *            <td>标签内容
	 * @return 第i個元素的<td>标签表达
	 */
	public String printTdWithSameFlag(String sameFlag, String numFlag,
			String tdAttributes, String content) {
		String rv = printTdFrontWithSameFlag(sameFlag, numFlag, tdAttributes);
		if (isPrintTdContentTimeWithSameFlag(sameFlag)) {
			rv += content;
		}
		rv += printTdRearWithSameFlag(sameFlag);
		return rv;
	}

	/**
	 * @see #analyseSameness
	 * @see #printTdFrontWithSameFlag(String, String, String)
	 * @param i
	 *            第i個元素下標
	 * @param tdAttributes
	 *            <td>标签属性
	 * @return 第i個元素的<td>开始标签
	 */
	public String printTdFrontWithSameFlag(int i, String tdAttributes) {
		return printTdFrontWithSameFlag(getSameFlag(i), getNumFlag(i), tdAttributes);
	}

	/**
	 * @see #analyseSameness
	 * @see #printTdFrontWithSameFlag(String, String, String)
	 * @param sameFlag
	 *            「同值」信息flag
	 * @param numFlag
	 *            「同值」信息nums
	 * @param tdAttributes
	 *            <td>标签属性
	 * @return 第i個元素的<td>开始标签
	 */
	public String printTdFrontWithSameFlag(String sameFlag, int numFlag,
			String tdAttributes) {
		return printTdFrontWithSameFlag(sameFlag, numFlag + "", tdAttributes);
	}

	/**
	 * @see #analyseSameness
	 * @param sameFlag
	 *            「同值」信息flag
	 * @param numFlag
	 *            「同值」信息nums
	 * @param tdAttributes
	 *            <td>标签属性
	 * @return 第i個元素的<td>开始标签
	 */
	public String printTdFrontWithSameFlag(String sameFlag, String numFlag,
			String tdAttributes) {
		// Only a "next" row opens the merged cell, with rowspan set to numFlag. "both" and "prev"
		// rows open nothing because the cell above already spans them.
		String rv = "";
		if (sameFlag.equals("diff")) {
			rv += "<td " + tdAttributes + ">";
		}
		if (sameFlag.equals("next")) {
			rv += "<td rowspan=\"" + numFlag + "\" " + tdAttributes + ">";
		}
		return rv;
	}

	/**
	 * @see #analyseSameness
	 * @see #printTdRearWithSameFlag(String)
	 * @param i
	 *            第i個元素下標
	 * @return 第i個元素的<td>结束标签
	 */
	public String printTdRearWithSameFlag(int i) {
		return printTdRearWithSameFlag(getSameFlag(i));
	}

	/**
	 * @see #analyseSameness
	 * @param sameFlag
	 *            「同值」信息flag
	 * @return 第i個元素的<td>结束标签
	 */
	public String printTdRearWithSameFlag(String sameFlag) {
		// The merged cell is closed on its last row. For a group of three, the rows print the
		// opening tag with content, then nothing, then "</td>".
		String rv = "";
		if (sameFlag.equals("diff")) {
			rv += "</td>";
		}
		if (sameFlag.equals("prev")) {
			rv += "</td>";
		}
		return rv;
	}

	/**
	 * 是否需要输出實際内容
	 * 
	 * @see #analyseSameness
	 * @see #isPrintTdContentTimeWithSameFlag(String)
	 * @param i
	 *            第i個元素下標
	 * @return <code>true</code> 判断值为是
	 */
	public boolean isPrintTdContentTimeWithSameFlag(int i) {
		return isPrintTdContentTimeWithSameFlag(getSameFlag(i));
	}

	/**
	 * 是否需要输出實際内容
	 * 
	 * @see #analyseSameness
	 * @param sameFlag
	 *            「同值」信息flag
	 * @return <code>true</code> 判断值为是
	 */
	public boolean isPrintTdContentTimeWithSameFlag(String sameFlag) {
		// Content belongs only to rows that open a cell. "both" and "prev" rows are covered by the
		// rowspan of the "next" row above them.
		if (sameFlag.equals("diff")) {
			return true;
		}
		if (sameFlag.equals("next")) {
			return true;
		}
		return false;
	}

	public int deepHashCode() {
		return 0;
	}
}
