/*
 * Converts arrays into sets, lists, maps or other arrays, writes primitive and object arrays as
 * delimited strings, and flattens a mix of arrays and single objects into one Object array. Each
 * method is static and stands alone. In toSet and toMap, the pre_while_multi flag walks the array
 * from its last index down, which changes which duplicate wins and the order of ordered results. A
 * null source array gives null from the conversion methods but just the prefix and suffix from
 * toString.
 */
package inner.elreren.lang.ArrayPlayer;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Transformer {

	
	/**
	 * Duplicates collapse because LinkedHashSet ignores a repeated add, and the set keeps the
	 * order of first insertion. Example: {a,b,c,b} gives [a,b,c] forward, but reading backwards
	 * gives b,c,a, so each distinct element is placed by its last occurrence in reverse.
	 */
	public static final <T> Set<T> toSet(T[] array,boolean pre_while_multi){
		if(array==null) return null;
		Set<T> rv=new LinkedHashSet<T>(array.length);
		if(pre_while_multi) {
			for(int i=array.length-1;i>=0;i--) {
				rv.add(array[i]);
			}
		}else {
			for(int i=0;i<array.length;i++) {
				rv.add(array[i]);
			}
		}
		return rv;
	}

	public static final <T> List<T> toList(T[] array){
		if(array==null) return null;
		// Arrays.asList wraps the array without copying it, so setting an element through the list
		// changes the array, and add or remove throw UnsupportedOperationException.
		return Arrays.asList(array);
	}

	/**
	 * With pre_while_multi the loop runs backwards, so a repeated key keeps the value of its first
	 * occurrence. For keys {k,k} and values {1,2} that gives k=1, while the forward loop gives
	 * k=2. In an ordered map the keys then iterate in reverse array order. A null values array
	 * maps every key to null.
	 */
	public static final <K,V>Map<K,V> toMap(K[] keys,V[] values,boolean isOrdered,boolean pre_while_multi){
		if(keys==null) return null;
		int len=keys.length;
		if(values!=null) {
			// Using the shorter length keeps both indexes in range, so keys {a,b,c} with values
			// {1,2} yield only a=1 and b=2, and c is dropped.
			len=len<values.length?len:values.length;
		}
		Map<K, V> rv=isOrdered?new LinkedHashMap<>(len):new HashMap<>(len);
		if(pre_while_multi) {
			for(int i=len-1;i>=0;i--) {
				K key=keys[i];
				V value=values==null?null:values[i];
				rv.put(key, value);
			}
		}else {
			for(int i=0;i<len;i++) {
				K key=keys[i];
				V value=values==null?null:values[i];
				rv.put(key, value);
			}
		}
		return rv;
	}

	/**
	 * Every key gets the same value, so direction only changes the iteration order of an ordered
	 * map.
	 */
	public static final <K,V>Map<K,V> toMap(K[] keys,V value,boolean isOrdered,boolean pre_while_multi){
		if(keys==null) return null;
		int len=keys.length;
		Map<K, V> rv=isOrdered?new LinkedHashMap<>(len):new HashMap<>(len);
		if(pre_while_multi) {
			for(int i=len-1;i>=0;i--) {
				rv.put(keys[i], value);
			}
		}else {
			for(int i=0;i<len;i++) {
				rv.put(keys[i], value);
			}
		}
		return rv;
	}
	
	/**
	 * When toarray is too short, a new array of toarray's runtime type and srcarray's length is
	 * returned and toarray is left untouched. Otherwise the elements are copied into toarray
	 * itself. A null toarray throws NullPointerException at the length check.
	 */
	@SuppressWarnings("unchecked")
	public static final <E,T> T[] toArray(E[] srcarray,T[] toarray){
		if(srcarray==null) return null;
		if(toarray.length<srcarray.length) {
			return Arrays.copyOf(srcarray, srcarray.length, (Class<? extends T[]>) toarray.getClass());
		}
		System.arraycopy(srcarray, 0, toarray, 0, srcarray.length);
		// When toarray is longer, the slot after the copied elements is set to null and later
		// slots keep their old values. For example, copying 2 elements into length 4 nulls index 2
		// but not index 3.
		if(toarray.length>srcarray.length) {
			toarray[srcarray.length]=null;
		}
		return toarray;
	}
	
	

	public static final String toString(boolean[] array) {
		return toString(array,"[",",","]");
	}
	/**
	 * Appending the first element before the loop puts delima only between elements, so
	 * {true,false} with the defaults gives "[true,false]", and null or empty gives "[]".
	 */
	public static final String toString(boolean[] array,String pre,String delima,String post){
		StringBuilder sb=new StringBuilder();
		sb.append(pre);
		if(array!=null&&array.length>0){
			sb.append(array[0]);
			for(int i=1;i<array.length;i++){
				sb.append(delima).append(array[i]);
			}
		}
		sb.append(post);
		return sb.toString();
	}
	
	public static final String toString(char[] array) {
		return toString(array,"[",",","]");
	}
	/**
	 * chars go through append(char), so they print as characters: {'a','b'} gives "[a,b]".
	 */
	public static final String toString(char[] array,String pre,String delima,String post){
		StringBuilder sb=new StringBuilder();
		sb.append(pre);
		if(array!=null&&array.length>0){
			sb.append(array[0]);
			for(int i=1;i<array.length;i++){
				sb.append(delima).append(array[i]);
			}
		}
		sb.append(post);
		return sb.toString();
	}

	public static final String toString(byte[] array) {
		return toString(array,"[",",","]");
	}
	public static final String toString(byte[] array,String pre,String delima,String post){
		StringBuilder sb=new StringBuilder();
		sb.append(pre);
		if(array!=null&&array.length>0){
			sb.append(array[0]);
			for(int i=1;i<array.length;i++){
				sb.append(delima).append(array[i]);
			}
		}
		sb.append(post);
		return sb.toString();
	}
	
	public static final String toString(short[] array) {
		return toString(array,"[",",","]");
	}
	public static final String toString(short[] array,String pre,String delima,String post){
		StringBuilder sb=new StringBuilder();
		sb.append(pre);
		if(array!=null&&array.length>0){
			sb.append(array[0]);
			for(int i=1;i<array.length;i++){
				sb.append(delima).append(array[i]);
			}
		}
		sb.append(post);
		return sb.toString();
	}
	
	public static final String toString(int[] array) {
		return toString(array,"[",",","]");
	}
	public static final String toString(int[] array,String pre,String delima,String post){
		StringBuilder sb=new StringBuilder();
		sb.append(pre);
		if(array!=null&&array.length>0){
			sb.append(array[0]);
			for(int i=1;i<array.length;i++){
				sb.append(delima).append(array[i]);
			}
		}
		sb.append(post);
		return sb.toString();
	}
	
	public static final String toString(long[] array) {
		return toString(array,"[",",","]");
	}
	public static final String toString(long[] array,String pre,String delima,String post){
		StringBuilder sb=new StringBuilder();
		sb.append(pre);
		if(array!=null&&array.length>0){
			sb.append(array[0]);
			for(int i=1;i<array.length;i++){
				sb.append(delima).append(array[i]);
			}
		}
		sb.append(post);
		return sb.toString();
	}
	
	
	public static final String toString(float[] array) {
		return toString(array,"[",",","]");
	}
	public static final String toString(float[] array,String pre,String delima,String post){
		StringBuilder sb=new StringBuilder();
		sb.append(pre);
		if(array!=null&&array.length>0){
			sb.append(array[0]);
			for(int i=1;i<array.length;i++){
				sb.append(delima).append(array[i]);
			}
		}
		sb.append(post);
		return sb.toString();
	}
	
	public static final String toString(double[] array) {
		return toString(array,"[",",","]");
	}
	public static final String toString(double[] array,String pre,String delima,String post){
		StringBuilder sb=new StringBuilder();
		sb.append(pre);
		if(array!=null&&array.length>0){
			sb.append(array[0]);
			for(int i=1;i<array.length;i++){
				sb.append(delima).append(array[i]);
			}
		}
		sb.append(post);
		return sb.toString();
	}
	
	public static final <T> String toString(T[] array) {
		return toString(array,"[",",","]");
	}
	/**
	 * Elements go through append(Object), so null elements print as "null", and nested arrays
	 * print their identity text rather than their contents.
	 */
	public static final <T> String toString(T[] array,String pre,String delima,String post){
		StringBuilder sb=new StringBuilder();
		sb.append(pre);
		if(array!=null&&array.length>0){
			sb.append(array[0]);
			for(int i=1;i<array.length;i++){
				sb.append(delima).append(array[i]);
			}
		}
		sb.append(post);
		return sb.toString();
	}
	
	
	/**
	 * In the first pass, an argument with a non-negative length counts its elements and any other
	 * argument counts as one. For join(new int[]{1,2}, "x") the size is 3 and the result is
	 * {1,2,"x"}, with the ints boxed by Array.get.
	 */
	public static final Object[] join(Object...array_or_objects) {//类似(String)join-->String.join()
		if(array_or_objects==null||array_or_objects.length==0) return null;
		int size=0;
		int[] lens=new int[array_or_objects.length];
		for(int i=0;i<array_or_objects.length;i++) {
			lens[i]=Attribute.getLength(array_or_objects[i]);
			if(lens[i]<0) {
				++size;//单个元素
			}else {
				size+=lens[i];//数组
			}
		}
		// Only zero-length arrays can leave size at zero, as in join(new int[0]), and that returns
		// null rather than an empty array.
		if(size==0) return null;
		Object[] rv=new Object[size];
		int n=0;
		// The cached lengths spare a second measurement, and n is the next free slot, which ends
		// at size.
		for(int i=0;i<array_or_objects.length;i++) {
			if(lens[i]>=0) {
				for(int j=0;j<lens[i];j++) {
					rv[n++]=Array.get(array_or_objects[i],j);
				}
			}else {//单个元素
				rv[n++]=array_or_objects[i];
			}
		}
		return rv;
	}

}
