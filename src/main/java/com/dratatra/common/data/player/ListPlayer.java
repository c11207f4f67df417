package com.dratatra.common.data.player;

import com.dratatra.common.data.container.AbstractMapList;
import com.dratatra.common.data.container.MapList;
import com.dratatra.common.data.container.TripletArrayList;
import com.dratatra.common.data.container.TripletList;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import elreren.data.container.list.TwinList;
import elreren.lang.ObjectPlayer;
import elreren.lang.StringPlayer;
import elreren.lang.exception.RuntimeExceptionx;

import org.dravilio.type.ability.Transformer;
import org.dravilio.type.container.twin.TwinArrayList;

/**
 * List 工具类
 */
public class ListPlayer{
	
	private static final long serialVersionUID = -3326255061362779397L;

	/**
	 * A null list counts as blank, the same as an empty one.
	 */
	public static boolean isBlank(List<?> li){
		if( li != null && li.size() != 0 ){
			return false;
		}else{
			return true;
		}
	}

	public static boolean isNotBlank(List<?> li){
		return !isBlank(li);
	}

	public static boolean isBlank(TwinList<?,?> li){
		if( li != null && li.size() != 0 ){
			return false;
		}else{
			return true;
		}
	}

	public static boolean isNotBlank(TwinList<?,?> li){
		return !isBlank(li);
	}

	public static boolean isBlank(TripletList<?,?,?> li){
		if( li != null && li.size() != 0 ){
			return false;
		}else{
			return true;
		}
	}

	public static boolean isNotBlank(TripletList<?,?,?> li){
		return !isBlank(li);
	}

	public static int inList(Object s,String list){
		return inList(s,list,false);
	}

	public static int inListIgnoreCase(Object s,String list){
		return inList(s,list,true);
	}

	public static int inList(Object s,String list,boolean ignoreCase){
		return inList(s,list,null,ignoreCase);
	}

	public static int inListIgnoreCase(Object s,String list,String delima){
		return inList(s,list,delima,true);
	}

	/**
	 * The list string is split on delima before searching, and the result indexes the split
	 * pieces.
	 */
	public static int inList(Object s,String list,String delima,boolean ignoreCase){
		return inList(ignoreCase,s,StringPlayer.ListString.toArrayIgnoreZeroLengthString(list,delima));
	}

	public static int inListIgnoreCase(Object s,Object... list){
		return inList(true,s,list);
	}

	/**
	 * Elements are compared by their toString forms, so the Integer 1 matches the String "1".
	 * Returns the first matching index, or -1 when s or list is null or nothing matches.
	 */
	public static int inList(boolean ignoreCase,Object s,Object... list){
		if( (s == null) || (list == null) )
			return -1;

		for( int i = 0;i < list.length;i++ ){
			if( list[i] == null )
				continue;
			if( (ignoreCase == false && s.toString().equals(list[i].toString()))
					|| (ignoreCase == true && s.toString().equalsIgnoreCase(list[i].toString())) )
				return i;
		}
		return -1;
	}

	public static int inListIgnoreCase(Object s,String... list){
		return inList(true,s,list);
	}

	public static int inList(boolean ignoreCase,Object s,String... list){
		if( (s == null) || (list == null) )
			return -1;

		for( int i = 0;i < list.length;i++ ){
			if( (ignoreCase == false && s.toString().equals(list[i]))
					|| (ignoreCase == true && s.toString().equalsIgnoreCase(list[i])) )
				return i;
		}
		return -1;
	}

	/**
	 * 判断是否为空，空时返回指定数值
	 * 
	 * @param List
	 *            的类型参数
	 * @return List
	 */
	public static List transNull(List li){
		return transNull(li,newListLike(li));
	}

	/**
	 * 判断是否为空，空时返回指定数值
	 * 
	 * @param List
	 *            的类型参数
	 * @param List
	 * @return List
	 */
	public static List transNull(List li,List value_if_null){
		if( li == null )
			li = value_if_null;
		return li;
	}

	public static TwinList transNull(TwinList li){
		return transNull(li,newListLike(li));
	}

	public static TwinList transNull(TwinList li,TwinList value_if_null){
		if( li == null )
			li = value_if_null;
		return li;
	}

	public static TripletList transNull(TripletList li){
		return transNull(li,newListLike(li));
	}

	public static TripletList transNull(TripletList li,TripletList value_if_null){
		if( li == null )
			li = value_if_null;
		return li;
	}

	public static List transBlank(List li){
		return transBlank(li,newListLike(li));
	}

	public static List transBlank(List li,List value_if_blank){
		if( isBlank(li) )
			li = value_if_blank;
		return li;
	}

	public static TwinList transBlank(TwinList li){
		return transBlank(li,newListLike(li));
	}

	public static TwinList transBlank(TwinList li,TwinList value_if_blank){
		if( isBlank(li) )
			li = value_if_blank;
		return li;
	}

	public static TripletList transBlank(TripletList li){
		return transBlank(li,newListLike(li));
	}

	public static TripletList transBlank(TripletList li,TripletList value_if_blank){
		if( isBlank(li) )
			li = value_if_blank;
		return li;
	}

	/**
	 * 将List中的null元素替换为空字符串
	 * 
	 * @param List
	 */
	public static void transElementNull(List li){
		transElementNull(li,"");
	}

	/**
	 * 将List中的null元素替换为指定值
	 * 
	 * @param List
	 * @param Object
	 *            value_if_null
	 */
	public static void transElementNull(List li,Object value_if_null){
		// Changes the list in place; a null list is left alone.
		if( li == null )
			return;
		for( int i = 0;i < li.size();i++ ){
			if( li.get(i) == null )
				li.set(i,value_if_null);
		}
	}

	/**
	 * Both arguments are changed. Every element that the other list also holds is removed from
	 * each, and the result is the difference of the remaining sizes. Example: [a,b,c] and [b,d]
	 * are left as [a,c] and [d], and 1 is returned. Null sorts before non-null.
	 */
	public static int compare(List li1,List li2){
		if( li1 == null && li2 == null )
			return 0;
		if( li1 == null )
			return -1;
		if( li2 == null )
			return 1;

		// Copies are taken first, so the second pass still tests against li1 as it was before the
		// removals.
		List tmp1 = newListLike(li1);
		List tmp2 = newListLike(li2);
		tmp1.addAll(li1);
		tmp2.addAll(li2);
		for( int i = 0;i < tmp1.size();i++ ){
			if( tmp2.contains(tmp1.get(i)) == true ){
				li1.remove(tmp1.get(i));
			}
		}
		for( int i = 0;i < tmp2.size();i++ ){
			if( tmp1.contains(tmp2.get(i)) == true ){
				li2.remove(tmp2.get(i));
			}
		}
		return li1.size() - li2.size();
	}

	/**
	 * 设置List的长度 将一个List的大小贴补或截取为指定尺寸
	 * 
	 * @param List
	 *            的类型参数
	 * @param int
	 *            size 目标长度
	 * @param Object
	 *            element_while_short 补足的数据
	 */
	public static <E> List<E> setSize(List<E> li,int size,Object element_while_short){
		if( li == null )
			throw(new IllegalArgumentException("非法的输入参数：List 不能为空"));
		// Works in place and returns the same list, padding with element_while_short or dropping
		// elements from the end.
		if( li.size() == size )
			return li;
		if( li.size() < size ){
			return fill(li,size - li.size(),element_while_short);
		}else{
			for( int i = li.size() - 1;i >= size;i-- ){
				li.remove(i);
			}
			return li;
		}
	}

	/**
	 * 对一个List填充若干个指定内容的元素
	 * 
	 * @param List
	 *            的类型参数
	 * @param int
	 *            num 填充个数
	 * @param element
	 *            填充元素的内容
	 * @return List
	 */
	public static <E> List<E> fill(List<E> li,int num,Object element){
		if( li == null )
			throw(new IllegalArgumentException("非法的输入参数：List 不能为空"));
		// The same element reference is added num times; a num of zero or less adds nothing.
		for( int i = 0;i < num;i++ ){
			li.add((E) element);
		}
		return li;
	}

	/**
	 * 复制一个List对象至一个新的List当中，Cloneable的List调用clone，其它的全部内容拷贝
	 * 
	 * @param List
	 *            的类型参数
	 * @param List
	 *            sourceList
	 * @return List
	 */
	public static <E> List<E> cloneList(List<E> li){
		// Cloneable lists are copied through their own clone method, and a failure is rethrown
		// wrapped around its cause when one exists. Other lists get an element copy in a list of
		// the kind newListLike picks.
		if( li instanceof Cloneable ){
			try{
				return (List<E>) li.getClass().getMethod("clone").invoke(li);
			}catch( Exception e ){
				if( e.getCause() == null ){
					throw(new RuntimeExceptionx(e,e.getMessage()));
				}else{
					throw(new RuntimeExceptionx(e.getCause(),e.getMessage()));
				}
			}
		}else{
			// 不支持clone的，全部内容拷贝
			return head(li,li.size());
		}
	}

	/**
	 * 快速把List复制到一个ArrayList
	 * 
	 * @param <E>
	 * @param li
	 * @return
	 */
	public static <E> List<E> cloneArrayList(List<E> li){
		return cloneArrayList(li,0,li.size());
	}

	/**
	 * 快速把List部分复制到一个ArrayList
	 * 
	 * @param <E>
	 * @param li
	 * @param fromIndex
	 * @param toIndex
	 * @return
	 */
	public static <E> List<E> cloneArrayList(List<E> li,int fromIndex,int toIndex){
		// fromIndex may equal the size, so the empty range of an empty list gives an empty copy.
		if( fromIndex < 0 || fromIndex > li.size() ){
			String msg = StringPlayer.Transformer.join("范围: 0-",li.size(),", 请求:",fromIndex);
			throw(new ArrayIndexOutOfBoundsException(msg));
		}
		if( toIndex < fromIndex || toIndex > li.size() ){
			String msg = StringPlayer.Transformer.join("范围: ",fromIndex,"-",li.size(),", 请求:",toIndex);
			throw(new ArrayIndexOutOfBoundsException(msg));
		}
		List<E> rv = new ArrayList<E>(toIndex - fromIndex);
		for( int i = fromIndex;i < toIndex;i++ ){
			rv.add(li.get(i));
		}
		return rv;
	}

	/**
	 * 从一个List拷贝内容到一个新的LinkedList当中
	 * 
	 * @param List
	 *            的类型参数
	 * @param List
	 *            source
	 * @return List
	 */
	public static <E> List<E> cloneLinkedList(List<E> li){
		List<E> rv = new LinkedList<E>();
		for( int i = 0;i < li.size();i++ ){
			rv.add(li.get(i));
		}
		return rv;
	}

	/**
	 * Starts from the list's own hashCode and folds in each element with the factor 31. Null gives
	 * 0, and an empty list gives its plain hashCode.
	 */
	public static int getHashCode(List li){
		final int PRIME = 31;
		if( li == null ){
			return 0;
		}else{
			if( isBlank(li) )
				return li.hashCode();
			int result = li.hashCode();
			Iterator iterator = li.iterator();
			while( iterator.hasNext() ){
				Object o = iterator.next();
				result = PRIME * result + ObjectPlayer.HashCode.getHashCode(o);
			}
			return result;
		}
	}

	/**
	 * 取List的头部若干元素
	 * 
	 * @param List
	 *            的类型参数
	 * @param List
	 * @param int
	 *            length 需要的长度
	 * @return List
	 */
	public static <E> List<E> head(List<E> li,int length){
		// A length beyond the size is cut to the size; zero or a negative length gives an empty
		// list.
		if( length > li.size() )
			length = li.size();
		List<E> rv = newListLike(li);
		for( int i = 0;i < length;i++ ){
			rv.add(li.get(i));
		}
		return rv;
	}

	/**
	 * 取List的尾部若干元素
	 * 
	 * @param List
	 *            的类型参数
	 * @param List
	 * @param int
	 *            length 需要的长度
	 * @return List
	 */
	public static <E> List<E> tail(List<E> li,int length){
		// Takes the last length elements in order, so length 2 of [a,b,c] gives [b,c]. A length
		// beyond the size returns everything.
		if( length > li.size() )
			length = li.size();
		List<E> rv = newListLike(li);
		for( int i = li.size() - length;i < li.size();i++ ){
			rv.add(li.get(i));
		}
		return rv;
	}

	/**
	 * 将List转换为Array
	 * 
	 * @param List
	 * @return Object[]
	 */
	public static Object[] ListToArray(List list){
		Object[] rv = new Object[list.size()];
		for( int i = 0;i < list.size();i++ )
			rv[i] = list.get(i);
		return rv;
	}

	/**
	 * 将List转换为Set
	 * 
	 * @param List
	 *            的类型参数
	 * @param List
	 *            list
	 * @return Set<T>
	 */
	public static <T> Set<T> ListToSet(List<T> list){
		// Duplicates collapse and order is lost; ListToLinkedSet keeps the order in which elements
		// first appear.
		Set<T> rv = new HashSet<T>(list.size() + 1);
		for( int i = 0;i < list.size();i++ )
			rv.add(list.get(i));
		return rv;
	}

	/**
	 * 将List转换为LinkedSet，保持元素顺序
	 * 
	 * @param <T>
	 * @param list
	 * @return
	 */
	public static <T> Set<T> ListToLinkedSet(List<T> list){
		return ListToLinkedSet(list,0,list.size());
	}

	public static <T> Set<T> ListToLinkedSet(List<T> list,int fromIndex,int toIndex){
		// Same bounds as cloneArrayList, so an empty list gives an empty set.
		if( fromIndex < 0 || fromIndex > list.size() ){
			String msg = StringPlayer.Transformer.join("范围: 0-",list.size(),", 请求:",fromIndex);
			throw(new ArrayIndexOutOfBoundsException(msg));
		}
		if( toIndex < fromIndex || toIndex > list.size() ){
			String msg = StringPlayer.Transformer.join("范围: ",fromIndex,"-",list.size(),", 请求:",toIndex);
			throw(new ArrayIndexOutOfBoundsException(msg));
		}
		Set<T> rv = new LinkedHashSet<T>(toIndex - fromIndex + 1);
		for( int i = fromIndex;i < toIndex;i++ )
			rv.add(list.get(i));
		return rv;
	}

	/**
	 * 将List转换为MapList，每n个元素为一行，列名为0,1,...,n-1
	 * 
	 * @param List
	 * @param int
	 *            n 每行的列数
	 * @return MapList
	 */
	public static <E> MapList ListToMapList(List<E> list,int n){
		// n of 3 builds the key string "0,1,2,", so columns are named by position.
		if( n <= 0 )
			return new AbstractMapList<>();
		String keys = "";
		for( int i = 0;i < n;i++ )
			keys += i + ",";
		return ListToMapList(list,keys);
	}

	/**
	 * 将List转换为MapList，需提供指定的列名Key表位
	 * 
	 * @param List
	 * @param String
	 *            keys 指定的列名Key表位 (格式filedName1,filedName2,...)
	 * @return MapList
	 */
	@SuppressWarnings("unchecked")
	public static <E> MapList<String,E> ListToMapList(List<E> list,String keys){
		// Element i goes under key i % n, and a map is emitted once it holds n entries; a short
		// last row is kept. Example: [a,b,c,d,e] with "x,y" gives {x=a,y=b}, {x=c,y=d}, {x=e}.
		// Repeated key names keep a map below n entries, so all elements merge into one map. keys
		// must name at least one column, since n is used as a divisor.
		MapList<String,E> rVal = new AbstractMapList<>();
		if( list == null || list.size() == 0 )
			return rVal;
		List<String> key = StringPlayer.ListString.toListIgnoreZeroLengthString(keys,",");
		int n = key.size();
		HashMap<String,E> hm = new HashMap<String,E>();
		for( int i = 0;i < list.size();i++ ){
			hm.put(key.get(i % n),list.get(i));
			if( hm.size() == n ){
				rVal.add(hm);
				hm = new HashMap<String,E>();
			}
		}
		if( hm.size() > 0 ){
			rVal.add(hm);
		}
		return rVal;
	}

	@SuppressWarnings("unchecked")
	public static <K, V> MapList<K, V> semiMapListToMapList(
			List<Map<K, V>> list) throws Exception {
		return new AbstractMapList<K, V>(list);
	}

	public static List<String> ListToStringList(List<?> list,int n){
		return ListToStringList(list,n,false);
	}

	public static List<String> ListToStringList(List<?> list,int n,boolean withId){
		if( n <= 0 )
			return new ArrayList<String>();
		// Without ids, n is passed to the String overload encoded in the keys string as "(no
		// id)[n]".
		if( withId == false )
			return ListToStringList(list,"(no id)[" + n + "]");
		String keys = "";
		for( int i = 0;i < n;i++ )
			keys += i + ",";
		return ListToStringList(list,keys);
	}

	public static List<String> ListToStringList(List<?> list,String keys){
		List<String> rVal = new ArrayList<String>();
		if( list == null || list.size() == 0 )
			return rVal;
		List<String> key = StringPlayer.ListString.toListIgnoreZeroLengthString(keys,",");
		int n = key.size();
		boolean noid = false;
		// Decodes "(no id)[n]": the text after "(no id)[" up to the last character is n, so "(no
		// id)[3]" gives 3.
		if( keys.startsWith("(no id)") ){
			noid = true;
			n = Integer.parseInt(keys.substring("(no id)".length() + 1,keys.length() - 1));
		}
		String s = "";
		// A row joins its items with ";", each prefixed by "key:" unless ids are off. Example:
		// [a,b,c] with "x,y" gives "x:a;y:b" and "x:c".
		for( int i = 0;i < list.size();i++ ){
			if( s.length() > 0 )
				s += ";";
			if( noid == false )
				s += key.get(i % n) + ":";
			s += list.get(i);
			if( i % n == n - 1 ){
				rVal.add(s);
				s = "";
			}
		}
		if( s.length() > 0 )
			rVal.add(s);
		return rVal;
	}

	public static String ListToString(List<?> list){
		return ListToString(list,null,null,null);
	}

	public static String ListToString(List<?> list,String delima){
		return ListToString(list,delima,null,null);
	}

	public static String ListToString(List<?> list,String delima,String pre,String post){
		return ListToString(list,delima,pre,post,null);
	}

	/**
	 * 将一个List转换为字符串
	 * 
	 * @param List
	 * @param String
	 *            delima 分隔符(默认是;)
	 * @param String
	 *            pre (可选)自定义开始段落起始符
	 * @param String
	 *            post (可选)自定义结束段落分隔符
	 * @return String
	 */
	public static String ListToString(List<?> list,String delima,String pre,String post,Transformer transformer){
		String rVal = "";
		// A null delima becomes ";", but an empty one is kept and gives no separator. Blank pre
		// and post become "". Example: [1,2] with ",", "<" and ">" gives "<1>,<2>". The
		// transformer, when given, is applied to each element before wrapping.
		delima = StringPlayer.Blank.transNull(delima,";");
		pre = StringPlayer.Blank.transBlank(pre,"");
		post = StringPlayer.Blank.transBlank(post,"");
		if( list == null || list.size() == 0 )
			return "";
		Object item = list.get(0);
		if( transformer != null ){
			item = transformer.transform(item);
		}
		rVal = pre + item + post;
		for( int i = 1;i < list.size();i++ ){
			item = list.get(i);
			if( transformer != null ){
				item = transformer.transform(item);
			}
			rVal += delima + pre + item + post;
		}
		return rVal;
	}

	/**
	 * 将一个List转换为字符串
	 * 
	 * @param list
	 * @return
	 */
	public static String join(List<?> list){
		return ListToString(list);
	}

	/**
	 * 将一个List转换为字符串
	 * 
	 * @param list
	 * @param delima
	 * @return
	 */
	public static String join(List<?> list,String delima){
		return ListToString(list,delima);
	}

	/**
	 * 将一个List转换为字符串
	 * 
	 * @param list
	 * @param delima
	 * @param pre
	 * @param post
	 * @return
	 */
	public static String join(List<?> list,String delima,String pre,String post){
		return ListToString(list,delima,pre,post);
	}

	/**
	 * 将一个List转换为字符串
	 * 
	 * @param list
	 * @param delima
	 * @param pre
	 * @param post
	 * @param transformer
	 * @return
	 */
	public static String join(List<?> list,String delima,String pre,String post,Transformer transformer){
		return ListToString(list,delima,pre,post,transformer);
	}

	/**
	 * 导出一个List至文本文件
	 * 
	 * @param List
	 * @param String
	 *            url
	 * @throws IOException
	 */
	public static void ExportToFile(List<?> list,String url) throws IOException{
		ExportToFile(list,url,null,null,null);
	}

	/**
	 * 导出一个List至文本文件
	 * 
	 * @param List
	 * @param String
	 *            url
	 * @param String
	 *            delima
	 * @throws IOException
	 */
	public static void ExportToFile(List<?> list,String url,String delima) throws IOException{
		ExportToFile(list,url,delima,null,null);
	}

	public static void ExportToFile(List<?> list,String url,String delima,String pre,String post) throws IOException{
		ExportToFile(list,url,delima,pre,post,null,null);
	}

	public static void ExportToFile(List<?> list,String url,String delima,String pre,String post,String head,String foot)
			throws IOException{
		ObjectPlayer.IO.ExportToFile(list.iterator(),url,delima,pre,post,head,foot);
	}

	public static List<String> ImportFromFile(String url) throws IOException{
		return ImportFromFile(url,null,null,null);
	}

	public static List<String> ImportFromFile(String url,String delima) throws IOException{
		return ImportFromFile(url,delima,null,null);
	}

	/**
	 * 从文本文件读入一个List
	 * 
	 * @param String
	 *            url
	 * @param String
	 *            delima 分隔符(默认是换行)
	 * @param String
	 *            pre (可选)段落起始符
	 * @param String
	 *            post (可选)段落结束符
	 * @return List<String>
	 * @throws IOException
	 */
	public static List<String> ImportFromFile(String url,String delima,String pre,String post) throws IOException{
		String s = "";
		// The whole file is read into one string. Then pre is cut from the start and post from the
		// end by length only, without checking that they are there, and the rest is split on post
		// + delima + pre. Example: "[a],[b]" with delima ",", pre "[" and post "]" gives a and b.
		// A blank delima means the line separator, as ObjectPlayer.IO.ExportToFile writes it.
		delima = StringPlayer.Blank.transBlank(delima,elreren.lang.Const.Separator.Line);
		pre = StringPlayer.Blank.transBlank(pre,"");
		post = StringPlayer.Blank.transBlank(post,"");
		FileInputStream ins = new FileInputStream(url);
		byte[] buf = new byte[1024];
		int len = buf.length;
		// The bytes are gathered first and decoded once, so a character split across two reads
		// stays whole.
		java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
		while( (len = ins.read(buf)) > 0 ){
			bytes.write(buf, 0, len);
		}
		ins.close();
		s = bytes.toString();
		s = s.substring(pre.length(),s.length() - post.length());
		return StringPlayer.ListString.toListIgnoreZeroLengthString(s,post + delima + pre);
	}

	public static List<String> ImportFromFileByLine(String url) throws IOException{
		return ImportFromFileByLine(url,null,null);
	}

	public static List<String> ImportFromFileByLine(String url,int ignoreHeadLine,int ignoreFootLine)
			throws IOException{
		return ImportFromFileByLine(url,null,null,ignoreHeadLine,ignoreFootLine);
	}

	public static List<String> ImportFromFileByLine(String url,String pre) throws IOException{
		return ImportFromFileByLine(url,pre,null);
	}

	public static List<String> ImportFromFileByLine(String url,String pre,int ignoreHeadLine,int ignoreFootLine)
			throws IOException{
		return ImportFromFileByLine(url,pre,null,ignoreHeadLine,ignoreFootLine);
	}

	public static List<String> ImportFromFileByLine(String url,String pre,String post) throws IOException{
		return ImportFromFileByLine(url,pre,post,0,0);
	}

	/**
	 * 按行从文本文件读入一个List，没有pre和post时忽略空行
	 * 
	 * @param String
	 *            url
	 * @param String
	 *            pre (可选)行起始符，不匹配的行被忽略
	 * @param String
	 *            post (可选)行结束符，不匹配的行被忽略
	 * @param int
	 *            ignoreHeadLine 忽略开头的行数
	 * @param int
	 *            ignoreFootLine 忽略结尾的行数
	 * @return List<String>
	 * @throws IOException
	 */
	public static List<String> ImportFromFileByLine(String url,String pre,String post,int ignoreHeadLine,
			int ignoreFootLine) throws IOException{
		// Lines are trimmed. Without pre and post, blank lines are dropped. With either one, only
		// lines that start with pre and end with post are kept, with both stripped. ignoreHeadLine
		// counts kept lines only, and ignoreFootLine drops from the end of what was kept, stopping
		// once the list is empty.
		List<String> rVal = new ArrayList<String>();
		pre = StringPlayer.Blank.transBlank(pre,"");
		post = StringPlayer.Blank.transBlank(post,"");
		FileReader fr = new FileReader(url);
		BufferedReader br = new BufferedReader(fr);
		for( String sLine = br.readLine();sLine != null;sLine = br.readLine() ){
			sLine = sLine.trim();
			if( StringPlayer.Blank.isBlank(pre) && StringPlayer.Blank.isBlank(post) ){
				if( sLine.length() > 0 ){
					if( ignoreHeadLine > 0 )
						ignoreHeadLine--;
					else
						rVal.add(sLine);
				}
			}else if( sLine.startsWith(pre) && sLine.endsWith(post) ){
				sLine = sLine.substring(pre.length(),sLine.length() - post.length());
				if( ignoreHeadLine > 0 )
					ignoreHeadLine--;
				else
					rVal.add(sLine);
			}
		}
		br.close();
		fr.close();
		while( ignoreFootLine > 0 ){
			ignoreFootLine--;
			if( rVal.size() > 0 )
				rVal.remove(rVal.size() - 1);
		}
		return rVal;
	}

	/**
	 * Returns an empty list of a kind like li: ArrayList for null, ArrayList and the JDK sublist
	 * classes, LinkedList for LinkedList, otherwise a cleared clone. A type that fits none of
	 * these, or whose clone fails, prints a stack trace and gets an ArrayList.
	 */
	static <E> List<E> newListLike(List<E> li){
		if( li == null || li instanceof ArrayList ){
			return new ArrayList<E>();
		}
		if( li.getClass().getName().matches("java\\.util\\.(AbstractList\\$)?RandomAccessSubList") ){
			return new ArrayList<E>();
		}
		if( li.getClass().getName().matches("java\\.util\\.(ArrayList\\$|AbstractList\\$)?SubList") ){
			return new ArrayList<E>();
		}
		if( li instanceof LinkedList ){
			return new LinkedList<E>();
		}
		if( li instanceof Cloneable ){
			try{
				List<E> rv = (List<E>) li.getClass().getMethod("clone").invoke(li);
				rv.clear();
				return rv;
			}catch( Exception e ){
			}
		}
		new RuntimeException("本函数尚不支持类型" + li.getClass().getName()).printStackTrace();
		return new ArrayList<E>();
	}

	/**
	 * Only TwinArrayList (or null) is recognised; any other kind prints a stack trace and gets a
	 * TwinArrayList.
	 */
	static <E1, E2> TwinList<E1, E2> newListLike(TwinList<E1, E2> li){
		if( li == null || li instanceof TwinArrayList ){
			return new TwinArrayList<E1, E2>();
		}
		new RuntimeException("本函数尚不支持类型" + li.getClass().getName()).printStackTrace();
		return new TwinArrayList<E1, E2>();
	}

	static <E1, E2, E3> TripletList<E1, E2, E3> newListLike(TripletList<E1, E2, E3> li){
		if( li == null || li instanceof TripletArrayList ){
			return new TripletArrayList<E1, E2, E3>();
		}
		new RuntimeException("本函数尚不支持类型" + li.getClass().getName()).printStackTrace();
		return new TripletArrayList<E1, E2, E3>();
	}
}
