package com.dratatra.common.data.player;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import elreren.data.container.iteration.ArrayIterator;
import elreren.lang.ArrayPlayer;
import elreren.lang.ObjectPlayer;
import elreren.lang.StringPlayer;
import elreren.lang.exception.RuntimeExceptionx;

/**
 * <p><b>目标</b></p>
 * Map扩展类
 *
 */
public class MapPlayer  {
	private static final long	serialVersionUID	= -1669564880909266696L;

	/**
	 * <p><b>说明</b></p>
	 * 平常{@link Map}为空的两种情况
	 * <ol>
	 * <li>{@link Map}为null</li>
	 * <li>{@link Map}的size == 0</li>
	 * </ol>
	 * 
	 * @param map
	 * @return
	 */
	public static <K, V> boolean isBlank(final Map<K, V> map) {
		// Null and size 0 both count as blank.
		if ( map == null || map.size() == 0 ) {
			return true;
		}
		return false;
	}

	/**
	 * <p><b>说明</b></p>
	 * 与{@link #isBlank(Map)}结果相反
	 * 
	 * @param map
	 * @return
	 */
	public static <K, V> boolean isNotBlank(final Map<K, V> map) {
		return !isBlank(map);
	}

	/**
	 * <p><b>说明</b></p>
	 * 当{@link Map}为null时,返回一个{@link HashMap}实例,不为null,直接返回
	 * 
	 * @param map
	 * @return
	 */
	public static <K, V> Map<K, V> transNull(final Map<K, V> map) {
		// A new HashMap is made on every call, so writes to the returned default are never shared
		// between callers.
		return transNull(map, new HashMap<K, V>());
	}

	/**
	 * <p><b>说明</b></p>
	 * 当{@link Map}为null时,返回指定的Map,不为null,直接返回
	 * 
	 * @param map
	 * @param value_if_null
	 * @return
	 */
	public static <K, V> Map<K, V> transNull(final Map<K, V> map, final Map<K, V> value_if_null) {
		if ( map == null ) return value_if_null;
		return map;
	}

	/**
	 * <p><b>说明</b></p>
	 * 当{@link Map}为blank时,返回一个{@link HashMap}实例,不为blank,直接返回
	 * 
	 * @param map
	 * @return
	 */
	public static <K, V> Map<K, V> transBlank(final Map<K, V> map) {
		return transBlank(map, new HashMap<K, V>());
	}

	/**
	 * <p><b>说明</b></p>
	 * 当{@link Map}为blank时,返回指定的Map,不为blank,直接返回
	 * 
	 * @param map
	 * @param value_if_blank
	 * @return
	 */
	public static <K, V> Map<K, V> transBlank(final Map<K, V> map, final Map<K, V> value_if_blank) {
		// A non-null but empty map is also replaced. Writes to the result then go to
		// value_if_blank, not to the caller's map.
		if ( isBlank(map) ) return value_if_blank;
		return map;
	}

	/**
	 * <p><b>说明</b></p>
	 * Map中不包含Key,则转换为指定的Key
	 *
	 * @param map
	 * @param key_to_check
	 * @param key_if_uncontains
	 * @return
	 */
	public static <K, V> K transUncontainsKey(Map<K, V> map, K key_to_check, K key_if_uncontains) {
		// Only key presence is checked. A key mapped to null still counts as contained.
		if ( map.containsKey(key_to_check) ) return key_to_check;
		return key_if_uncontains;
	}

	/**
	 * <p><b>说明</b></p>
	 * Map中不包含Value,则转换为指定的Value
	 * 
	 * @param map
	 * @param value_to_check
	 * @param value_if_uncontains
	 * @return
	 */
	public static <K, V> V transUncontainsValue(Map<K, V> map, V value_to_check, V value_if_uncontains) {
		if ( map.containsValue(value_to_check) ) return value_to_check;
		return value_if_uncontains;
	}

	/**
	 * <p><b>说明</b></p>
	 * Map的hashCode=map.hashCode,如果为null,则返回0
	 * 若Map不为null,则取Map的hashCode,遍历所有key和Value,计算hashCode
	 * 
	 * @param map
	 * @return
	 */
	public static int getHashCode(Map<?, ?> map) {
		// A null map gives 0. A map with no entries gives its own hashCode, with no extra mixing.
		if ( map == null ) return 0;
		if ( isBlank(map) ) return map.hashCode();

		// The fold is order-sensitive: result = 31 * result + hash(key), then the same with
		// hash(value), once per entry. Two equal maps that iterate in different orders can
		// therefore give different codes.
		final int PRIME = 31;
		int result = map.hashCode();
		for ( Iterator<?> iterator = map.keySet().iterator() ; iterator.hasNext() ; ) {
			Object key = iterator.next();

			result = PRIME * result + ObjectPlayer.HashCode.getHashCode(key);

			Object value = map.get(key);
			result = PRIME * result + ObjectPlayer.HashCode.getHashCode(value);
		}
		return result;
	}

	/**
	 * <p><b>说明</b></p>
	 * 类似于Array中[,],以数组形式返回
	 *
	 * @param map
	 * @return
	 */
	public static Object[] MapToArray(Map<?, ?> map) { return MapToArray(map, null); }

	/**
	 * <p><b>说明</b></p>
	 * 与{@link #MapToArray(Map)}类似,
	 * <ol>
	 * <li>{@link Map}的某一个键的值是数组,也转换为数组形式[,]</li>
	 * <li>指定键值对的之间的间隔字符,{@link String}类型,当指定为null时,采用"="作为默认间隔</li>
	 * </ol>
	 * 
	 * @param map
	 * @param char_equal
	 * @return
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static Object[] MapToArray(Map<?, ?> map, String char_equal) {
		if ( map == null ) return null;
		// A null separator falls back to "=".
		char_equal = StringPlayer.Blank.transNull(char_equal, "=");

		// Slot i first holds the key. It is then overwritten with the "key=value" text.
		Object[] rv1 = new Object[map.size()];
		Iterator iterator = map.keySet().iterator();
		int i = 0;
		while ( iterator.hasNext() ) {
			rv1[i] = iterator.next();
			Object o = map.get(rv1[i]);
			String v = "";
			// Array values are written as [a,b,c]. Element 0 goes in before the loop so commas
			// fall only between elements. Example: {k: int[]{1,2}} gives "k=[1,2]", and an empty
			// array gives "k=[]".
			if ( ArrayPlayer.Checker.isArray(o) ) {
				int len = ArrayPlayer.Attribute.getLength(o);
				if ( len != 0 ) {
					StringBuffer rv = new StringBuffer();
					rv.append("[");

					rv.append(Array.get(o, 0));
					for ( int j = 1 ; j < len ; j++ ) {
						rv.append(",");
						rv.append(Array.get(o, j));
					}

					rv.append("]");
					v = rv.toString();
				} else {
					v = "[]";
				}
			} else {
				v = String.valueOf(o);
			}

			rv1[i] = rv1[i].toString() + char_equal + v;
			i++;
		}
		return rv1;
	}

	/**
	 * <p><b>说明</b></p>
	 * Map的键值转换为List
	 * 
	 * @param map
	 * @return
	 */
	public static <K, V> List<K> KeyToList(Map<K, V> map) {
		List<K> rv = new ArrayList<K>();
		for ( Iterator<K> iterator = map.keySet().iterator() ; iterator.hasNext() ; ) {
			rv.add(iterator.next());
		}
		return rv;
	}

	/**
	 * <p><b>说明</b></p>
	 * Map的Value转换为List
	 *
	 * @param map
	 * @return
	 */
	public static <K, V> List<V> ValueToList(Map<K, V> map) {
		List<V> rv = new ArrayList<V>();
		// Values follow the key iteration order, so the list lines up index for index with
		// KeyToList on the same unchanged map.
		for ( Iterator<K> iterator = map.keySet().iterator() ; iterator.hasNext() ; ) {
			rv.add(map.get(iterator.next()));
		}
		return rv;
	}

	/**
	 * <p><b>说明</b></p>
	 * 与{@link #joinKey(Map)}同功能,只是简称
	 * 
	 * @param map
	 * @return
	 */
	public static String KeyToString(Map<?, ?> map) {
		return joinKey(map, null, null, null);
	}

	/**
	 * <p><b>说明</b></p>
	 * 与{@link #joinKey(Map, String)}同功能,只是简称
	 * 
	 * @param map
	 * @param delima
	 * @return
	 */
	public static String KeyToString(Map<?, ?> map, String delima) {
		return joinKey(map, delima, null, null);
	}

	/**
	 * <p><b>说明</b></p>
	 * 与{@link #joinKey(Map, String, String, String)}同功能,只是简称
	 * 
	 * @param map
	 * @param delima
	 * @param pre
	 * @param post
	 * @return
	 */
	public static String KeyToString(Map<?, ?> map, String delima, String pre, String post) {
		return joinKey(map, delima, pre, post);
	}

	/**
	 * <p><b>说明</b></p>
	 * 把键拼成字符串,间隔符默认是逗号,前后缀为空串""
	 * 
	 * @param map
	 * @return
	 */
	public static String joinKey(Map<?, ?> map) {
		return joinKey(map, null, null, null);
	}

	/**
	 * <p><b>说明</b></p>
	 * 把键拼成字符串,指定间隔符,前后缀为空串""
	 * 
	 * @param map
	 * @param delima
	 * @return
	 */
	public static String joinKey(Map<?, ?> map, String delima) {
		return joinKey(map, delima, null, null);
	}

	/**
	 * <p><b>说明</b></p>
	 * 把键拼成字符串,指定间隔符,指定前后缀
	 * 
	 * @param map
	 * @param delima
	 * @param pre
	 * @param post
	 * @return
	 */
	public static String joinKey(Map<?, ?> map, String delima, String pre, String post) {
		// Null and empty maps both give "", never null.
		if ( isBlank(map) ) return "";

		StringBuffer rv = new StringBuffer();
		delima = StringPlayer.Blank.transNull(delima, ",");
		pre = StringPlayer.Transformer.trim(pre);
		post = StringPlayer.Transformer.trim(post);

		Iterator<?> iterator = map.keySet().iterator();
		// The first key is written without the delimiter, so the delimiter appears only between
		// items. Calling next() here cannot fail, because blank maps returned earlier. Example:
		// keys a,b with pre and post set to ' give "'a','b'".
		rv.append(pre + iterator.next() + post);
		while ( iterator.hasNext() ) {
			rv.append(delima + pre + iterator.next() + post);
		}
		return rv.toString();
	}

	/**
	 * <p><b>说明</b></p>
	 * 与{@link #joinValue(Map)}同功能,只是简称
	 * 
	 * @param map
	 * @return
	 */
	public static String ValueToString(Map<?, ?> map) {
		return joinValue(map, null, null, null);
	}

	/**
	 * <p><b>说明</b></p>
	 * 与{@link #joinValue(Map, String)}同功能,只是简称
	 * 
	 * @param map
	 * @param delima
	 * @return
	 */
	public static String ValueToString(Map<?, ?> map, String delima) {
		return joinValue(map, delima, null, null);
	}

	/**
	 * <p><b>说明</b></p>
	 * 与{@link #joinValue(Map, String, String, String)}同功能,只是简称
	 * 
	 * @param map
	 * @param delima
	 * @param pre
	 * @param post
	 * @return
	 */
	public static String ValueToString(Map<?, ?> map, String delima, String pre, String post) {
		return joinValue(map, delima, pre, post);
	}

	/**
	 * <p><b>说明</b></p>
	 * 把值拼成字符串,间隔符默认是逗号,前后缀为空串""
	 * 
	 * @param map
	 * @return
	 */
	public static String joinValue(Map<?, ?> map) {
		return joinValue(map, null, null, null);
	}

	/**
	 * <p><b>说明</b></p>
	 * 把值拼成字符串,指定间隔符,前后缀为空串""
	 * 
	 * @param map
	 * @param delima
	 * @return
	 */
	public static String joinValue(Map<?, ?> map, String delima) {
		return joinValue(map, delima, null, null);
	}

	/**
	 * <p><b>说明</b></p>
	 * 把值拼成字符串,指定间隔符,指定前后缀
	 * 
	 * @param map
	 * @param delima
	 * @param pre
	 * @param post
	 * @return
	 */
	public static String joinValue(Map<?, ?> map, String delima, String pre, String post) {
		if ( isBlank(map) ) return "";

		StringBuffer rv = new StringBuffer();
		delima = StringPlayer.Blank.transNull(delima, ",");
		pre = StringPlayer.Transformer.trim(pre);
		post = StringPlayer.Transformer.trim(post);

		Iterator<?> iterator = map.keySet().iterator();
		// Values come out in key iteration order, one get per key. A null value is written as
		// "null".
		rv.append(pre + map.get(iterator.next()) + post);
		while ( iterator.hasNext() ) {
			rv.append(delima + pre + map.get(iterator.next()) + post);
		}
		return rv.toString();
	}

	/**
	 * <p><b>说明</b></p>
	 * 与{@link #join(Map, String, String, String, String)}同功能, delima=";", equal="=", pre=空串,
	 * post=空串
	 * 
	 * @param map
	 * @return
	 */
	public static String join(Map<?, ?> map) {
		return join(map, null, null, null, null);
	}

	/**
	 * <p><b>说明</b></p>
	 * 与{@link #join(Map, String, String, String, String)}同功能, equal="=", pre=空串, post=空串
	 * 
	 * @param map
	 * @param delima
	 * @return
	 */
	public static String join(Map<?, ?> map, String delima) {
		return join(map, delima, null, null, null);
	}

	/**
	 * <p><b>说明</b></p>
	 * 与{@link #join(Map, String, String, String, String)}同功能,pre=空串, post=空串
	 * 
	 * @param map
	 * @param delima
	 * @param equal
	 * @return
	 */
	public static String join(Map<?, ?> map, String delima, String equal) {
		return join(map, delima, equal, null, null);
	}

	/**
	 * <p><b>说明</b></p>
	 * <ol>
	 * <li>把Map的键值拼成一个字符串</li>
	 * <li>Key,Value的组成形式与Map.toString相似</li>
	 * <li>Key,Value各项序列之间的用delima分隔,不指定时,采用默认间隔符分号;</li>
	 * <li>Key,Value项内的Key与Value之间用equal指定,不指定时,采用默认值=</li>
	 * <li>每个项的序列前后缀与指定的pre,post</li>
	 * </ol>
	 * 
	 * @param map
	 * @param delima
	 * @param equal
	 * @param pre
	 * @param post
	 * @return
	 */
	public static String join(Map<?, ?> map, String delima, String equal, String pre, String post) {
		if ( isBlank(map) ) return "";

		StringBuffer rv = new StringBuffer();
		// The defaults differ from joinKey and joinValue: items are separated by ';' and key and
		// value by '='. Example: {a=1,b=2} gives "a=1;b=2".
		delima = StringPlayer.Blank.transNull(delima, ";");
		equal = StringPlayer.Blank.transNull(equal, "=");
		pre = StringPlayer.Transformer.trim(pre);
		post = StringPlayer.Transformer.trim(post);

		Iterator<?> iterator = map.keySet().iterator();
		Object key = iterator.next();
		rv.append(pre + key + equal + map.get(key) + post);
		while ( iterator.hasNext() ) {
			key = iterator.next();
			rv.append(delima + pre + key + equal + map.get(key) + post);
		}
		return rv.toString();
	}

	/**
	 * <p><b>说明</b></p>
	 * 把{@link String}转换为{@link Map}
	 * <ol>
	 * <li>数据格式为[{key:key1,value:value1},{key:key2,value:value2}]</li>
	 * <li>{@link String}首尾是方括号[]引用,中间是填充项,每个填充项均是":"分割的键值对{key:xxxx,value:yyyy}</li>
	 * <li>若转换出来的{@link Map}为空,则默认值为null时返回null,否则将默认值{@link Map}进行{@link Map#putAll(Map)}操作</li>
	 * </ol>
	 * 
	 * @param s
	 * @param defaultValue
	 * @return
	 */
	public static Map<String, String> parseMap(String s, Map<String, String> defaultValue) {
		// The outer [] is stripped. Each pass takes the first {...} block and then cuts s down to
		// the text after it, so the next indexOf finds the next block. The loop ends when no '{'
		// or no matching '}' remains.
		s = StringPlayer.NestingString.UnShell(s, '[', ']');

		Map<String, String> rv = new HashMap<String, String>();

		int inx1 = 0;
		int inx2 = 0;
		while ( true ) {
			inx1 = s.indexOf('{');
			if ( inx1 == -1 ) break;
			inx2 = StringPlayer.NestingString.getNextRightParenthesis(s, "{", "}", inx1 + 1);
			if ( inx2 == -1 ) break;

			String item = s.substring(inx1 + 1, inx2).trim();
			s = s.substring(inx2 + 1);

			// Splits the item at a comma followed by "value:" in any letter case, with optional
			// spaces around the word.
			String[] itemParts = item.split(",[\\s]*[v|V][a|A][l|L][u|U][e|E][\\s]*:");
			int keyLength = itemParts[0].length();
			itemParts[0] = itemParts[0].trim();
			if ( !itemParts[0].regionMatches(true, 0, "key", 0, 3) ) continue;
			itemParts[0] = itemParts[0].substring(3).trim();

			// An item whose key part is not "key" followed by ':' is skipped, not stored.
			if ( !itemParts[0].startsWith(":") ) continue;
			String key = itemParts[0].substring(1);
			String value = null;
			// An item with no value part is stored with a null value.
			if ( itemParts.length == 2 ) value = itemParts[1];
			if ( itemParts.length > 2 ) {
				value = item.substring(keyLength + 1).trim().substring(5).trim().substring(1).trim();
			}
			rv.put(key, value);
		}
		// An empty result becomes null when no default is given. Otherwise it becomes a new map
		// holding a copy of the default entries, so changing it later does not touch defaultValue.
		if ( rv.size() == 0 ) {
			if ( defaultValue == null ) {
				rv = null;
			} else {
				rv.putAll(defaultValue);
			}
		}
		return rv;
	}

	/**
	 * <p><b>说明</b></p>
	 * <ol>
	 * <li>把{@link Map}中的键值对输出到指定的URL中</li>
	 * <li>数据格式为key1=value1{delima}key2=value2</li>
	 * </ol>
	 * 
	 * @param map
	 * @param url
	 * @throws IOException
	 */
	public static void ExportToFile(Map<?, ?> map, String url) throws IOException {
		ExportToFile(map, url, null, null, null, null);
	}

	/**
	 * <p><b>说明</b></p>
	 * <ol>
	 * <li>把{@link Map}中的键值对输出到指定的URL中</li>
	 * <li>数据格式为key1=value1{delima}key2=value2</li>
	 * </ol>
	 * 根据参数的不同,可以转换为任何格式
	 * 
	 * @param map
	 * @param url
	 * @param delima
	 * @throws IOException
	 */
	public static void ExportToFile(Map<?, ?> map, String url, String delima) throws IOException {
		ExportToFile(map, url, delima, null, null, null);
	}

	/**
	 * <p><b>说明</b></p>
	 * <ol>
	 * <li>把{@link Map}中的键值对输出到指定的URL中</li>
	 * <li>数据格式为key1{char_equal}value1{delima}key2{char_equal}value2</li>
	 * </ol>
	 * 特殊的
	 * <ol>
	 * <li>char_equal为间隔符,为null时,自动赋值为=</li>
	 * </ol>
	 * 
	 * @param map
	 * @param url
	 * @param delima
	 * @param char_equal
	 * @throws IOException
	 */
	public static void ExportToFile(Map<?, ?> map, String url, String delima, String char_equal) throws IOException {
		ExportToFile(map, url, delima, char_equal, null, null, null, null);
	}

	/**
	 * <p><b>说明</b></p>
	 * <ol>
	 * <li>把{@link Map}中的键值对输出到指定的URL中</li>
	 * <li>数据格式为{pre}key1=value1{post}{delima}{pre}key2=value2{post}</li>
	 * </ol>
	 * 
	 * @param map
	 * @param url
	 * @param delima
	 * @param pre
	 * @param post
	 * @throws IOException
	 */
	public static void ExportToFile(Map<?, ?> map, String url, String delima, String pre, String post) throws IOException {
		ExportToFile(map, url, delima, null, pre, post, null, null);
	}

	/**
	 * <p><b>说明</b></p>
	 * {@link #ExportToFile(Map, String, String, String, String, String, String, String)}
	 * 
	 * @param map
	 * @param url
	 * @param delima
	 * @param char_equal
	 * @param pre
	 * @param post
	 * @throws IOException
	 */
	public static void ExportToFile(Map<?, ?> map, String url, String delima, String char_equal, String pre, String post) throws IOException {
		ExportToFile(map, url, delima, char_equal, pre, post, null, null);
	}

	/**
	 * <p><b>说明</b></p>
	 * {@link #ExportToFile(Map, String, String, String, String, String, String, String)}
	 * 
	 * @param map
	 * @param url
	 * @param delima
	 * @param pre
	 * @param post
	 * @param head
	 * @param foot
	 * @throws IOException
	 */
	public static void ExportToFile(Map<?, ?> map, String url, String delima, String pre, String post, String head, String foot) throws IOException {
		ExportToFile(map, url, delima, null, pre, post, head, foot);
	}

	/**
	 * <p><b>说明</b></p>
	 * {@link #ExportToFile(Map, String, String, String, String, String, String, String)}
	 * 
	 * @param map
	 * @param url
	 * @param delima
	 * @param char_equal
	 * @param pre
	 * @param post
	 * @param head
	 * @param foot
	 * @throws IOException
	 */
	public static void ExportToFile(Map<?, ?> map, String url, String delima, String char_equal, String pre, String post, String head, String foot) throws IOException {
		// Entries are formatted through MapToArray first, so array values appear as [..] in the
		// file.
		ObjectPlayer.IO.ExportToFile(new ArrayIterator<Object>(MapToArray(map, char_equal)), url, delima, pre, post, head, foot);
	}

	/**
	 * <p><b>说明</b></p>
	 * <ol>
	 * <li>从指定URL读入文本,文本的行数据必须是满足格式key1=value1,key2=value2形式</li>
	 * <li>取行数据中的"="占比前项定义为key,后项为value,若是不存在"=",则key,value均是行数据</li>
	 * </ol>
	 * <p>
	 * <b>例子:</b><br>
	 * 若文本介质的数据如下<br>
	 * value_01,value_02,value_03=value_0999<br>
	 * key=value<br>
	 * </p>
	 * <p>
	 * 那么,导入的{@link Map}后,{@link Map}的结果为
	 * <blockquote><pre>
	 * value_01 = value_01
	 * value_02 = value_02
	 * value_03 = value_0999
	 * key = value
	 * </pre></blockquote>
	 * </p>
	 * 
	 * @param url
	 * @return
	 * @throws IOException
	 */
	public static Map<String, String> ImportFromFile(String url) throws IOException {
		return ImportFromFile(url, null, null, null, null);
	}

	/**
	 * <p><b>说明</b></p>
	 * 与{@link #ImportFromFile(String)}操作相同
	 * 
	 * @param url
	 * @param delima
	 * @return
	 * @throws IOException
	 */
	public static Map<String, String> ImportFromFile(String url, String delima) throws IOException {
		return ImportFromFile(url, delima, null, null, null);
	}

	/**
	 * <p><b>说明</b></p>
	 * 与{@link #ImportFromFile(String)}操作相同
	 * 
	 * @param url
	 * @param delima
	 * @param char_equal
	 * @return
	 * @throws IOException
	 */
	public static Map<String, String> ImportFromFile(String url, String delima, String char_equal) throws IOException {
		return ImportFromFile(url, delima, char_equal, null, null);
	}

	/**
	 * <p><b>说明</b></p>
	 * 与{@link #ImportFromFile(String)}操作相同
	 * 
	 * @param url
	 * @param delima
	 * @param pre
	 * @param post
	 * @return
	 * @throws IOException
	 */
	public static Map<String, String> ImportFromFile(String url, String delima, String pre, String post) throws IOException {
		return ImportFromFile(url, delima, null, pre, post);
	}

	/**
	 * <p><b>说明</b></p>
	 * {@link #ImportFromFile(String, String, String, String, String)}
	 * 
	 * @param url
	 * @param delima
	 * @param char_equal
	 * @param pre
	 * @param post
	 * @return
	 * @throws IOException
	 */
	public static Map<String, String> ImportFromFile(String url, String delima, String char_equal, String pre, String post) throws IOException {
		// Each item is split at the first separator only, so later separators stay in the value:
		// "a=b=c" gives key "a", value "b=c". An item without a separator maps to itself. For
		// duplicate keys, the last item read wins.
		List<String> rValLi = ListPlayer.ImportFromFile(url, delima, pre, post);
		char_equal = StringPlayer.Transformer.trim(char_equal, "=");

		Map<String, String> rVal = new HashMap<String, String>();
		for ( String item : rValLi ) {
			int inx = item.indexOf(char_equal);
			String key = null;
			String value = null;

			if ( inx == -1 ) {
				key = value = item;
			} else {
				key = item.substring(0, inx);
				value = item.substring(inx + char_equal.length());
			}
			rVal.put(key, value);
		}
		return rVal;
	}

	@SuppressWarnings("unchecked")
	public static <K, V> Map<K, V> cloneMap(Map<K, V> map) {
		// A Cloneable map is cloned through its own clone method, so the copy keeps the map's
		// class. Any other map is copied into a HashMap.
		if ( map instanceof Cloneable ) {
			try {
				return (Map<K, V>) map.getClass().getMethod("clone").invoke(map);
			} catch (Exception e) {
				// When reflection wrapped the real failure, its cause is rethrown as the wrapped
				// exception, so the clone method's own error is what surfaces.
				if ( e.getCause() == null ) {
					throw new RuntimeExceptionx(e, e.getMessage());
				} else {
					throw new RuntimeExceptionx(e.getCause(), e.getMessage());
				}
			}
		}
		return new HashMap<K, V>(map);
	}

	public static <K, V> V get(Map<K, V> map, K... keys) {
		if ( map == null ) {
			throw new IllegalArgumentException("map不能为空");
		}

		if ( keys == null || keys.length == 0 ) {
			throw new IllegalArgumentException("key不能为空");
		}

		for ( K key : keys ) {
			V v = map.get(key);
			if ( v != null ) return v;
		}
		return null;
	}

	/**
	 * Passing a null target means the removed values are only dropped, not copied anywhere.
	 */
	public static <K, V> V remove(boolean isFirst, Map<K, V> map, K... keys) {
		return move(isFirst, map, null, keys);
	}

	public static <K, V> V removeShortCircuit(boolean isFirst, boolean isNull, Map<K, V> map, K... keys) {
		return moveShortCircuit(isFirst, isNull, map, null, keys);
	}

	/**
	 * Every key is removed from from_map. When to_map is given, every key is also put into it,
	 * even keys that were absent, so to_map receives key=null for them. With isFirst the first
	 * non-null value is returned, otherwise the last non-null one. Example: values null,1,2 give 1
	 * with isFirst and 2 without.
	 */
	public static <K, V> V move(boolean isFirst, Map<K, V> from_map, Map<K, V> to_map, K... keys) {
		if ( from_map == null ) {
			throw new IllegalArgumentException("from_map不能为空");
		}
		if ( keys == null || keys.length == 0 ) {
			throw new IllegalArgumentException("key不能为空");
		}

		V rv = null;
		for ( K key : keys ) {
			V v = from_map.remove(key);
			if ( to_map != null ) {
				to_map.put(key, v);
			}

			if ( isFirst && rv == null ) rv = v;
			if ( !isFirst && v != null ) rv = v;
		}
		return rv;
	}

	/**
	 * Same removal and value choice as move, but the loop stops early. With isNull it stops after
	 * the first key whose value is null; otherwise it stops after the first non-null value. Keys
	 * after the stop are left in from_map. Example: keys a,b,c with values 1,null,2, isNull and
	 * isFirst set: a and b are removed, 1 is returned, and c stays.
	 */
	public static <K, V> V moveShortCircuit(boolean isFirst, boolean isNull, Map<K, V> from_map, Map<K, V> to_map, K... keys) {
		if ( from_map == null ) {
			throw new IllegalArgumentException("map不能为空");
		}
		if ( keys == null || keys.length == 0 ) {
			throw new IllegalArgumentException("key不能为空");
		}

		V rv = null;
		for ( K key : keys ) {
			V v = from_map.remove(key);
			if ( to_map != null ) {
				to_map.put(key, v);
			}

			if ( isFirst && rv == null ) rv = v;
			if ( !isFirst && v != null ) rv = v;

			if ( isNull && v == null ) return rv;
			if ( !isNull && v != null ) return rv;
		}
		return rv;
	}
	
	/**
	 * Keeps the first maxSize entries in iteration order and removes the rest. This is only
	 * predictable for maps with a defined order. Keys are gathered first and removed afterwards,
	 * so the map is not changed while its entry iterator is in use. Example: 5 entries, maxSize 3,
	 * so the 4th and 5th are removed.
	 */
	public static final <K, V> void rightTrim(Map<K, V> map, int maxSize) {
		if(map.size()>maxSize) {
			int needCutSize = map.size() - maxSize;
			List<K> needCutKey = new ArrayList<K>(needCutSize);
			Iterator<Map.Entry<K, V>> it = map.entrySet().iterator();
			for(int c = 0;c<maxSize;c++) {
				it.next();
			}
			while(it.hasNext()) {
				needCutKey.add(it.next().getKey());
			}
			for(K key : needCutKey) {
				map.remove(key);
			}
		}
	}
	
	/**
	 * Removes the first size - maxSize entries in iteration order and keeps the last maxSize.
	 * Example: 5 entries, maxSize 3, so the 1st and 2nd are removed.
	 */
	public static final <K, V> void leftTrim(Map<K, V> map, int maxSize) {
		if(map.size()>maxSize) {
			int needCutSize = map.size() - maxSize;
			List<K> needCutKey = new ArrayList<K>(needCutSize);
			Iterator<Map.Entry<K, V>> it = map.entrySet().iterator();
			for(int c = 0;c<needCutSize;c++) {
				needCutKey.add(it.next().getKey());
			}
			for(K key : needCutKey) {
				map.remove(key);
			}
		}
	}
}
