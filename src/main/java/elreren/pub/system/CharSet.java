package elreren.pub.system;

import java.io.Serializable;

/**
 * Holds only charset names as strings, for Charset.forName or server settings. A name is resolved
 * only when it is looked up, so an unsupported one fails at that point with
 * UnsupportedCharsetException. Java guarantees only US-ASCII, ISO-8859-1, UTF-8 and the three
 * UTF-16 forms.
 */
public class CharSet implements Serializable {

	/**
	 * Keep this fixed, because changing it makes earlier serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = -1250744184383706184L;

	/**
	 * 七位ASCII字符，也叫作ISO646-US、US-ASCII
	 * <p>
	 * 在JAVA中调用: Charset g = Charset.forName(CharSet.US_ASCII);
	 * <p>
	 * 在Tomcat中设置: URIEncoding="US-ASCII"，友情提示，不支持使用
	 * 
	 */
	public static final String US_ASCII = "US-ASCII";
	/**
	 * Alias of US_ASCII. Every field here is a compile-time constant that callers inline, so a
	 * changed value only takes effect in classes recompiled against it.
	 */
	public static final String ASCII = US_ASCII;

	/**
	 * 中文超大字符集(简体)
	 * <p>
	 * 在JAVA中调用: Charset g = Charset.forName(CharSet.ISO_2022_CN);
	 * <p>
	 * 在Tomcat中设置: URIEncoding="ISO-2022-CN"
	 * 
	 */
	public static final String ISO_2022_CN = "ISO-2022-CN";

	/**
	 * 中文超大字符集，包括CNS 11643字符集
	 * <p>
	 * 在JAVA中调用: Charset g = Charset.forName(CharSet.ISO_2022_CN_EXT);
	 * <p>
	 * 在Tomcat中设置: URIEncoding="ISO-2022-CN-EXT"
	 * 
	 */
	public static final String ISO_2022_CN_EXT = "ISO-2022-CN-EXT";

	/**
	 * 日文超大字符集
	 * <p>
	 * 在JAVA中调用: Charset g = Charset.forName(CharSet.ISO_2022_JP);
	 * <p>
	 * 在Tomcat中设置: URIEncoding="ISO-2022-JP"
	 * 
	 */
	public static final String ISO_2022_JP = "ISO-2022-JP";

	/**
	 * 日文超大字符集,JIS-X0201,JIS-X0208,JIS-X0212
	 * <p>
	 * 在JAVA中调用: Charset g = Charset.forName(CharSet.ISO_2022_JP_1);
	 * <p>
	 * 在Tomcat中设置: URIEncoding="ISO-2022-JP-1"
	 * 
	 */
	public static final String ISO_2022_JP_1 = "ISO-2022-JP-1";

	/**
	 * 日文超大字符集,JIS-X0201,JIS-X0208,JIS-X0212,JIS-X0213-1-2000
	 * <p>
	 * 在JAVA中调用: Charset g = Charset.forName(CharSet.ISO_2022_JP_2);
	 * <p>
	 * 在Tomcat中设置: URIEncoding="ISO-2022-JP-2"
	 * 
	 */
	public static final String ISO_2022_JP_2 = "ISO-2022-JP-2";

	/**
	 * 日文超大字符集
	 * <p>
	 * 在JAVA中调用: Charset g = Charset.forName(CharSet.ISO_2022_JP_3);
	 * <p>
	 * 在Tomcat中设置: URIEncoding="ISO-2022-JP-3"
	 * 
	 */
	public static final String ISO_2022_JP_3 = "ISO-2022-JP-3";

	/**
	 * 在JAVA中调用: Charset g = Charset.forName(CharSet.ISO_2022_JP_2004);
	 * <p>
	 * 在Tomcat中设置: URIEncoding="ISO-2022-JP-2004"
	 * 
	 */
	public static final String ISO_2022_JP_2004 = "ISO-2022-JP-2004";

	/**
	 * 韩文超大字符集
	 * <p>
	 * 在JAVA中调用: Charset g = Charset.forName(CharSet.ISO_2022_KR);
	 * <p>
	 * 在Tomcat中设置: URIEncoding="ISO-2022-KR"
	 * 
	 */
	public static final String ISO_2022_KR = "ISO-2022-KR";

	/**
	 * 西欧字符集,ISO8859-1也叫ISO-IR-100
	 * <p>
	 * 在JAVA中调用: Charset g = Charset.forName(CharSet.ISO_8859_1);
	 * <p>
	 * 在Tomcat中设置: URIEncoding="ISO-8859-1"
	 * 
	 */
	public static final String ISO_8859_1 = "ISO-8859-1";

	/**
	 * 中欧字符集，ISO_8859-2也叫ISO-IR-101
	 * <p>
	 * 在JAVA中调用: Charset g = Charset.forName(CharSet.ISO_8859_2);
	 * <p>
	 * 在Tomcat中设置: URIEncoding="ISO-8859-2"
	 * 
	 */
	public static final String ISO_8859_2 = "ISO-8859-2";

	/**
	 * 南欧字符集
	 * <p>
	 * 在JAVA中调用: Charset g = Charset.forName(CharSet.ISO_8859_3);
	 * <p>
	 * 在Tomcat中设置: URIEncoding="ISO-8859-3"
	 * 
	 */
	public static final String ISO_8859_3 = "ISO-8859-3";

	/**
	 * LATIN_4，ISO8859-4也叫ISO-IR-110
	 * <p>
	 * 在JAVA中调用: Charset g = Charset.forName(CharSet.ISO_8859_4);
	 * <p>
	 * 在Tomcat中设置: URIEncoding="ISO-8859-4"
	 * 
	 */
	public static final String ISO_8859_4 = "ISO-8859-4";

	/**
	 * 斯拉夫字符集
	 * <p>
	 * 在JAVA中调用: Charset g = Charset.forName(CharSet.ISO_8859_5);
	 * <p>
	 * 在Tomcat中设置: URIEncoding="ISO-8859-5"
	 * 
	 */
	public static final String ISO_8859_5 = "ISO-8859-5";

	/**
	 * 阿拉伯字符集
	 * <p>
	 * 在JAVA中调用: Charset g = Charset.forName(CharSet.ISO_8859_6);
	 * <p>
	 * 在Tomcat中设置: URIEncoding="ISO-8859-6"
	 * 
	 */
	public static final String ISO_8859_6 = "ISO-8859-6";

	/**
	 * 希腊字符集
	 * <p>
	 * 在JAVA中调用: Charset g = Charset.forName(CharSet.ISO_8859_7);
	 * <p>
	 * 在Tomcat中设置: URIEncoding="ISO-8859-7"
	 * 
	 */
	public static final String ISO_8859_7 = "ISO-8859-7";

	/**
	 * 希伯来文字符
	 * <p>
	 * 在JAVA中调用: Charset g = Charset.forName(CharSet.ISO_8859_8);
	 * <p>
	 * 在Tomcat中设置: URIEncoding="ISO-8859-8"
	 * 
	 */
	public static final String ISO_8859_8 = "ISO-8859-8";

	/**
	 * 希伯来文字符
	 * <p>
	 * 在JAVA中调用: Charset g = Charset.forName(CharSet.ISO_8859_8_I);
	 * <p>
	 * 在Tomcat中设置: URIEncoding="ISO-8859-8-I"
	 * 
	 */
	public static final String ISO_8859_8_I = "ISO-8859-8-I";
	/**
	 * Same string as ISO_8859_Latin_5 and ISO_8859_Turkish, so these names are interchangeable.
	 */
	public static final String ISO_8859_9 = "ISO-8859-9";

	/**
	 * 加拿大Inuit字符，Sami字符，斯堪的纳斯维亚字符集
	 * <p>
	 * 在JAVA中调用: Charset g = Charset.forName(CharSet.ISO_8859_10);
	 * <p>
	 * 在Tomcat中设置: URIEncoding="ISO-8859-10"
	 * 
	 */
	public static final String ISO_8859_10 = "ISO-8859-10";

	/**
	 * 泰国文字，泰文
	 * <p>
	 * 在JAVA中调用: Charset g = Charset.forName(CharSet.ISO_8859_11);
	 * <p>
	 * 在Tomcat中设置: URIEncoding="ISO-8859-11"
	 * 
	 */
	public static final String ISO_8859_11 = "ISO-8859-11";

	/**
	 * 波罗的海地区
	 * <p>
	 * 在JAVA中调用: Charset g = Charset.forName(CharSet.ISO_8859_13);
	 * <p>
	 * 在Tomcat中设置: URIEncoding="ISO-8859-13"
	 * 
	 */
	public static final String ISO_8859_13 = "ISO-8859-13";

	/**
	 * 在JAVA中调用: Charset g = Charset.forName(CharSet.ISO_8859_14);
	 * <p>
	 * 在Tomcat中设置: URIEncoding="ISO-8859-14"
	 * 
	 */
	public static final String ISO_8859_14 = "ISO-8859-14";

	/**
	 * 在JAVA中调用: Charset g = Charset.forName(CharSet.ISO_8859_15);
	 * <p>
	 * 在Tomcat中设置: URIEncoding="ISO-8859-15"
	 * 
	 */
	public static final String ISO_8859_15 = "ISO-8859-15";

	/**
	 * Same string as ISO_8859_Latin_10.
	 */
	public static final String ISO_8859_16 = "ISO-8859-16";
	/**
	 * The Latin aliases below repeat part-number constants above and follow Latin numbering, not
	 * part numbers. The two numbers match only for Latin 1 to 4.
	 */
	public static final String ISO_8859_Latin_1 = "ISO-8859-1";
	public static final String ISO_8859_Latin_2 = "ISO-8859-2";
	public static final String ISO_8859_Latin_3 = "ISO-8859-3";
	public static final String ISO_8859_Latin_4 = "ISO-8859-4";
	/**
	 * From here the numbers diverge: Latin 5 is part 9, Latin 6 part 10, Latin 7 part 13, Latin 8
	 * part 14, Latin 9 part 15 and Latin 10 part 16.
	 */
	public static final String ISO_8859_Latin_5 = "ISO-8859-9";
	public static final String ISO_8859_Latin_6 = "ISO-8859-10";
	public static final String ISO_8859_Latin_7 = "ISO-8859-13";
	public static final String ISO_8859_Latin_8 = "ISO-8859-14";
	public static final String ISO_8859_Latin_9 = "ISO-8859-15";
	public static final String ISO_8859_Latin_10 = "ISO-8859-16";
	/**
	 * Script-named aliases; each equals the value of one of the part-number constants above.
	 */
	public static final String ISO_8859_Cyrillic = "ISO-8859-5";
	public static final String ISO_8859_Arabic = "ISO-8859-6";
	public static final String ISO_8859_Greek = "ISO-8859-7";
	/**
	 * ISO-8859-8 and ISO-8859-8-I are separate names, so these two constants are not
	 * interchangeable.
	 */
	public static final String ISO_8859_Hebrew = "ISO-8859-8";
	public static final String ISO_8859_Hebrew_I = "ISO-8859-8-I";
	public static final String ISO_8859_Turkish = "ISO-8859-9";
	public static final String ISO_8859_Nordic = "ISO-8859-10";
	public static final String ISO_8859_Thai = "ISO-8859-11";
	public static final String ISO_8859_BalticRim = "ISO-8859-13";
	public static final String ISO_8859_Celtic = "ISO-8859-14";

	/**
	 * 繁体字的台湾，香港地区使用的一种字符集
	 * <p>
	 * 在JAVA中调用: Charset g = Charset.forName(CharSet.Big5);
	 * <p>
	 * 在Tomcat中设置: URIEncoding="Big5"
	 * 
	 */
	public static final String Big5 = "Big5";

	/**
	 * 香港繁體中文
	 * <p>
	 * 在JAVA中调用: Charset g = Charset.forName(CharSet.Big5_HKSCS);
	 * <p>
	 * 在Tomcat中设置: URIEncoding="Big5-HKSCS"
	 * 
	 */
	public static final String Big5_HKSCS = "Big5-HKSCS";

	/**
	 * 朝鲜语的编码方式
	 * <p>
	 * 在JAVA中调用: Charset g = Charset.forName(CharSet.EUC_KR);
	 * <p>
	 * 在Tomcat中设置: URIEncoding="EUC-KR"
	 * 
	 */
	public static final String EUC_KR = "EUC-KR";

	/**
	 * 日语的编码方式
	 * <p>
	 * 在JAVA中调用: Charset g = Charset.forName(CharSet.EUC_JP);
	 * <p>
	 * 在Tomcat中设置: URIEncoding="EUC-JP"
	 * 
	 */
	public static final String EUC_JP = "EUC-JP";

	/**
	 * 从泰国引入IBM超越原有的zh，add泰文字符的支持
	 * <p>
	 * 在JAVA中调用: Charset g = Charset.forName(CharSet.IBM_Thai);
	 * <p>
	 * 在Tomcat中设置: URIEncoding="IBM-Thai"
	 * 
	 */
	public static final String IBM_Thai = "IBM-Thai";

	/**
	 * 比GB2312中文更大一点的字符库。扩充了一些新的汉字，增加了big5中的符号，并去除了gb2312的一些多余的字符，全部汉字共21886个
	 * <p>
	 * 在JAVA中调用: Charset g = Charset.forName(CharSet.GBK);
	 * <p>
	 * 在Tomcat中设置: URIEncoding="GBK"
	 * 
	 */
	public static final String GBK = "GBK";

	/**
	 * 国家简体中文字符集
	 * <p>
	 * 在JAVA中调用: Charset g = Charset.forName(CharSet.GB2312);
	 * <p>
	 * 在Tomcat中设置: URIEncoding="GB2312"
	 * 
	 */
	public static final String GB2312 = "GB2312";

	/**
	 * 在JAVA中调用: Charset g = Charset.forName(CharSet.GB18030);
	 * <p>
	 * 在Tomcat中设置: URIEncoding="GB18030"
	 * 
	 */
	public static final String GB18030 = "GB18030";

	/**
	 * 8位UCS转换格式
	 * <p>
	 * 在JAVA中调用: Charset g = Charset.forName(CharSet.UTF_8);
	 * <p>
	 * 在Tomcat中设置: URIEncoding="UTF-8"
	 * 
	 */
	public static final String UTF_8 = "UTF-8";

	/**
	 * 16位UCS转换格式，Big Endian的字节次序，以Byte Order Mark(U+FEFF)来识别
	 * <p>
	 * 在JAVA中调用: Charset g = Charset.forName(CharSet.UTF_16);
	 * <p>
	 * 在Tomcat中设置: URIEncoding="UTF-16"
	 * 
	 */
	public static final String UTF_16 = "UTF-16";

	/**
	 * 为UTF-16但使用大字符序
	 * <p>
	 * 在JAVA中调用: Charset g = Charset.forName(CharSet.UTF_16BE);
	 * <p>
	 * 在Tomcat中设置: URIEncoding="UTF-16BE"
	 * 
	 */
	public static final String UTF_16BE = "UTF-16BE";

	/**
	 * 为UTF-16但使用小字符序
	 * <p>
	 * 在JAVA中调用: Charset g = Charset.forName(CharSet.UTF_16LE);
	 * <p>
	 * 在Tomcat中设置: URIEncoding="UTF-16LE"
	 * 
	 */
	public static final String UTF_16LE = "UTF-16LE";

	/**
	 * 32位UCS转换格式，9/17平面，每个平面65536个字符，共17个平面
	 * <p>
	 * 在JAVA中调用: Charset g = Charset.forName(CharSet.UTF_32);
	 * <p>
	 * 在Tomcat中设置: URIEncoding="UTF-32"
	 * 
	 */
	public static final String UTF_32 = "UTF-32";

	/**
	 * 为UTF-32但使用大字符序
	 * <p>
	 * 在JAVA中调用: Charset g = Charset.forName(CharSet.UTF_32BE);
	 * <p>
	 * 在Tomcat中设置: URIEncoding="UTF-32BE"
	 * 
	 */
	public static final String UTF_32BE = "UTF-32BE";

	/**
	 * 为UTF-32但使用小字符序
	 * <p>
	 * 在JAVA中调用: Charset g = Charset.forName(CharSet.UTF_32LE);
	 * <p>
	 * 在Tomcat中设置: URIEncoding="UTF-32LE"
	 * 
	 */
	public static final String UTF_32LE = "UTF-32LE";
}
