/*
 * Validates and formats numeric and boolean-like text. The validators trim their input and then
 * check it character by character or against a regular expression. The integer and decimal checks
 * also bound the value to the int or double range, using BigInteger and BigDecimal. intString pads
 * integers to a width, toDigit and its wrappers render a byte as a fixed-width unsigned string
 * through the shared digits table, and ToBoolean maps yes/no words to Boolean, with CheckTrue and
 * CheckFalse built on it. The only state is static: the digits table and the word constants.
 */
package melveTra.dravilio.data.player.StringPlayer;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.regex.Pattern;

import elreren.lang.StringPlayer;

/**
 * 字符串数据类型辅助类
 *
 * <pre>
 * <b>能力作用说明</b>：
 * 类　　名：DataString
 * 类　说　明：字符串数据类型辅助类
 * </pre>
 *
 */
public class DataString {

	/**
	 * 判断字符串是否合法数字
	 *                                
	 *
	 */
	public final boolean isDigit(String s,int radix) {
		s=StringPlayer.Transformer.trim(s);
		if(s.length()==0)return false;
		if(radix<=0)return false;
		// At most one '.' is allowed and it may sit anywhere, so "1." and ".5" pass. One leading
		// sign is then stripped and the rest trimmed again, so "- 5" also passes.
		if(s.indexOf('.')!=s.lastIndexOf('.'))return false;
		if(s.charAt(0)=='+'||s.charAt(0)=='-')s=s.substring(1);
		char[] sa = s.trim().toCharArray();
		if(sa.length==0||(sa.length==1&&sa[0]=='.'))return false;
		if(radix<=10)
		{
			for (int i = 0; i < sa.length; i++) {
				// For a radix up to 10, the allowed digits are '0' to '0'+radix-1: radix 8 allows
				// 0-7, and radix 1 allows only 0.
				if(!((sa[i] >= '0' && sa[i] < '0'+radix) || sa[i] == '.')) return false;
			}
		}
		else if(radix<=36)
		{
			for (int i = 0; i < sa.length; i++) {
				// Above radix 10, letters from 'a' or 'A' up to the (radix-10)th letter are also
				// allowed: radix 16 gives 97+16-11 = 102, which is 'f'.
				if(!((sa[i] >= '0' && sa[i] <=  '9') || (sa[i] >= 'a' && sa[i] <=  97+radix-11) || (sa[i] >= 'A' && sa[i] <=  65+radix-11) || sa[i] == '.')) return false;
			}		
		}
		else
		{
			return false;
		}
	
		return true;
	}
	/**
	 * 判断字符串是否合法数字（10进制）
	 * 
	 */
	public final boolean isDigit(String s) {
		return isDigit(s,10);
	}
	
	/**
	 * 判断字符串是否合法整数
	 * 
	 */
	public final boolean isInteger(String s)
	{
	    s=StringPlayer.Transformer.trim(s);
	    if(s.length()==0)return false;
		// Only "0", or an optionally signed number without leading zeros, matches, so "007", "+0"
		// and "-0" are rejected. The BigInteger bound check then rejects "2147483648".
		Pattern p = Pattern.compile("^0|([+-]?[1-9]\\d*)$");  
		if(p.matcher(s).matches())
		{
		    BigInteger b=new BigInteger(s);
		    if(b.compareTo(new BigInteger(String.valueOf(Integer.MIN_VALUE)))>=0&&b.compareTo(new BigInteger(String.valueOf(Integer.MAX_VALUE)))<=0)return true;
		}
		return false;
	}
	
	/**
	 * 判断字符串是否合法小数
	 * 
	 */
	public final boolean isDouble(String s)
	{
	    s=StringPlayer.Transformer.trim(s);
	    if(s.length()==0)return false;
		// The integer part is "0", a signed number led by a nonzero digit, or a signed 0 only when
		// a '.' follows. The fraction may have no digits, so "1." and "-0.5" match, while ".5",
		// "-0" and "1e5" do not.
		Pattern p = Pattern.compile("^(0|([+-]?[1-9]\\d*)|([+-]?0(?=\\.)))(\\.[0-9]*)?$");  
		if(p.matcher(s).matches())
		{
		    BigDecimal b=new BigDecimal(s);
		    // The bounds are ±Double.MAX_VALUE as exact BigDecimals, so long digit strings beyond
		    // the double range are rejected rather than overflowing to infinity.
		    if(b.compareTo(new BigDecimal(-Double.MAX_VALUE))>=0&&b.compareTo(new BigDecimal(Double.MAX_VALUE))<=0)return true;
		}
		return false;
	}
	
	public final String intString(int n,int digit)
	{
		return intString(n, digit, '0');
	}
	/**
	 * 将int转为标准整型字符串
	 *                                
	 *
	 */
	public final String intString(int n,int digit,char preChar) {
		String s=String.valueOf(n);
		// The width counts the minus sign, and text already as wide as digit comes back
		// untruncated. Example: n=-5, digit=3 gives "-", one pad and "5", that is "-05"; n=5 gives
		// "005".
		if(s.length()>=digit)return s;
		if(n<0)s=String.valueOf(-n);
		StringBuilder rv=new StringBuilder();
		if(n<0)
		{
			rv.append('-');
		}else
		{
			rv.append(preChar);
		}
		// The sign or the first pad is already written, so the loop pads only up to digit-1
		// characters before the digits are appended.
		for(int i=s.length();i<digit-1;i++)
		{
			rv.append(preChar);
		}
		rv.append(s);
		return rv.toString();
	}
	

	/**
	 * 各数制数字对应的字符
	 *                                
	 *
	 */
	public final static String[] digits={
	"0","1","2","3","4","5","6","7","8","9","a","b","c","d","e","f","g","h","i","j","k","l","m","n","o","p","q","r","s","t","u","v","w","x","y","z"
	};
	
	public final String toBin(byte b)
	{
		return toDigit(b,2);
	}
	
	public final String toOct(byte b)
	{
		return toDigit(b,8);
	}
	
	public final String toDec(byte b)
	{
		return toDigit(b,10);
	}
	
	public final String toHex(byte b)
	{
		return toDigit(b,16);
	}
	
	/**<p>Description : 将字节按无符号值(0-255)及指定进制转换为定长字符串(位数同255在该进制下的位数)</p>
	 * @param b 字节
	 * @param radix 进制
	 * @return 转换结果
	 *
	 */
	public final String toDigit(byte b,int radix)
	{
		if(radix<2)
		{
			throw new IllegalArgumentException("进制参数错误："+radix);
		}
		if(radix>36)
		{
			throw new UnsupportedOperationException("只支持2-36进制");
		}
		// Negative bytes map to 0-255 by adding 256, and the digits are zero-padded to the width
		// of 255: byte -1 gives "ff" in radix 16, byte 5 gives "00000101" in radix 2.
		int n=b;
		if(n<0)n+=256;
		StringBuilder rv=new StringBuilder();
		// The loop runs once per digit of 255, 8 times in radix 2 and twice in radix 16, and
		// inserts the least significant digit first.
		for(int max=255;max>0;max/=radix,n/=radix)rv.insert(0,digits[n%radix]);
		return rv.toString();
	}
	
	/**
	 * <p>Description : 检查是否与“是”对应</p>
	 * @param value 检查值
	 * @return 是否与“是”对应。Y,y,T,t,Yes,yes,True,true与“是”对应，空值不与任何对应
	 */
	public final boolean CheckTrue(String value)
	{
		// Blank or unrecognised text gives false.
		return ToBoolean(value,false);
	}
	
	/**
	 * <p>Description : 检查是否与“否”对应</p>
	 * @param value 检查值
	 * @return 是否与“否”对应。N,n,F,f,No,no,Not,not,False,false与“否”对应，空值不与任何对应
	 */
	public final boolean CheckFalse(String value)
	{
		// Blank and unknown values give true from ToBoolean, so negated they give false.
		return !ToBoolean(value,true);
	}
	
	/**
	 * ToBoolean compares these words case-insensitively, so "YES" and "True" also match.
	 */
	private static String Y="y";
	private static String YES="yes";
	private static String T="t";
	private static String TRUE="true";
	private static String N="n";
	private static String NO="no";
	private static String NOT="not";
	private static String F="f";
	private static String FALSE="false";
	/**
	 * <p>Description : 转换为Boolean型值</p>
	 * @param value 检查值
	 * @param value_while_fail 无法转换时返回结果
	 * @return Y,y,T,t,Yes,yes,True,true为true；N,n,F,f,No,no,Not,not,False,false为false；其它返回value_while_fail
	 */
	public final Boolean ToBoolean(String value,Boolean value_while_fail)
	{
		// Blank input gives the fallback before any trimming.
		if(StringPlayer.Blank.isBlank(value))return value_while_fail;
		value=value.trim();
		// Switching on the trimmed length means each value is compared only with the words of that
		// length; a word with no match, such as "ok", falls through to the fallback.
		switch(value.length())
		{
		case 1:
		{
			if(value.equalsIgnoreCase(Y))return true;
			else if(value.equalsIgnoreCase(T))return true;
			else if(value.equalsIgnoreCase(N))return false;
			else if(value.equalsIgnoreCase(F))return false;
			break;
		}
		case 2:
		{
			if(value.equalsIgnoreCase(NO))return false;
			break;
		}
		case 3:
		{
			if(value.equalsIgnoreCase(YES))return true;
			else if(value.equalsIgnoreCase(NOT))return false;
			break;
		}
		case 4:
		{
			if(value.equalsIgnoreCase(TRUE))return true;
			break;
		}
		case 5:
		{
			if(value.equalsIgnoreCase(FALSE))return false;
			break;
		}
		}
		return value_while_fail;
	}
	
}
