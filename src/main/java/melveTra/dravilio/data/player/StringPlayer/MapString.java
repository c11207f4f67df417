package melveTra.dravilio.data.player.StringPlayer;

import java.util.ArrayList;
import java.util.List;

import elreren.lang.Const;
import elreren.lang.StringPlayer;

/**
 * Reads and edits name-value strings such as "a=1;b=2". Any of several separators splits pairs,
 * and any of several equal signs splits name from value.
 */
public class MapString {
	
	/**
	 * Used when the caller's list is null, empty or holds only nulls. Space is among them, so "a =
	 * 1" splits into the groups "a", "=" and "1".
	 */
	private static final String[] DEFAULT_CHARS_SEPARATE={" ",",",";","&","|"};
	private static final String[] DEFAULT_CHARS_EQUAL={"=",":"};
	
	/**
	 * 获取名称-值对列表的值
	 * 
	 * @param str             原始字符串
	 * @param key             键名称
	 * @return 值对应的字符串
	 */
	public  final String get(String str, String key) {
		return get(str, key, Const.BlankArray.String,Const.BlankArray.String,false);
	}

	/**
	 * 获取名称-值对列表的值,忽略大小写
	 * 
	 * @param str             原始字符串
	 * @param key             键名称
	 * @return 值对应的字符串，若无此值，则返回null
	 */
	public  final String getIgnoreCase(String str, String key) {
		return get(str, key, Const.BlankArray.String,Const.BlankArray.String,true);
	}
	
	/**
	 * 获取名称-值对列表的值
	 *
	 * @param str             原始字符串
	 * @param key             键名称
	 * @param char_equal      分隔符
	 * @param char_separate   分隔符
	 * @return 值对应的字符串
	 */
	public final String get(String str, String key, String char_equal,String char_separate) {
		return get(str, key, new String[]{char_equal},new String[]{char_separate},false);
	}
	
	/**
	 * 获取名称-值对列表的值
	 *
	 * @param str             原始字符串
	 * @param key             键名称
	 * @param chars_equal     分隔符列表
	 * @param chars_separate  分隔符列表
	 * @return 值对应的字符串
	 */
	public final String get(String str, String key, String[] chars_equal,String[] chars_separate) {
		return get(str, key, chars_equal,chars_separate,false);
	}
	
	/**
	 * 获取名称-值对列表的值,忽略大小写
	 * 
	 * @param str             原始字符串
	 * @param key             键名称
	 * @param char_equal      分隔符
	 * @param char_separate   分隔符
	 * @return 值对应的字符串
	 */
	public final String getIgnoreCase(String str, String key, String char_equal,String char_separate) {
		return get(str, key, new String[]{char_equal},new String[]{char_separate},true);
	}
	
	/**
	 * 获取名称-值对列表的值,忽略大小写
	 *
	 * @param str             原始字符串
	 * @param key             键名称
	 * @param chars_equal     分隔符列表
	 * @param chars_separate  分隔符列表
	 * @return 值对应的字符串
	 */
	public final String getIgnoreCase(String str, String key, String[] chars_equal,String[] chars_separate) {
		return get(str, key, chars_equal,chars_separate,true);
	}
	
	/**
	 * 获取名称-值对列表的值
	 * 
	 * @param str             原始字符串
	 * @param key             键名称
	 * @param chars_equal     键值对分隔符列表
	 * @param chars_separate  名称-值对分隔符列表
	 * @param ignoreCase      是否忽略大小写
	 * @return 值对应的字符串，若无此值，则返回null
	 */
	private  final String get(String str, String key, String[] chars_equal,String[] chars_separate,boolean ignoreCase) {
		{
			// A null, empty or all-null list falls back to the defaults. Null entries are
			// otherwise skipped below.
			boolean chars_separate_valid=false;
			if(chars_separate!=null)
				for(int i=0;i<chars_separate.length;i++)
					if(chars_separate[i]==null)
						chars_separate[i]=null;
					else
						chars_separate_valid=true;
			if(!chars_separate_valid)
				chars_separate=DEFAULT_CHARS_SEPARATE;
		}
		{
			boolean chars_equal_valid=false;
			if(chars_equal!=null)
				for(int i=0;i<chars_equal.length;i++)
					if(chars_equal[i]==null)
						chars_equal[i]=null;
					else
						chars_equal_valid=true;
			if(!chars_equal_valid)
				chars_equal=DEFAULT_CHARS_EQUAL;
		}
		String oldstr=str;
		// Only the search is lowercased. The value is cut from oldstr, so its case is kept.
		if(ignoreCase){
			str=str.toLowerCase();
			key=key.toLowerCase();
		}
		int pos1=str.length();
		int pos2=str.length();
		String char_equal=null;
		for(int i=0;i<chars_separate.length;i++)
			if(chars_separate[i]!=null)
				for(int j=0;j<chars_equal.length;j++)
					if(chars_equal[j]!=null){
						String _char_separate=chars_separate[i];
						String _char_equal=chars_equal[j];
						// The leading separator lets a key at the very start match and keeps "ab="
						// from matching key "b". The index equals the key's position in str:
						// ";ab=1;b=2" gives 5, where "b=2" starts. The earliest match over all
						// pairs wins.
						int _pos=(_char_separate+str).indexOf(_char_separate+key+_char_equal);
						if(_pos>=0&&_pos<pos1){
							pos1=_pos;
							char_equal=_char_equal;
						}
					}
		// pos1 left at str.length() means no pair matched.
		if(pos1<0||pos1>=str.length())
			return null;
		// For "a=1;b=2" and key "b", pos1 is 4 and the value starts at 6. It ends at the nearest
		// separator that matched before the key (at the start every one does) or at the end.
		int beginPos=pos1+(key+char_equal).length();
		for(int i=0;i<chars_separate.length;i++)
			if(chars_separate[i]!=null&&(chars_separate[i]+str).startsWith(chars_separate[i],pos1)){
				int _pos=oldstr.indexOf(chars_separate[i],beginPos);
				if(_pos>=0&&_pos<pos2)
					pos2=_pos;
			}
		String rv=oldstr.substring(beginPos,pos2).trim();
		// A value that is blank after trimming is reported as null, like a missing key.
		if(rv==null||rv.length()==0)
			return null;
		return rv;
	}

	/**
	 * 获取String的所有KEY,已经对key值trim
	 *
	 * @param str             原始String
	 * @return 返回结果
	 */
	public final List<String> keys(String str){
		return keys(str,Const.BlankArray.String,Const.BlankArray.String);
	}
	
	/**
	 * 获取String的所有KEY,已经对key值trim
	 *
	 * @param str             原始String
	 * @param char_equal      键-值分隔符
	 * @return 返回结果
	 */
	public final List<String> keys(String str,String char_equal){
		return keys(str,new String[]{char_equal},Const.BlankArray.String);
	}
	
	/**
	 * 获取String的所有KEY,已经对key值trim
	 *
	 * @param str             原始String
	 * @param chars_equal     键-值分隔符列表
	 * @return 返回结果
	 */
	public final List<String> keys(String str,String[] chars_equal){
		return keys(str,chars_equal,Const.BlankArray.String);
	}
	
	/**
	 * 获取String的所有KEY
	 *
	 * @param str             原始String
	 * @param char_equal      键-值分隔符
	 * @param char_separate   组分隔符
	 * @return 返回结果
	 */
	public final List<String> keys(String str,String char_equal,String char_separate){
		return keys(str,new String[]{char_equal},new String[]{char_separate});
	}
	
	/**
	 * 获取String的所有KEY,已经对key值trim
	 *
	 * @param str             原始String
	 * @param chars_equal     键-值分隔符列表
	 * @param chars_separate  组分隔符列表
	 * @return 返回结果
	 */
	public final List<String> keys(String str,String[] chars_equal,String[] chars_separate){
		{
			// Same fallback to the defaults as in get.
			boolean chars_separate_valid=false;
			if(chars_separate!=null)
				for(int i=0;i<chars_separate.length;i++)
					if(chars_separate[i]==null)
						chars_separate[i]=null;
					else
						chars_separate_valid=true;
			if(!chars_separate_valid)
				chars_separate=DEFAULT_CHARS_SEPARATE;
		}
		{
			boolean chars_equal_valid=false;
			if(chars_equal!=null)
				for(int i=0;i<chars_equal.length;i++)
					if(chars_equal[i]==null)
						chars_equal[i]=null;
					else
						chars_equal_valid=true;
			if(!chars_equal_valid)
				chars_equal=DEFAULT_CHARS_EQUAL;
		}
		List<String> rv=new ArrayList<String>();
		int posBegin=0;
		// Each pass cuts a group at the earliest separator, trims it and skips it if empty. The
		// key is the text before the earliest equal sign, or the whole group if there is none, so
		// "a=1; b:2; c" gives [a, b, c].
		while(posBegin<str.length()){
			int posSeparate=str.length();
			String char_separate=null;
			for(int i=0;i<chars_separate.length;i++)
				if(chars_separate[i]!=null){
					String _char_separate=chars_separate[i];
					int _pos=str.indexOf(_char_separate,posBegin);
					if(_pos>=0&&_pos<posSeparate){
						posSeparate=_pos;
						char_separate=_char_separate;
					}
				}
			String s=str.substring(posBegin,posSeparate);
			if(char_separate!=null)
				posBegin=posSeparate+char_separate.length();
			else
				posBegin=str.length();
			s=StringPlayer.Transformer.trim(s);
			if(s.length()==0)
				continue;
			int posEqual=s.length();
			for(int i=0;i<chars_equal.length;i++)
				if(chars_equal[i]!=null){
					String _char_equal=chars_equal[i];
					int _pos=s.indexOf(_char_equal);
					if(_pos>=0&&_pos<posEqual){
						posEqual=_pos;
					}
				}
			String key=s.substring(0,posEqual);
			key=StringPlayer.Transformer.trim(key);
			// A group starting with an equal sign has an empty key and is left out.
			if(key.length()>0)
				rv.add(key);
		}
		return rv;
	}
	
	/**
	 * 移除名称-值对列表的某些值
	 *
	 * @param str             原始字符串
	 * @param key             名称
	 * @return 结果
	 */
	public final String remove(String str, String key){
		return remove(str,key,Const.BlankArray.String,Const.BlankArray.String,false);
	}
	
	/**
	 * 移除名称-值对列表的某些值,忽略大小写
	 *
	 * @param str             原始字符串
	 * @param key             名称
	 * @return 结果
	 */
	public final String removeIgnoreCase(String str, String key){
		return remove(str,key,Const.BlankArray.String,Const.BlankArray.String,true);
	}
	
	/**
	 * 移除名称-值对列表的某些值
	 *
	 * @param str             原始字符串
	 * @param key             名称
	 * @param char_equal      键-值分隔符号
	 * @param char_separate   组分隔符号
	 * @return 结果
	 */
	public final String remove(String str, String key,String char_equal,String char_separate){
		return remove(str,key,new String[]{char_equal},new String[]{char_separate},false);
	}
	
	/**
	 * 移除名称-值对列表的某些值
	 *
	 * @param str             原始字符串
	 * @param key             名称
	 * @param chars_equal      键-值分隔符号列表
	 * @param chars_separate   组分隔符号列表
	 * @return 结果
	 */
	public final String remove(String str, String key,String[] chars_equal,String[] chars_separate){
		return remove(str,key,chars_equal,chars_separate,false);
	}
	
	/**
	 * 移除名称-值对列表的某些值,忽略大小写
	 *
	 * @param str             原始字符串
	 * @param key             名称
	 * @param char_equal      键-值分隔符号
	 * @param char_separate   组分隔符号
	 * @return 结果
	 */
	public final String removeIgnoreCase(String str, String key,String char_equal,String char_separate){
		return remove(str,key,new String[]{char_equal},new String[]{char_separate},true);
	}
	
	/**
	 * 移除名称-值对列表的某些值,忽略大小写
	 *
	 * @param str             原始字符串
	 * @param key             名称
	 * @param chars_equal      键-值分隔符号列表
	 * @param chars_separate   组分隔符号列表
	 * @return 结果
	 */
	public final String removeIgnoreCase(String str, String key,String[] chars_equal,String[] chars_separate){
		return remove(str,key,chars_equal,chars_separate,true);
	}
	
	/**
	 * 移除名称-值对列表的某些值
	 *
	 * @param str             原始字符串
	 * @param key             名称
	 * @param chars_equal      键-值分隔符号列表
	 * @param chars_separate   组分隔符号列表
	 * @param ignoreCase      是否忽略大小写
	 * @return 结果
	 */
	private  final String remove(String str, String key,String[] chars_equal,String[] chars_separate,boolean ignoreCase){
		{
			// Same fallback as in get.
			boolean chars_separate_valid=false;
			if(chars_separate!=null)
				for(int i=0;i<chars_separate.length;i++)
					if(chars_separate[i]==null)
						chars_separate[i]=null;
					else
						chars_separate_valid=true;
			if(!chars_separate_valid)
				chars_separate=DEFAULT_CHARS_SEPARATE;
		}
		{
			boolean chars_equal_valid=false;
			if(chars_equal!=null)
				for(int i=0;i<chars_equal.length;i++)
					if(chars_equal[i]==null)
						chars_equal[i]=null;
					else
						chars_equal_valid=true;
			if(!chars_equal_valid)
				chars_equal=DEFAULT_CHARS_EQUAL;
		}
		String oldstr=str;
		if(ignoreCase){
			str=str.toLowerCase();
			key=key.toLowerCase();
		}
		int pos1=str.length();
		int pos2=str.length();
		for(int i=0;i<chars_separate.length;i++){
			if(chars_separate[i]!=null){
				String _char_separate=chars_separate[i];
				for(int j=0;j<chars_equal.length;j++)
					if(chars_equal[j]!=null){
						String _char_equal=chars_equal[j];
						int _pos=(_char_separate+str).indexOf(_char_separate+key+_char_equal);
						if(_pos>=0&&_pos<pos1){
							pos1=_pos;
						}
					}
				// Also matches a key with no value that is followed directly by a separator, as in
				// "a;b=2".
				int _pos=(_char_separate+str).indexOf(_char_separate+key+_char_separate);		
				if(_pos>=0&&_pos<pos1){
					pos1=_pos;
				}
			}
		}
		if(pos1<0||pos1>=str.length())
			return oldstr;
		// Cuts from the key up to, but not including, the nearest separator that matched before it
		// (at the start every one does). Removing "a" from "a=1;b=2" leaves ";b=2", and removing
		// "b" leaves "a=1;". Only the first match goes.
		for(int i=0;i<chars_separate.length;i++)
			if(chars_separate[i]!=null&&(chars_separate[i]+str).startsWith(chars_separate[i],pos1)){
				int _pos=oldstr.indexOf(chars_separate[i],pos1);
				if(_pos>=0&&_pos<pos2)
					pos2=_pos;
			}
		return oldstr.substring(0,pos1)+oldstr.substring(pos2);
	}
	
	/**
	 * 设置名称-值对列表的值，分隔符使用 ；和 =
	 *
	 * @param str             原始字符串
	 * @param key             名称
	 * @param value           值
	 * @return 结果
	 */
	public final String set(String str, String key, String value) {
		return set(str, key, "=", ";", value);
	}

	/**
	 * 设置名称-值对列表的值
	 * 
	 * @param str             原始字符串
	 * @param key             名称
	 * @param char_equal      名称-值分隔符号
	 * @param char_separate   组分隔符号
	 * @param value           值
	 * @return 结果
	 */
	public final String set(String str, String key, String char_equal,String char_separate, String value) {
		// set("a=1;b=2", "b", "3") gives "a=1;;b=3", and set("", "b", "3") gives ";b=3". get still
		// finds the key past the empty group.
		return remove(str, key, char_equal,char_separate) + char_separate + key+char_equal+value;
	}
	
	/**
	 * 设置名称-值对列表的值,忽略大小写，分隔符使用 ；和 =
	 *
	 * @param str             原始字符串
	 * @param key             名称
	 * @param value           值
	 * @return 结果
	 */
	public final String setIgnoreCase(String str, String key, String value) {
		return setIgnoreCase(str, key, "=", ";", value);
	}

	/**
	 * 设置名称-值对列表的值,忽略大小写
	 *  
	 * @param str             原始字符串
	 * @param key             名称
	 * @param char_equal      名称-值分隔符号
	 * @param char_separate   组分隔符号
	 * @param value           值
	 * @return 结果
	 */
	public final String setIgnoreCase(String str, String key, String char_equal,String char_separate, String value) {
		// The old key is matched ignoring case. The new one is written as given.
		return removeIgnoreCase(str, key, char_equal,char_separate) + char_separate + key+char_equal+value;
	}
	

	

	


}
