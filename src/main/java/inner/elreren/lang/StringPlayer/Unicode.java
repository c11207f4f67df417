/*
 * Converts strings between character sets by encoding with one charset and decoding the resulting
 * bytes with another. It also turns five-digit decimal HTML character references into their
 * characters. The GBK helpers and the two-argument trans all delegate to the three-argument trans.
 */
package inner.elreren.lang.StringPlayer;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import elreren.lang.exception.RuntimeExceptionx;

/** 文字编码转换器 */
public class Unicode {
	
/** 将字符串由当前默认编码转换为新编码,如果新编码为空或不支持抛出Exception */
public final static String trans(String s, String newCodePage) {
	return trans(s,null,newCodePage);
}

/** 将字符串由原编码转换为新编码，原编码为空则视为当前编码,如果新编码为空或编码不支持抛出Exception */
public final static String trans(String s, String oldCodePage,String newCodePage) {
	if (s == null)
		return null;
	if(Blank.isBlank(newCodePage))
		throw new IllegalArgumentException("没有指定目标编码集");
	try {
		if(Blank.isNotBlank(oldCodePage))
		return new String(s.getBytes(oldCodePage), newCodePage);
		else
			return new String(s.getBytes(), newCodePage);
	} catch (UnsupportedEncodingException e) {
		throw new RuntimeExceptionx(e, e.getMessage());
	}
}

/** 将字符串由当前默认编码转换为GBK编码 */
public final static String transToGBK(String s) {
	return trans(s, null,"GBK");
}
/** 将字符串由原编码转换为GBK编码，原编码为空则视为当前编码,不支持抛出Exception */
public final static String transToGBK(String s,String oldCodePage) {
	return trans(s, oldCodePage,"GBK");
}

/**
 * 将html字符实体(&#ddddd;)转换为对应的字符,例如:
<html '012'>
<body>
The html char is:&#20320;&#22909;
</body>
</html>
 */
public final static String Unicode2ANSI(String src){
	StringBuilder out=new StringBuilder();
	int end=0;
	// Only references of exactly five digits match, so shorter forms such as &#65; are copied
	// unchanged.
	Matcher m=Pattern.compile("&#\\d{5};").matcher(src);
	while(m.find()){
		int i=m.start();
		if(end<i)
			out.append(src.substring(end,i));
		end=m.end();
		String unicode=src.substring(i+2, end-1);
		// For example, "x&#12345;y" yields the digits "12345", which are appended as code point
		// 12345 between x and y.
		int c=Integer.parseInt(unicode);
		out.appendCodePoint(c);
	}
	// Text after the last match, or the whole input when nothing matched, is copied at the end.
	if(end!=src.length())
		out.append(src.substring(end));
	return out.toString();	
}

}
