/*
 * Converts plain text to HTML text and back by passing index-paired source and replacement tables
 * to StringPlayer.Transformer.replace. Both methods return null for null input.
 */
package melveTra.dravilio.data.player.StringPlayer;

import elreren.lang.StringPlayer;

public class Html {
	/**
	 * Pairs by index with ToHtmlDesc. All three line-break forms map to <br>.
	 */
	private static String[] ToHtmlSrc = new String[] { "&", "<", ">", "\r\n", "\n", "\r", " ", "\"" };
	private static String[] ToHtmlDesc = new String[] { "&amp;", "&lt;", "&gt;", "<br>", "<br>", "<br>", "&nbsp;",
			"&quot;" };
	/**
	 * The reverse tables map <br> back to \r\n, so a lone \n or \r in the original text does not
	 * come back unchanged.
	 */
	private static String[] FromHtmlSrc = new String[] { "<br>", "&nbsp;", "&quot;", "&lt;", "&gt;", "&amp;" };
	private static String[] FromHtmlDesc = new String[] { "\r\n", " ", "\"", "<", ">", "&" };

	/**
	 * 将普通字符串转换成Html字符串
	 * 
	 * @param s 转换字符串
	 * @return Html字符串
	 */
	public final String transToHtml(String s) {
		if (s == null)
			return null;
		return StringPlayer.Transformer.replace(s, ToHtmlSrc, ToHtmlDesc, true);
	}

	/**
	 * 将Html字符串转换成普通字符串
	 * 
	 * @param s 转换字符串
	 * @return 普通字符串
	 */
	public final String transFromHtml(String s) {
		if (s == null)
			return null;
		return StringPlayer.Transformer.replace(s, FromHtmlSrc, FromHtmlDesc, true);
	}
}
