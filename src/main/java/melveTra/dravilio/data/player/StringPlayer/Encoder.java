/*
 * Encodes and decodes strings by a method named at call time: md5, des, html, tohtml, fromhtml,
 * escape, escape2, donghua or nochange. encode, decode, isReversible and isFuzzyQueriable each
 * trim the name, switch on its length and compare it case-insensitively, so their name tables must
 * be kept in step. A name that none of them recognises throws elreren's NoSuchAlgorithmException.
 * MD5 and DES are computed here with the JDK security classes and rendered as hex. The HTML,
 * escape and donghua methods hand off to elreren's StringPlayer.Html, Escape and donghua.
 */
package melveTra.dravilio.data.player.StringPlayer;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

import elreren.lang.StringPlayer;
import elreren.lang.exception.common.NoSuchAlgorithmException;

import melveTra.dravilio.data.player.StringPlayer.encoder.Escape;
import melveTra.dravilio.data.player.StringPlayer.encoder.donghua;

/**
 * 对象编码器
 *
 */
public class Encoder{
	/**
	 * 对象编码
	 * @param method 编码方式
	 * @param s 编码字符串
	 * @param key 密钥或其它信息
	 * @return 编码结果
	 */
	public final String encode(String method, String s, String key) {
		// Passes a null charset name, which only the donghua method uses.
		return encode(method,s,key,null);
	}

	public final String encode(String method, String s, String key,String charsetName) {
		// A null input returns an empty string before the method name is checked, so a null s
		// never throws, even for an unknown method.
		if(s==null)return "";
		method=StringPlayer.Transformer.trim(method,null);
		// This NoSuchAlgorithmException is the elreren type. It propagates unchecked, since no
		// throws clause is declared.
		if(method==null)throw new NoSuchAlgorithmException("未指定编码方法");
		// Switching on the length first limits each name to the few equalsIgnoreCase checks of
		// that length; "MD5" matches as well as "md5".
		switch(method.length())
		{
		case 3:
		{
			if(method.equalsIgnoreCase("md5"))return MD5(s);
			else if(method.equalsIgnoreCase("des"))return DESEncode(s,key);
			break;
		}
		case 4:
		{
			if(method.equalsIgnoreCase("html"))return StringPlayer.Html.transToHtml(s);
			break;
		}
		case 6:
		{
			if(method.equalsIgnoreCase("escape"))return escape(s);
			else if(method.equalsIgnoreCase("tohtml"))return StringPlayer.Html.transToHtml(s);
			break;
		}
		case 7:
		{
			if(method.equalsIgnoreCase("donghua"))return donghuaEncode(s, key,charsetName);
			else if(method.equalsIgnoreCase("escape2"))return escape2(s, key);
			break;
		}
		case 8:
		{
			if(method.equalsIgnoreCase("fromhtml"))return StringPlayer.Html.transFromHtml(s);
			else if(method.equalsIgnoreCase("nochange"))return s;
			break;
		}
		}
		// A name of a known length but an unknown spelling breaks out of its case and reaches this
		// throw, as does a name of any other length.
		throw new NoSuchAlgorithmException("不正确的编码方法：", method);
	}

	/**
	 * 对象解码
	 * @param method 解码方式
	 * @param s 解码字符串
	 * @param key 密钥或其它信息
	 * @return 解码结果
	 */
	public final String decode(String method, String s, String key) {
		return decode(method,s,key,null);
	}

	public final String decode(String method, String s, String key,String charsetName) {
		if(s==null)return "";
		method = StringPlayer.Transformer.trim(method,null);
		if(method==null)throw new NoSuchAlgorithmException("未指定解码方法");
		switch(method.length())
		{
		case 3:
		{
			// md5 is recognised but refused, since a digest cannot be reversed, matching the false
			// that isReversible reports for it.
			if(method.equalsIgnoreCase("md5"))throw new NoSuchAlgorithmException("md5算法是不可逆的");
			else if(method.equalsIgnoreCase("des"))return DESDecode(s,key);
			break;
		}
		case 4:
		{
			if(method.equalsIgnoreCase("html"))return StringPlayer.Html.transFromHtml(s);
			break;
		}
		case 6:
		{
			if(method.equalsIgnoreCase("escape"))return unescape(s);
			else if(method.equalsIgnoreCase("tohtml"))return StringPlayer.Html.transToHtml(s);
			break;
		}
		case 7:
		{
			if(method.equalsIgnoreCase("donghua"))return donghuaDecode(s, key,charsetName);
			else if(method.equalsIgnoreCase("escape2"))return unescape2(s, key);
			break;
		}
		case 8:
		{
			if(method.equalsIgnoreCase("fromhtml"))return StringPlayer.Html.transFromHtml(s);
			else if(method.equalsIgnoreCase("nochange"))return s;
			break;
		}
		}
		throw new NoSuchAlgorithmException("不正确的解码方法：", method);
	}

	/**
	 * 指定编码方法是否可逆
	 * @param method 编码方法
	 * @return 可逆返回true 否则返回false
	 */
	public final boolean isReversible(String method) {
		method=StringPlayer.Transformer.trim(method,null);
		if(method==null)throw new NoSuchAlgorithmException("未指定编码方法");
		// This uses the same name table as encode: md5, tohtml and fromhtml report false, and
		// every other known name reports true.
		switch(method.length())
		{
		case 3:
		{
			if(method.equalsIgnoreCase("md5"))return false;
			else if(method.equalsIgnoreCase("des"))return true;
			break;
		}
		case 4:
		{
			if(method.equalsIgnoreCase("html"))return true;
			break;
		}
		case 6:
		{
			if(method.equalsIgnoreCase("escape"))return true;
			if(method.equalsIgnoreCase("tohtml"))return false;
			break;
		}
		case 7:
		{
			if(method.equalsIgnoreCase("donghua"))return true;
			else if(method.equalsIgnoreCase("escape2"))return true;
			break;
		}
		case 8:
		{
			if(method.equalsIgnoreCase("fromhtml"))return false;
			else if(method.equalsIgnoreCase("nochange"))return true;
			break;
		}
		}
		throw new NoSuchAlgorithmException("不正确的编码方法：", method);
	}

	/**
	 * 指定编码方法是否可进行模糊查询
	 * @param method 编码方法
	 * @return 模糊查询返回true 否则返回false
	 */
	public final boolean isFuzzyQueriable(String method) {
		method=StringPlayer.Transformer.trim(method,null);
		if(method==null)throw new NoSuchAlgorithmException("未指定编码方法");
		// Only md5, des and donghua report false; every other known name reports true.
		switch(method.length())
		{
		case 3:
		{
			if(method.equalsIgnoreCase("md5"))return false;
			else if(method.equalsIgnoreCase("des"))return false;
			break;
		}
		case 4:
		{
			if(method.equalsIgnoreCase("html"))return true;
			break;
		}
		case 6:
		{
			if(method.equalsIgnoreCase("escape"))return true;
			if(method.equalsIgnoreCase("tohtml"))return true;
			break;
		}
		case 7:
		{
			if(method.equalsIgnoreCase("donghua"))return false;
			else if(method.equalsIgnoreCase("escape2"))return true;
			break;
		}
		case 8:
		{
			if(method.equalsIgnoreCase("fromhtml"))return true;
			else if(method.equalsIgnoreCase("nochange"))return true;
			break;
		}
		}
		throw new NoSuchAlgorithmException("不正确的编码方法：", method);
	}

	public final String MD5(String s) {
		MessageDigest md = null;
		try {
			md = MessageDigest.getInstance("MD5");
			// getBytes() uses the platform default charset, so the digest of non-ASCII text can
			// differ between platforms, unlike the DES path, which fixes UTF-8.
			return byteArrayToHexString(md.digest(s.getBytes()));	
		} catch (java.security.NoSuchAlgorithmException e) {
			// Every Java platform is required to provide MD5, so this checked exception is only
			// rethrown unchecked.
			throw new RuntimeException("java内部错误："+e.getMessage(),e);
		}
	}

	public final String donghuaEncode(String s, String key) {
		return donghua.encode(s,key);
	}

	public final String donghuaEncode(String s, String key,String charsetName) {
		return donghua.encode(s,key,charsetName);
	}

	public final String donghuaDecode(String s, String key) {
		return  donghua.decode(s,key);
	}

	public final String donghuaDecode(String s, String key,String charsetName) {
		return  donghua.decode(s,key,charsetName);
	}

	public final String DESEncode(String s, String key) {
		// The text is UTF-8 encoded before encryption, and the ciphertext is returned as hex for
		// DESDecode to reverse.
		return byteArrayToHexString(DES(Cipher.ENCRYPT_MODE, s.getBytes(StandardCharsets.UTF_8), key));
	}

	public final String DESDecode(String s, String key) {
		// Reads two hex digits per byte: "ff" parses to 255 and casts to byte -1. An odd-length
		// string drops its last character, and a non-hex pair throws NumberFormatException to the
		// caller.
		byte[] b = new byte[s.length() / 2];
		for (int i = 0; i < b.length; i++)
			b[i] = (byte) Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16);
		// The decrypted bytes are read back as UTF-8 to match DESEncode.
		return new String(DES(Cipher.DECRYPT_MODE, b, key), StandardCharsets.UTF_8);
	}

	/**
	 * DES/ECB/PKCS5Padding over UTF-8 text. The key is the first 8 UTF-8 bytes of key, padded
	 * with zero bytes when shorter.
	 */
	private final byte[] DES(int mode, byte[] b, String key) {
		try {
			// A new Cipher is created on every call, so no cipher state is shared between calls.
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			cipher.init(mode, new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), DESKeySpec.DES_KEY_LEN), "DES"));
			// Failures in doFinal, such as bad padding after a wrong key, are
			// GeneralSecurityExceptions and surface as RuntimeException.
			return cipher.doFinal(b);
		} catch (GeneralSecurityException e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	public final String escape(String s)
	{
		return Escape.escape(s);
	}

	public final String unescape(String s)
	{
		return Escape.unescape(s);
	}

	public final String escape2(String s, String key) {
		return Escape.escape2(s,key);
	}

	public final String unescape2(String s, String key) {
		return Escape.unescape2(s,key);
	}

	public final String byteArrayToHexString(byte[] b) {
		// Each byte is appended as the text from elreren's StringPlayer.DataString.toHex; a null
		// array throws NullPointerException.
		StringBuffer resultSb = new StringBuffer();
		for (int i = 0; i < b.length; i++)
			resultSb.append(StringPlayer.DataString.toHex(b[i]));
		return resultSb.toString();
	}

	@Deprecated
	protected final String convertNumber2Alpha(int b,boolean caps)
	{
		// Maps 0 to "a", 1 to "b" and so on, starting at index 10 of digits; values of 26 or more
		// come back as decimal text, e.g. 30 gives "30".
		if(b+10>=DataString.digits.length)return b+"";
		if(caps)return DataString.digits[b+10].toUpperCase();
		else return DataString.digits[b+10].toLowerCase();
	}

	@Deprecated
	protected final int convertAlpha2Number(char alpha)
	{
		// Reverses convertNumber2Alpha: 'c' or 'C' gives 2. A character that is not a letter goes
		// to Integer.parseInt, so '7' gives 7 and any other symbol throws NumberFormatException.
		for(int i=10;i<DataString.digits.length;i++)
		{
			if(DataString.digits[i].equalsIgnoreCase(alpha+""))return i-10;
		}
		return  Integer.parseInt(alpha+"");
	}

}
