package melveTra.dravilio.data.player.StringPlayer;

import java.text.CollationKey;
import java.text.Collator;
import java.util.Arrays;
import java.util.Comparator;

import elreren.lang.StringPlayer;

public class Sorter {

	/**
	 * 根据区域设置排序
	 * 
	 * @param array 数组
	 * @return 排序后的数组
	 */
	public final String[] localeSensitiveSort(String[] array) {
		return localeSensitiveSort((Object[]) array);
	}
	
	/**
	 * 根据区域设置排序，并截取其中一段
	 * 
	 * @param array 数组
	 * @param begin 开始位置
	 * @param len   长度
	 * @return 排序后的数组
	 */
	public final String[] localeSensitiveSort(String[] array, int begin, int len) {
		return localeSensitiveSort((Object[]) array, begin, len);
	}
	
	/**
	 * 根据区域设置排序
	 * 
	 * @param array 数组
	 * @return 排序后的数组
	 */
	public final String[] localeSensitiveSort(Object[] array){
		return localeSensitiveSort(array,0,array.length);
	}

	/**
	 * 根据区域设置排序，并截取其中一段
	 * 
	 * @param array 数组
	 * @param begin 开始位置
	 * @param len   长度
	 * @return 排序后的数组
	 */
	public final String[] localeSensitiveSort(Object[] array,int begin,int len){
		if(array==null)
			return null;
		// begin and len pick array[begin..begin+len). For example, begin 2 and len 3 on five
		// elements sorts the last three. Any range past the array throws.
		if(begin<0||len<0||begin+len>array.length)
			throw new ArrayIndexOutOfBoundsException(StringPlayer.Transformer.join("length:",array.length,",begin:",begin,",len:",len));
		
		String[] rv=new String[len];
		// Collation follows the default locale, and elements are compared by their toString().
		Collator myCollator = Collator.getInstance();

		CollationKey[] tmp = new CollationKey[len];
		for (int i = 0; i < len; i++) {
			String _s = null;
			if(array[begin+i] != null)
				_s = array[begin+i].toString();
			tmp[i] = myCollator.getCollationKey(_s);
		}
		// A null element has no key; nulls come first.
		Arrays.sort(tmp, Comparator.nullsFirst(Comparator.naturalOrder()));
		for (int i = 0; i < len; i++) {
			rv[i]=tmp[i] == null ? null : tmp[i].getSourceString() ;
		}
		return rv;
	}
}
