package melveTra.dravilio.data.player.StringPlayer;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import elreren.lang.StringPlayer;

public class Unicode {
	
	/**
	 * 转换字符集
	 *  
	 * @param s 字符串
	 * @param newCodePage 目标编码集
	 * @return 编码集转换后的字符串
	 * @throws IllegalArgumentException 目标编码集为空
	 */
	public final String transCodePage(String s,String newCodePage){
		return transCodePage(s,null,newCodePage);
	}
	
	/**
	 * 转换字符集
	 * 
	 * @param s 字符串
	 * @param oldCodePage 源编码集
	 * @param newCodePage 目标编码集
	 * @return 编码集转换后的字符串
	 * @throws IllegalArgumentException 目标编码集为空
	 * @throws RuntimeException 不支持的编码集
	 */
	public final String transCodePage(String s,String oldCodePage,String newCodePage){
		// A null s returns null before newCodePage is checked.
		if(s==null)
			return null;
		if(StringPlayer.Blank.isBlank(newCodePage))
			throw new IllegalArgumentException("没有指定目标编码集");
		// Encodes s in the old charset, or the platform default when that is blank, and decodes
		// those bytes as the new one. Text whose GBK bytes were read as ISO-8859-1 is recovered
		// this way, since ISO-8859-1 maps every byte to one character.
		try{
			if(StringPlayer.Blank.isNotBlank(oldCodePage))
				return new String(s.getBytes(oldCodePage),newCodePage);
			return new String(s.getBytes(),newCodePage);
		}catch(UnsupportedEncodingException e){
			// The checked exception is rethrown unchecked with its message and cause.
			throw new RuntimeException(e.getMessage(),e);
		}
	}

	/**
	 * 转换字符集为LATIN,如果为null,则保留null
	 * 
	 * @param s 字符串
	 * @return 转换后的字符串
	 * @throws RuntimeException 不支持的编码集
	 */
	public final  String transCodePageToLatin(String s){
		return transCodePage(s,null, "ISO-8859-1");
	}
		
	/**
	 * 转换字符集为LATIN,如果为null,则保留null
	 * 
	 * @param s 字符串
	 * @param oldCodePage 源编码集
	 * @return 转换后的字符串
	 * @throws RuntimeException 不支持的编码集
	 */
	public final  String transCodePageToLatin(String s,String oldCodePage){
		return transCodePage(s,oldCodePage,"ISO-8859-1");
	}
	
	/**
	 * 转换字符集为中文字符集,如果为null,则保留null
	 * 
	 * @param s 字符串
	 * @return 转换后的字符串
	 * @throws RuntimeException 不支持的编码集
	 */
	public final String transCodePageToChinese(String s){
		return transCodePage(s,null,"GBK");
	}
		
	/**
	 * 从Latin字符集转换为中文字符集,如果为null,则保留null
	 * 
	 * @param s 字符串
	 * @return 转换后的字符串
	 * @throws RuntimeException 不支持的编码集
	 */
	public final  String transCodePageToChineseFromLatin(String s){
		return transCodePage(s,"ISO-8859-1","GBK");
	}
		
	/**
	 * 从指定字符集转换为中文字符集,如果为null,则保留null
	 * 
	 * @param s 字符串
	 * @param oldCodePage 源编码集
	 * @return 转换后的字符串
	 * @throws RuntimeException 不支持的编码集
	 */
	public final  String transCodePageToChinese(String s,String oldCodePage){
		return transCodePage(s,oldCodePage,"GBK");
	}
	
	 /**
	  * Unicode码转中文
	  * @param src Unicode码串
	  * @return 字符串
	  * 例：String src = "&#20026;&#20363;";
	  */
	public final String Unicode2Cn(String src) {
		// 给定正则表达式
		String regexp = "&#\\d{5};";
		StringBuilder out = new StringBuilder();// 用来存放转码后的数据
		int last = 0;// 设定标志为 开始为0
		// Only exactly five decimal digits match, so "&#65;", "&#x41;" and six-digit forms are
		// copied unchanged.
		Pattern p = Pattern.compile(regexp);// 编译正则表达式
		Matcher m = p.matcher(src);// 把要匹配的字符串传入生成匹配器
		while (m.find()) {// 使用find()方法依次查找下一个匹配的子字符串，找到则返回 true
			int start = m.start();// 读取匹配对象的 开始位置
			int end = m.end();// 读取匹配对象的 结束位置
			String match = src.substring(start, end);// 读取匹配的子字符串
			String unicode = match.substring(2, 7);// (第一个参数包括下界 左闭右开
													// ) // 把数字的编码读取出来

			// 把数字的编码转换成整数，再转换成字符
			String c = new String(Character.toChars(Integer.valueOf(unicode).intValue()));

			String pre = "";
			// Text between matches is copied as is, and "&#20026;" becomes the single char with
			// code 20026.
			if (start != 0) {
				pre = src.substring(last, start);// 在这之前的子字符串直接输出
			}
			out.append(pre);// 把匹配前的数据先存入StringBuilder对象中
			out.append(c);// 把转换后的字符加入 StringBuilder对象中

			last = end;// 把索引指向匹配 后面的一个数据的存在位置
		}
		if (last != src.length()) {// 如果最后一个匹配的结束位置 和字符串的长度不相等
									// 则在最后把剩余的子字符串加入到StringBuilder对象中
			out.append(src.substring(last));// 把最后一个匹配之后的所有字符都加入进来
		}
		return out.toString();// 返回转换后的字符串
	}

	
}
