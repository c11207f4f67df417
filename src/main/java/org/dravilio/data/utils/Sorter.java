/*
 * Sorts a collection's elements or a map's entries, either by the element itself or by one field,
 * and returns them in a new list. Every public overload ends in the iterator-based sort. That sort
 * has getKeysAndObjects build an element list and a map from sort key to element index, then sorts
 * the distinct keys and maps them back to elements. regularizeType normalizes the type strings
 * that both steps branch on. Keys live in a HashMap, so elements with equal keys collapse to the
 * last one seen. main is a console demo.
 */
package org.dravilio.data.utils;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import elreren.data.container.TwinValue;
import elreren.lang.Const.Order;
import elreren.lang.StringPlayer;

/**
 * 根据各种信息进行排序的方法。
 * <p> Sorter 一般用在以下几个情况中：
 * <ul>
 * <li> <b>归类和分组</b>：
 *   <p> 将一些内容序列化，以使它们能够放入某些结构中。
 * <li> <b>检错</b>：
 *   <p> 将错误信息排序，以重新分配给各个被编辑对象。
 * <li> <b>分批处理</b>：
 *   <p> 将数据包拆包，排序完毕后按编号顺序依次处理。
 * <li> <b>查找</b>：
 *   <p> 按某些指定关键字或号码进行排序，以最节约的方法在匹配集中进行查找。
 * </ul>
 */
public class Sorter {

  /** 按默认方法排序（以元素本身为排序键，升序排序）。返回结果是排序后的新对象列表。 */
  public static List<Object> sort(Collection<?> collection, String contentType) {
    // Each Collection overload passes the collection's own iterator; an omitted field or field
    // type is passed as null and an omitted order as Ascending.
    return sort(collection.iterator(), contentType, null, null, Order.Ascending);
  }

  /** 按默认方法排序（以元素本身为排序键）。返回结果是排序后的新对象列表。 */
  public static List<Object> sort(Collection<?> collection, String contentType,
                                  Order order) {
    return sort(collection.iterator(), contentType, null, null, order);
  }

  /** 根据元素数据或某一域排序。返回结果是排序后的新对象列表。 */
  public static List<Object> sort(Collection<?> collection, String contentType,
                                  String sortField) {
    return sort(collection.iterator(), contentType, sortField, null, Order.Ascending);
  }

  /** 根据元素数据或某一域排序。返回结果是排序后的新对象列表。 */
  public static List<Object> sort(Collection<?> collection, String contentType,
                                  String sortField, String sortFieldType) {
    return sort(collection.iterator(), contentType, sortField, sortFieldType, Order.Ascending);
  }

  /** 根据元素数据或某一域排序。返回结果是排序后的新对象列表。 */
  public static List<Object> sort(Collection<?> collection, String contentType,
                                  String sortField, Order order) {
    return sort(collection.iterator(), contentType, sortField, null, order);
  }

  /** 根据元素数据或某一域排序。返回结果是排序后的新对象列表。 */
  public static List<Object> sort(Collection<?> collection, String contentType,
                                  String sortField, String sortFieldType,
                                  Order order) {
    return sort(collection.iterator(), contentType, sortField, sortFieldType, order);
  }

  /** 根据元素数据或某一域排序。返回结果是排序后的新对象列表。 */
  public static List<Object> sort(Map<?, ?> map, String contentType,
                                  String sortField) {
    // Each Map overload iterates the entry set, so the parser receives Map.Entry objects, which
    // the map and map[map] branches cast.
    return sort(map.entrySet().iterator(), contentType, sortField, null, Order.Ascending);
  }

  /** 根据元素数据或某一域排序。返回结果是排序后的新对象列表。 */
  public static List<Object> sort(Map<?, ?> map, String contentType,
                                  String sortField, String sortFieldType) {
    return sort(map.entrySet().iterator(), contentType, sortField, sortFieldType, Order.Ascending);
  }

  /** 根据元素数据或某一域排序。返回结果是排序后的新对象列表。 */
  public static List<Object> sort(Map<?, ?> map, String contentType,
                                  String sortField, Order order) {
    return sort(map.entrySet().iterator(), contentType, sortField, null, order);
  }

  /** 根据元素数据或某一域排序。返回结果是排序后的新对象列表。 */
  public static List<Object> sort(Map<?, ?> map, String contentType,
                                  String sortField, String sortFieldType,
                                  Order order) {
    return sort(map.entrySet().iterator(), contentType, sortField, sortFieldType, order);
  }

  /**
   * 使用确定的算法计算需排序的数据。<p>
   * @param iterator 遍历器。
   * @param contentType 遍历器中元素的结构类型。<p>
   * 规范化后支持的结构如下：
   * <ul>
   * <li> collection
   * <li> collection[map]::fieldName, fieldType
   * <li> map
   * <li> map[map]::fieldName, fieldType
   * </ul>
   * 其中，fieldName 为排序使用的域；fieldType 为排序域的数据类型。
   * @param sortField 排序域或排序关键字。
   * @param sortFieldType 排序域类型。
   * 规范化后以 string 结尾时按本地化规则排序，否则按自然顺序排序。
   * @param order 升降排序。值为 {@link Order#Ascending} 时升序。
   * @return 返回值为排序后的结果列表。排序键相同的元素只保留最后一个。
   * 类型为 map 时，每个对象为 TwinValue，第一个值为键，第二个值为值。
   */
  public static List<Object> sort(Iterator<?> iterator, String contentType,
                                  String sortField, String sortFieldType,
                                  Order order) {
    // Sort key to index in objs. A later put with an equal key overwrites the earlier index, which
    // is how only the last duplicate survives; one null key is allowed.
    Map<Object, Integer> keys = new HashMap<>();
    List<Object> objs = new ArrayList<>();
    // Must run first: it fills both containers. On an unsupported type or bad map field it stops
    // at the first element, leaving keys empty, so the result is an empty list.
    getKeysAndObjects(iterator, keys, objs, contentType, sortField);
    sortFieldType = regularizeType(sortFieldType);

    // 排序
    Object[] keysArray = keys.keySet().toArray();
    // After normalization "String" and "str" both end in "string": the keys themselves are kept
    // and compared by their text in locale order. An empty or other type falls through to natural
    // order.
    if (sortFieldType.endsWith("string")) {
      // The collator uses the default locale and compares String.valueOf of each key, so a null
      // key compares as the text "null". Numbers compare as text too: key 10 sorts before 9
      // because "1" precedes "9".
      Arrays.sort(keysArray, Comparator.comparing(String::valueOf, Collator.getInstance()));
    } else {
      // Nulls sort first; non-null keys must be mutually Comparable, so mixing, say, an Integer
      // with a String key throws ClassCastException.
      Arrays.sort(keysArray, (a, b) -> a == null ? (b == null ? 0 : -1)
          : b == null ? 1 : ((Comparable) a).compareTo(b));
    }

    // newpos[i] is the objs index of the i-th smallest key. For numbers [1, 8, 4, 7, 2, 10, 1,
    // ...], key 1 maps to index 6, not 0, because the second 1 overwrote the first.
    int[] newpos = new int[keysArray.length];
    for (int i = 0; i < newpos.length; i++) {
      newpos[i] = keys.get(keysArray[i]);
    }

    List<Object> result = new ArrayList<>();

    // Descending simply reads the ascending index list backwards, so any null key ends up last.
    if (order == Order.Ascending) {
      for (int i = 0; i < newpos.length; i++) {
        result.add(objs.get(newpos[i]));
      }
    } else {
      for (int i = newpos.length - 1; i >= 0; i--) {
        result.add(objs.get(newpos[i]));
      }
    }

    return result;
  }

  /** 规范化生成的迭代器的内容类型。 */
  protected static String regularizeType(String type) {
    // Lower-casing makes "ArrayList" and "arraylist" normalize alike.
    type = StringPlayer.Transformer.trim(type).toLowerCase();
    if (type.length() == 0) {
      return "";
    }

    char[] typeCharArray = type.toCharArray();
    String newType = "";

    int begin = 0;
    // Splits the type into runs of letters/digits and single separators, mapping each run through
    // the synonym table. The extra pass at i == length flushes the last run. Trace
    // "list[hashmap]*": at '[' the run "list" becomes "collection"; at ']' the '[' is copied and
    // "hashmap" becomes "map"; then ']' and '*' are copied on later passes, giving
    // "collection[map]*".
    for (int i = 0; i <= typeCharArray.length; i++) {
      if (i < typeCharArray.length) {
        if (Character.isLetterOrDigit(typeCharArray[i])) continue;
      }
      // Copies at most one separator per pass, the one begin points at; each further separator
      // gets its own pass when i reaches the next non-alphanumeric position or the end.
      if (!Character.isLetterOrDigit(typeCharArray[begin])) {
        newType += typeCharArray[begin];
        begin++;
      }
      String tmp = type.substring(begin, i);
      // Empty between adjacent separators or after a trailing one; begin is left alone so that
      // separator is copied on the next pass.
      if (tmp.length() == 0) continue;

      begin = i;

      // Only whole runs match, so "linkedlist" stays as is and later fails as an unsupported type.
      if (tmp.equals("set")) {tmp = "collection";}
      else if (tmp.equals("sortedset")) {tmp = "collection";}
      else if (tmp.equals("list")) {tmp = "collection";}
      else if (tmp.equals("arraylist")) {tmp = "collection";}
      else if (tmp.equals("vector")) {tmp = "collection";}
      else if (tmp.equals("queue")) {tmp = "collection";}
      else if (tmp.equals("hashmap")) {tmp = "map";}
      else if (tmp.equals("hashtable")) {tmp = "map";}
      else if (tmp.equals("properties")) {tmp = "map";}
      else if (tmp.equals("uidefaults")) {tmp = "map";}
      else if (tmp.equals("str")) {tmp = "string";}
      else if (tmp.equals("int")) {tmp = "integer";}

      newType += tmp;
    }

    return newType;
  }

  /** 分析对象列表，获取指定数据域值并建立与对应对象的哈希索引。 */
  protected static void getKeysAndObjects(Iterator<?> iterator,
                                          Map<Object, Integer> keys,
                                          List<Object> objs,
                                          String contentType, String fieldName) {
    // The trimmed, un-normalized type is kept only for the error messages.
    contentType = StringPlayer.Transformer.trim(contentType);
    String oldContentType = contentType;
    contentType = regularizeType(contentType);
    fieldName = StringPlayer.Transformer.trim(fieldName);

    // 建立 keys 和 objs，使每个元素都有数组下标以便进行排序
    int pos = 0;
    while (iterator.hasNext()) {
      Object o = iterator.next();

      // The element is its own sort key.
      if (contentType.equals("collection")) {
        objs.add(o);
        keys.put(o, new Integer(pos));

      } else if (contentType.equals("collection[map]")) {
        // Each element must be a Map. An element lacking the field gets key null, so all such
        // elements collapse into one.
        Map realo = (Map)o;
        objs.add(realo);
        keys.put(realo.get(fieldName), new Integer(pos));

      } else if (contentType.equals("map")) {
        // The output element is a TwinValue holding the entry's key then value; fieldName only
        // picks which of the two is the sort key.
        TwinValue<Object, Object> realo = new TwinValue<>();
        realo.setValue(((Map.Entry)o).getKey(), ((Map.Entry)o).getValue());
        objs.add(realo);
        if (fieldName.equalsIgnoreCase("value")) {
          keys.put(((Map.Entry)o).getValue(), new Integer(pos));
        } else if (fieldName.equalsIgnoreCase("key")) {
          keys.put(((Map.Entry)o).getKey(), new Integer(pos));
        } else {
          // This check runs for every element, so a non-empty map with any other field fails on
          // its first entry. The TwinValue already added to objs is never indexed by keys, so it
          // is not returned.
          System.err.println("▲Error: Only can sort by key or value when type is "
            + oldContentType + ".\n"
            + "　   at: " + Sorter.class.getName() + ".");
          return;
        }

      } else if (contentType.equals("map[map]")) {
        // Each entry's value must be a Map; the outer key is dropped and only the inner map is
        // returned and indexed by its field.
        Map realo = (Map)((Map.Entry)o).getValue();
        objs.add(realo);
        keys.put(realo.get(fieldName), new Integer(pos));

      } else {
        // Unsupported types, such as "collection*" or "collection[collection]", fail on the first
        // element and print the raw and normalized forms.
        System.err.println("▲Error: Not support type " + oldContentType
          + " (Parsed to " + contentType + ").\n"
          + "　   at: " + Sorter.class.getName() + ".");
        return;
      }
      // pos tracks objs.size() before each add, so every index stored in keys is valid in objs.
      pos++;
    }
  }

  /**
   * Console demo: first normalization cases that print errors, then one sort pair per supported
   * layout, printing sizes before and after duplicate collapse.
   */
  public static void main(String[] args) {

    List<Object> numbers = new ArrayList<>();
    List<Object> names = new ArrayList<>();

    List<Object> records = new ArrayList<>();
    List<Object> first = new ArrayList<>();
    List<Object> second = new ArrayList<>();

    Map<Object, Object> recordsByKey = new HashMap<>();

    Map<Object, Object> nameByNumber = new HashMap<>();

    Map<Object, Object> t = null;
    Map<Object, Object> t2 = null;
    Map<Object, Object> t3 = null;
    Map<Object, Object> t4 = null;
    Map<Object, Object> t5 = null;
    Map<Object, Object> t6 = null;

    Map<Object, Object> t7 = null;
    Map<Object, Object> t8 = null;
    Map<Object, Object> t9 = null;
    Map<Object, Object> t10 = null;
    Map<Object, Object> t11 = null;
    Map<Object, Object> t12 = null;

    // 初始化数据
    t = new HashMap<>();
    // Each record has a text field "test" and a number field "test2". The tenth and eleventh share
    // a name and the seventh and ninth share the number 1, so sorting by either field yields 11 of
    // 12 records.
    t.put("test", "示例项目甲　　　　　　");
    t.put("test2", new Integer(3));
    records.add(t);
    recordsByKey.put("1", t);

    t2 = new HashMap<>();
    t2.put("test", "示例项目乙　　　　　　");
    t2.put("test2", new Integer(7));
    records.add(t2);
    recordsByKey.put("2", t2);

    t3 = new HashMap<>();
    t3.put("test", "示例项目丙　　　　　　");
    t3.put("test2", new Integer(2));
    records.add(t3);
    recordsByKey.put("3", t3);

    t4 = new HashMap<>();
    t4.put("test", "示例项目丁　　　　　　");
    t4.put("test2", new Integer(9));
    records.add(t4);
    recordsByKey.put("4", t4);

    t5 = new HashMap<>();
    t5.put("test", "示例项目戊　　　　　　");
    t5.put("test2", new Integer(4));
    records.add(t5);
    recordsByKey.put("5", t5);

    t6 = new HashMap<>();
    t6.put("test", "示例项目己　　　　　　");
    t6.put("test2", new Integer(10));
    records.add(t6);
    recordsByKey.put("6", t6);

    t7 = new HashMap<>();
    t7.put("test", "示例项目庚　　　　　　");
    t7.put("test2", new Integer(1));
    records.add(t7);
    recordsByKey.put("7", t7);

    t8 = new HashMap<>();
    t8.put("test", "示例项目辛　　　　　　");
    t8.put("test2", new Integer(6));
    records.add(t8);
    recordsByKey.put("8", t8);

    t9 = new HashMap<>();
    t9.put("test", "示例项目壬　　　　　　");
    t9.put("test2", new Integer(1));
    records.add(t9);
    recordsByKey.put("9", t9);

    t10 = new HashMap<>();
    t10.put("test", "示例项目癸　　　　　　");
    t10.put("test2", new Integer(5));
    records.add(t10);
    recordsByKey.put("10", t10);

    t11 = new HashMap<>();
    t11.put("test", "示例项目癸　　　　　　");
    t11.put("test2", new Integer(8));
    records.add(t11);
    recordsByKey.put("11", t11);

    t12 = new HashMap<>();
    t12.put("test", "示例项目子　　　　　　");
    t12.put("test2", new Integer(11));
    records.add(t12);
    recordsByKey.put("12", t12);

    // The value 1 appears twice, so sorting this list returns 11 elements.
    numbers.add(1);
    numbers.add(8);
    numbers.add(4);
    numbers.add(7);
    numbers.add(2);
    numbers.add(10);
    numbers.add(1);
    numbers.add(5);
    numbers.add(3);
    numbers.add(6);
    numbers.add(9);
    numbers.add(11);

    names.add("示例项目甲　　　　　　");
    names.add("示例项目乙　　　　　　");
    names.add("示例项目丙　　　　　　");
    names.add("示例项目丁　　　　　　");
    names.add("示例项目戊　　　　　　");
    names.add("示例项目己　　　　　　");
    names.add("示例项目庚　　　　　　");
    names.add("示例项目辛　　　　　　");
    names.add("示例项目壬　　　　　　");
    names.add("示例项目癸　　　　　　");
    names.add("示例项目癸　　　　　　");
    names.add("示例项目子　　　　　　");

    // Key 1 is put twice, so the map keeps the second value and has 11 entries. Two of those
    // values are equal, so sorting by value yields 10 elements.
    nameByNumber.put(1, "示例项目甲　　　　　　");
    nameByNumber.put(8, "示例项目乙　　　　　　");
    nameByNumber.put(4, "示例项目丙　　　　　　");
    nameByNumber.put(7, "示例项目丁　　　　　　");
    nameByNumber.put(2, "示例项目戊　　　　　　");
    nameByNumber.put(10, "示例项目己　　　　　　");
    nameByNumber.put(1, "示例项目庚　　　　　　");
    nameByNumber.put(5, "示例项目辛　　　　　　");
    nameByNumber.put(3, "示例项目壬　　　　　　");
    nameByNumber.put(6, "示例项目癸　　　　　　");
    nameByNumber.put(9, "示例项目癸　　　　　　");
    nameByNumber.put(11, "示例项目子　　　　　　");

    System.out.println("测试规范化类型：");
    // The trailing '*' makes every normalized type unsupported, e.g. "List[HashMap]*" becomes
    // "collection[map]*". Each call prints an error and returns an empty list, which is discarded.
    sort(records, "List*", "");
    sort(records, "Set*", "");
    sort(records, "List[HashMap]*", "");
    sort(records, "List[List]*", "");
    sort(records, "HashMap[HashMap]*", "");
    sort(records, "List[HashMap[HashMap[List]]]*", "");

    System.out.println();
    System.out.println("测试排序：（字符串中“示例项目癸”重复，数字中 1 重复）");

    // =====================================
    // ArrayList[HashMap] 字符串 本地化..非本地化
    // =====================================
    first = sort(records, "ArrayList[HashMap]", "test", "String");
    // With no field type the string keys use their own compareTo (UTF-16 order) instead of the
    // collator.
    second = sort(records, "ArrayList[HashMap]", "test");
    System.out.println("数据结构：ArrayList[HashMap]　排序参数：字符串　　　本地化..非本地化");
    System.out.println("数据条数：" + records.size() + " -> "
                         + first.size() + ".." + second.size());
    System.out.println("出口数据结构：List<"
                         + first.get(0).getClass().getName()
                             .substring(first.get(0).getClass().getName().lastIndexOf('.') + 1)
                         + ">");
    for (int i = 0; i < first.size(); i++) {
      System.out.println(first.get(i) + ".." + second.get(i));
    }

    System.out.println();

    // =====================================
    // ArrayList[HashMap] 数字 升序..降序
    // =====================================
    first = sort(records, "ArrayList[HashMap]", "test2");
    // Duplicate 1s collapse to the ninth record in both directions; descending is the exact
    // reverse of ascending.
    second = sort(records, "ArrayList[HashMap]", "test2", Order.Descending);
    System.out.println("数据结构：ArrayList[HashMap]　排序参数：数字　　　　升序..降序");
    System.out.println("数据条数：" + records.size() + " -> "
                         + first.size() + ".." + second.size());
    System.out.println("出口数据结构：List<"
                         + first.get(0).getClass().getName()
                             .substring(first.get(0).getClass().getName().lastIndexOf('.') + 1)
                         + ">");
    for (int i = 0; i < first.size(); i++) {
      System.out.println(first.get(i) + ".." + second.get(i));
    }

    System.out.println();

    // =====================================
    // HashMap[HashMap] 字符串 本地化..非本地化
    // =====================================
    first = sort(recordsByKey, "HashMap[HashMap]", "test", "String");
    // The outer map is iterated in hash order, so which of two equal-keyed records survives
    // depends on that order, not on the "1".."12" keys.
    second = sort(recordsByKey, "HashMap[HashMap]", "test");
    System.out.println("数据结构：HashMap[HashMap]　排序参数：字符串　　　　本地化..非本地化");
    System.out.println("数据条数：" + recordsByKey.size() + " -> "
                         + first.size() + ".." + second.size());
    System.out.println("出口数据结构：List<"
                         + first.get(0).getClass().getName()
                             .substring(first.get(0).getClass().getName().lastIndexOf('.') + 1)
                         + ">");
    for (int i = 0; i < first.size(); i++) {
      System.out.println(first.get(i) + ".." + second.get(i));
    }

    System.out.println();

    // =====================================
    // HashMap[HashMap] 数字 升序..降序
    // =====================================
    first = sort(recordsByKey, "HashMap[HashMap]", "test2");
    second = sort(recordsByKey, "HashMap[HashMap]", "test2", Order.Descending);
    System.out.println("数据结构：HashMap[HashMap]　排序参数：数字　　　　　升序..降序");
    System.out.println("数据条数：" + recordsByKey.size() + " -> "
                         + first.size() + ".." + second.size());
    System.out.println("出口数据结构：List<"
                         + first.get(0).getClass().getName()
                             .substring(first.get(0).getClass().getName().lastIndexOf('.') + 1)
                         + ">");
    for (int i = 0; i < first.size(); i++) {
      System.out.println(first.get(i) + ".." + second.get(i));
    }

    System.out.println();

    // =====================================
    // ArrayList 数字 升序..降序
    // =====================================
    first = sort(numbers, "ArrayList");
    second = sort(numbers, "ArrayList", Order.Descending);
    System.out.println("数据结构：ArrayList　排序参数：数字 升序..降序");
    System.out.println("数据条数：" + numbers.size() + " -> "
                         + first.size() + ".." + second.size());
    System.out.println("出口数据结构：List<"
                         + first.get(0).getClass().getName()
                             .substring(first.get(0).getClass().getName().lastIndexOf('.') + 1)
                         + ">");
    for (int i = 0; i < first.size(); i++) {
      System.out.println(first.get(i) + ".." + second.get(i));
    }

    System.out.println();

    // =====================================
    // ArrayList 字符串 本地化..非本地化
    // =====================================
    first = sort(names, "ArrayList", "", "string");
    second = sort(names, "ArrayList", "");
    System.out.println("数据结构：ArrayList　排序参数：字符串 本地化..非本地化");
    System.out.println("数据条数：" + names.size() + " -> "
                         + first.size() + ".." + second.size());
    System.out.println("出口数据结构：List<"
                         + first.get(0).getClass().getName()
                             .substring(first.get(0).getClass().getName().lastIndexOf('.') + 1)
                         + ">");
    for (int i = 0; i < first.size(); i++) {
      System.out.println(first.get(i) + ".." + second.get(i));
    }

    System.out.println();

    // =====================================
    // HashMap 值..键
    // =====================================
    first = sort(nameByNumber, "HashMap", "value", "string");
    // Sorting by key keeps all 11 entries while sorting by value keeps 10, so the loop bound uses
    // first's size and stays within both lists.
    second = sort(nameByNumber, "HashMap", "key");
    System.out.println("数据结构：HashMap　排序参数：值..键");
    System.out.println("数据条数：" + nameByNumber.size() + " -> "
                         + first.size() + ".." + second.size());
    System.out.println("出口数据结构：List<"
                         + first.get(0).getClass().getName()
                             .substring(first.get(0).getClass().getName().lastIndexOf('.') + 1)
                         + ">");
    for (int i = 0; i < first.size(); i++) {
      System.out.println(first.get(i) + ".." + second.get(i));
    }
  }
}
