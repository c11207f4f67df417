/*
 * Static helpers for java.util.Set: null and empty tests with substitutes, membership checks with
 * an optional trailing-"%" prefix rule, a destructive difference count, cloning, hashing, and
 * conversion to maps, arrays, lists and delimited strings. It also splits strings or sets into
 * sets and exports to or imports from files. Most overloads only fill in defaults and forward to
 * one full-parameter method, so the behaviour lives in join, split, ExportToFile, ImportFromFile
 * and ImportFromFileByLine. String and file work is handed to StringPlayer, ListPlayer and
 * ObjectPlayer, and the class keeps no state.
 */
package com.dratatra.common.data.player;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import elreren.lang.ObjectPlayer;
import elreren.lang.StringPlayer;
import elreren.lang.exception.RuntimeExceptionx;

public class SetPlayer {
	private static final long serialVersionUID = -6426022058782323491L;
	//--------------------------------------------------------------------------------------------------------------------------
	// Null, Blank 检测
	//--------------------------------------------------------------------------------------------------------------------------
	public static boolean isBlank(Set<?> set){
		// Null and a set of size zero are both treated as blank.
		if(set == null || set.size() == 0){
			return true;
		}	else 	{
			return false;
		}
	}
	public static boolean isNotBlank(Set<?> set){
		return !isBlank(set);
	}

	//--------------------------------------------------------------------------------------------------------------------------
	// Null, Blank 变换
	//--------------------------------------------------------------------------------------------------------------------------
	public static <E> Set<E> transNull(Set<E> set){
		// Each call makes a fresh empty HashSet, so callers never share the fallback.
		return transNull(set, new HashSet<E>());
	}
	/**
	 * When set is null, this returns the fallback object itself rather than a copy.
	 */
	public static Set transNull(Set set, Set value_if_null){
		if(set==null){
			return value_if_null;
		}	else 	{
			return set;
		}
	}

	public static <E> Set<E> transBlank(Set<E> set){
		return transBlank(set , new HashSet<E>());
	}
	public static Set transBlank(Set set , Set value_if_blank){
		// Unlike transNull, this also replaces an empty set that is not null.
		if(SetPlayer.isBlank(set)){
			return value_if_blank;
		}	else 	{
			return set;
		}
	}

	/**
	 * This is a plain contains lookup, and set must be non-null. The fallback is cast to T without
	 * a check, so a mismatched type only shows up at the caller's assignment.
	 */
	public static<T> T transUncontains(Set set, T object_to_check, Object value_if_uncontains){
		if (set.contains(object_to_check)) {
			return object_to_check;
		} else {
			return (T) value_if_uncontains;
		}
	}
	@SuppressWarnings("unchecked")
	public static<T> T transUncontainsAllowWildcard(Set set, T object_to_check, Object value_if_uncontains){
		// The scan is linear instead of using contains, because a wildcard element can match
		// values it does not equal.
		for(Object element : set){
			if(element.equals(object_to_check)){
				return object_to_check;
			} else {
				// 以"%"结尾的元素按前缀匹配
				String s1 = element.toString();
				String s2 = object_to_check.toString();
				// Every "%" is stripped and the rest is used as a prefix. Element "ab%" accepts
				// "abc" and "ab" but rejects "a", and an element of just "%" accepts anything. An
				// element with "%" only in the middle never matches by prefix.
				if(s1.endsWith("%") && s2.startsWith(s1.replace("%", ""))){
					return object_to_check;
				}
			}
		}
		return (T) value_if_uncontains;
	}

	//--------------------------------------------------------------------------------------------------------------------------
	// Compare
	//--------------------------------------------------------------------------------------------------------------------------
	/**
	 * 从两个Set中删除共有的元素，返回剩余元素个数之差。
	 * 注意：传入的两个Set会被修改。
	 * @param set1 源Set
	 * @param set2 目标Set
	 * @return set1剩余个数减去set2剩余个数；set1为null时为-1，set2为null时为1，均为null时为0
	 */
	public static int compare(Set set1, Set set2) {
		if (set1 == null && set2 == null) {
			return 0;
		} else if (set1 == null) {
			return -1;
		} else if (set2 == null) {
			return 1;
		} else {
			// The snapshots let the second pass see set1 as it was before the first pass removed
			// the shared elements. Checking set1 itself there would leave the shared elements in
			// set2.
			Set tmp1 = new HashSet();
			Set tmp2 = new HashSet();
			tmp1.addAll(set1);
			tmp2.addAll(set2);
			// 遍历副本，从原Set中删除
			Iterator iterator = tmp1.iterator();
			while (iterator.hasNext()) {
				Object o = iterator.next();
				if (tmp2.contains(o)) {
					set1.remove(o);
				}
			}
			iterator = tmp2.iterator();
			while (iterator.hasNext()) {
				Object o = iterator.next();
				if (tmp1.contains(o)) {
					set2.remove(o);
				}
			}
			// Example: {a,b,c} and {b,d} are left as {a,c} and {d}, giving 2 - 1 = 1.
			return set1.size() - set2.size();
		}
	}

	//--------------------------------------------------------------------------------------------------------------------------
	// Clone
	//--------------------------------------------------------------------------------------------------------------------------
	public static <E> Set<E> cloneSet(Set<E> set){
		// Cloneable is only a marker, so clone is looked up by reflection as a public method. A
		// class that declares Cloneable without a public clone fails here with
		// NoSuchMethodException.
		if(set instanceof Cloneable){
			try {
				return (Set) set.getClass().getMethod("clone").invoke(set);
			} catch (Exception e) {
				// An exception thrown inside clone arrives wrapped, so its cause is passed on when
				// there is one.
				if(e.getCause() == null){
					throw new RuntimeExceptionx(e, e.getMessage());
				}
				throw new RuntimeExceptionx(e.getCause(), e.getMessage());
			}
		}	else 	{
			// The fallback copy is always a HashSet, whatever the source type, so any ordering of
			// the source is not kept.
			return new HashSet<E>(set);
		}
	}

	//--------------------------------------------------------------------------------------------------------------------------
	// Hash
	//--------------------------------------------------------------------------------------------------------------------------
	public static int getHashCode(Set<?> set) {
		if (set == null) {
			return 0;
		}
		// An empty set returns its own hashCode without the element fold.
		if (isBlank(set)) {
			return set.hashCode();
		}
		final int PRIME = 31;

		// The result is seeded from the set's own hashCode, and each element is then folded in as
		// result = 31 * result + elementHash. The fold depends on the order of iteration.
		int result = set.hashCode();

		for (Iterator<?> iterator = set.iterator(); iterator.hasNext();) {
			Object o = iterator.next();
			result = PRIME * result + ObjectPlayer.HashCode.getHashCode(o);
		}
		return result;
	}

	//--------------------------------------------------------------------------------------------------------------------------
	// Set to, Object to Set
	//--------------------------------------------------------------------------------------------------------------------------

	// ToMap
	public static <K> Map<K,Object> SetToMap(Set<K> set){
		// Every key maps to null.
		return SetToMap(set,null);
	}
	public static <K,V> Map<K,V> SetToMap(Set<K> set, V value){
		// Every key maps to the same value instance, and the set must be non-null.
		Map<K,V> rv = new HashMap<K,V>();
		for (Iterator<K> iterator = set.iterator(); iterator.hasNext();) {
			K key = iterator.next();
			rv.put(key, value);
		}
		return rv;
	}

	// Array
	public static Object[] SetToArray(Set<?> set){
		// The array is sized from size() before iterating and is filled in iteration order.
		Object[] rv = new Object[set.size()];
		int i=0;
		for (Iterator<?> iterator = set.iterator(); iterator.hasNext();) {
			rv[i++] = iterator.next();
		}
		return rv;
	}

	// List
    public static List SetToList(Set set) {
        List rv = new ArrayList();
        for (Iterator iterator = set.iterator(); iterator.hasNext();) {
            rv.add(iterator.next());
        }
        return rv;
    }

    // String
	public static String SetToString(Set<?> set){
		return join(set,null,null,null);
	}
	public static String SetToString(Set<?> set, String delima){
		return join(set, delima, null, null);
	}
	public static String SetToString(Set<?> set, String delima, String pre, String post){
		return join(set, delima, pre, post);
	}
	public static String join(Set<?> set){
		return join(set, null, null, null);
	}
	public static String join(Set<?> set, String delima){
		return join(set, delima, null, null);
	}
	public static String join(Set<?> set, String delima, String pre, String post){
		StringBuffer rv = new StringBuffer();
		// A null delimiter becomes ";", and pre and post are trimmed before use.
		delima = StringPlayer.Blank.transNull(delima, ";");
		pre = StringPlayer.Transformer.trim(pre);
		post = StringPlayer.Transformer.trim(post);
		// This check comes after the defaults, so a null or empty set returns "" whatever the
		// other arguments are.
		if(isBlank(set)){
			return "";
		}
		Iterator<?> iterator = set.iterator();
		rv.append(pre);// 第一个元素
		rv.append(iterator.next());
		rv.append(post);
		// The delimiter goes before each later element only, so {a,b} with "," "[" "]" gives
		// "[a],[b]" in iteration order.
		while(iterator.hasNext()){
			rv.append(delima);
			rv.append(pre);
			rv.append(iterator.next());
			rv.append(post);
		}
		return rv.toString();
	}

	// Set from Object
	public static Set<String> split(String s){
		return split(s, null, null, null);
	}
	public static Set<String> split(String s, String delima){
		return split(s, delima, null, null);
	}
	public static Set<String> split(String s, String delima, String pre, String pose){
		s = StringPlayer.Transformer.trim(s);
		// A string that trims to nothing gives a new empty set before any delimiter or wrapper
		// handling.
		if(s.length()==0){
			return new HashSet<String>();
		}
		delima = StringPlayer.Blank.transNull(delima, ";");
		pre = StringPlayer.Transformer.trim(pre);
		pose = StringPlayer.Transformer.trim(pose);

		// pre and pose are applied once to the whole string, not to each piece, whereas join wraps
		// every element.
		s = StringPlayer.NestingString.UnShell(s, pre, pose);
		s = StringPlayer.Transformer.trim(s);
		// Zero-length pieces are dropped, so "a;;b;" yields a and b, and turning the list into a
		// set then merges duplicates.
		List<String> li = StringPlayer.ListString.toListIgnoreZeroLengthString(s, delima);
		return ListPlayer.ListToSet(li);
	}


	@SuppressWarnings("unchecked")
	public static <T> Set<T>[] split(Set<T> set, int length_per_chunk) {
		// The set is chunked only when its size exceeds a positive chunk length. Otherwise the
		// result is a one-element array holding the original set itself, not a copy.
		if(length_per_chunk > 0 && set.size() > length_per_chunk) {
			// This is ceiling division: 10 elements with length 3 give 3, and since 9 < 10 the
			// count becomes 4 chunks of 3, 3, 3 and 1.
			int rvCount = set.size() / length_per_chunk;
			if(rvCount * length_per_chunk < set.size()) {
				rvCount = rvCount + 1;
			}
			Set<T>[] rv = new Set[rvCount];
			Iterator<T> it = set.iterator();
			int rvInx = 0;
			while(it.hasNext()) {
				if(rv[rvInx] == null) {
					rv[rvInx] = new HashSet<T>();
				}
				// A full chunk only moves the index and loops again without consuming an element,
				// so the next pass creates the following chunk and adds to it.
				if(rv[rvInx].size() >= length_per_chunk) {
					rvInx++;
					continue;
				}
				rv[rvInx].add(it.next());
			}
			return rv;
		} else {
			return new Set[]{set};
		}
	}

	//--------------------------------------------------------------------------------------------------------------------------
	// I/O
	//--------------------------------------------------------------------------------------------------------------------------
	// Export
	public static void ExportToFile(Set<?> set, String url) throws IOException{
		ExportToFile(set, url, null, null, null);
	}
	public static void ExportToFile(Set<?> set, String url, String delima) throws IOException{
		ExportToFile(set, url, delima, null, null);
	}
	public static void ExportToFile(Set<?> set, String url, String delima, String pre, String post) throws IOException{
		ExportToFile(set, url, delima, pre, post, null, null);
	}
	public static void ExportToFile(Set<?> set, String url, String delima, String pre, String post,
			String head, String foot) throws IOException{
		// Only the iterator is handed over, so elements are written in the set's iteration order.
		ObjectPlayer.IO.ExportToFile(set.iterator(), url, delima, pre, post, head, foot);
	}

	// Import
	public static Set<String> ImportFromFile(String url) throws IOException{
		return ImportFromFile(url, null,null,null);
	}
	public static Set<String> ImportFromFile(String url, String delima) throws IOException{
		return ImportFromFile(url, delima,null,null);
	}
	public static Set<String> ImportFromFile(String url, String delima, String pre, String post) throws IOException{
		// ListPlayer does the parsing, and copying the result into a HashSet merges duplicates and
		// drops the file order.
		List<String> rValLi = ListPlayer.ImportFromFile(url, delima, pre, post);
		Set<String> rVal = new HashSet<String>();
		rVal.addAll(rValLi);
		return rVal;
	}

	public static Set<String> ImportFromFileByLine(String url) throws IOException{
		return ImportFromFileByLine(url, null,null);
	}
	public static Set<String> ImportFromFileByLine(String url, int ignoreHeadLine, int ignoreFootLine) throws IOException{
		return ImportFromFileByLine(url, null,null,ignoreHeadLine,ignoreFootLine);
	}
	public static Set<String> ImportFromFileByLine(String url, String pre) throws IOException{
		return ImportFromFileByLine(url, pre,null);
	}
	public static Set<String> ImportFromFileByLine(String url, String pre, int ignoreHeadLine, int ignoreFootLine) throws IOException{
		return ImportFromFileByLine(url, pre,null,ignoreHeadLine,ignoreFootLine);
	}
	public static Set<String> ImportFromFileByLine(String url, String pre, String post) throws IOException{
		// Zero head and foot lines means nothing is skipped by default.
		return ImportFromFileByLine(url, pre, post,0,0);
	}
	public static Set<String> ImportFromFileByLine(String url, String pre, String post, int ignoreHeadLine, int ignoreFootLine) throws IOException{
		// ListPlayer reads the lines and does any skipping, and duplicate lines collapse into one
		// entry of the set.
		List<String> rValLi = ListPlayer.ImportFromFileByLine(url, pre, post,ignoreHeadLine,ignoreFootLine);
		Set<String> rVal = new HashSet<String>();
		rVal.addAll(rValLi);
		return rVal;
	}
}
