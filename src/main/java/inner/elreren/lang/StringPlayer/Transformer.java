/*
 * Helpers that slice, trim, change the case of, search-and-replace, translate and join strings,
 * mostly handing a null input string straight back. The slicing methods clamp or return the whole
 * string when lengths run past the end, and the cut methods reject negative lengths first. The
 * literal replace methods share one loop: find the next occurrence, splice in the replacement,
 * then resume searching just past the inserted text so that text is not searched again. Array
 * overloads apply the single-item versions in array order, each pass seeing the previous pass's
 * output, and join and join2 both delegate to join3.
 */
package inner.elreren.lang.StringPlayer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Transformer {

	/* 字符串截取 */

	/** 截取字符串的左端,s=null返回null,字符数小于len返回原串 */
	public final static String left(String s, int len) {
		if (s == null)
			return s;
		// When s is shorter than len the whole string comes back, e.g. left("abc",5) gives "abc",
		// while left("abcdef",2) gives "ab".
		if (s.length() < len)
			return s;
		return s.substring(0, len);
	}

	/** 截取字符串的右端,s=null返回null,字符数小于len返回原串 */
	public final static String right(String s, int len) {
		if (s == null)
			return s;
		if (s.length() < len)
			return s;
		// Counts back from the end: right("abcdef",2) takes substring(4), giving "ef".
		return s.substring(s.length() - len);
	}

	/** 取子字符串(同substring),s=null返回null,begin<0取0,max<substring最大索引,end取substring最大索引 */
	public final static String mid(String s, int begin, int end) {
		if (s == null)
			return s;
		if (begin < 0)
			begin = 0;
		// Only end is clamped to the length; begin is raised to 0 but not otherwise limited, so
		// mid("abc",-1,10) becomes substring(0,3).
		if ((s.length()) < end)
			end = s.length();
		return s.substring(begin, end);
	}

	/** 取s串中的子字符串，若s=null，或start<0取0，或s串长度不足取到最后一个字符为止 */
	public final String mid2(String s, int start, int len) {
		if (s == null)
			return s;
		if (start < 0)
			start = 0;
		// Shortens len so the slice stops at the last character: mid2("abcdef",4,10) sets len to 2
		// and returns "ef". Unlike mid, this takes a length rather than an end index and is an
		// instance method.
		if ((s.length() - start) < len)
			len = s.length() - start;
		return s.substring(start, start + len);
	}

	/** 取两个字符串中间的字符串，ingoreCase=true不理会大小写,若找不到头或尾,返回null,tag0或tag1为null取表头表尾 */
	public final static String between(String s, String tag0, String tag1, boolean ingoreCase) {
		return between(s, tag0, tag1, 0, ingoreCase);
	}

	/** 取两个字符串中间的字符串，ingoreCase=true不理会大小写,若找不到头或尾,返回null,tag0或tag1为null取表头表尾,fromIndex 指定从那个索引点开始检索 */
	public final static String between(String s, String tag0, String tag1, int fromIndex, boolean ingoreCase) {
		if (tag0 == null)
			tag0 = "";
		// Searches in the lowercased copy but slices from the original s, so the returned text
		// keeps its case; positions are shared between the two strings.
		String s2 = ingoreCase ? s.toLowerCase() : s;
		int i = -1;
		if (tag0.length() > 0)
			i = s2.indexOf(ingoreCase ? tag0.toLowerCase() : tag0, fromIndex);
		else
			i = fromIndex;
		if (i >= 0) {
			// With no end tag, j stays at the string length, so everything after the start tag is
			// returned.
			int j = s2.length();
			if (tag1 != null && tag1.length() > 0)
				j = s2.indexOf(ingoreCase ? tag1.toLowerCase() : tag1, i + tag0.length());
			// An end tag that is not found gives j=-1, so the result is null. For example,
			// between("a[b]c","[","]",false) finds i=1 and j=3 and returns "b"; an end tag right
			// after the start gives "".
			if (j >= i + tag0.length())
				return s.substring(i + tag0.length(), j);
		}
		return null;
	}

	/** 移除左端字符,s=null返回null,len<0抛Exception,不足返回空串 */
	public final static String cutLeft(String s, int len) {
		if (len < 0)
			throw new IllegalArgumentException("长度必须大于0");

		if (s == null)
			return s;
		// Dropping more characters than s has yields "" rather than an exception, e.g.
		// cutLeft("ab",5).
		if (s.length() < len)
			return "";
		return s.substring(len);
	}

	/** 移除右端字符,s=null返回null,len<0抛Exception,不足返回空串 */
	public final static String cutRight(String s, int len) {
		if (len < 0)
			throw new IllegalArgumentException("长度必须大于0");
		if (s == null)
			return s;
		if (s.length() < len)
			return "";
		return s.substring(0, s.length() - len);
	}

	/** 同时移除左端和右端的字符,s=null返回null,len<0抛Exception,不足返回空串 */
	public final static String cut(String s, int left_len, int right_len) {
		if (left_len < 0 || right_len < 0)
			throw new IllegalArgumentException("长度必须大于0");
		if (s == null)
			return s;
		// Both cuts must fit together: cut("abcdef",2,1) returns "cde", while cut("ab",2,1)
		// returns "".
		if (s.length() < left_len + right_len)
			return "";
		return s.substring(left_len, s.length() - right_len);
	}

	/* 字符串转大小/大写 */

	/** 字串转大写 */
	public final static String toUpperCase(String s) {
		if (s == null || s.length() == 0)
			return s;
		return s.toUpperCase();
	}

	/** 字串转小写 */
	public final static String toLowerCase(String s) {
		if (s == null || s.length() == 0)
			return s;
		return s.toLowerCase();
	}

	/** 首字母大写 */
	public final static String toInitialCase(String s) {
		if (s == null || s.length() == 0)
			return s;
		char c = s.charAt(0);
		// A string that already starts with a capital is returned as the same object; otherwise
		// only the first char changes.
		if (Character.isUpperCase(c))
			return s;
		return new StringBuilder(s.length()).append(Character.toUpperCase(c)).append(s.substring(1)).toString();
	}

	/* 字串空白处理 */

	/** 去空字符默认转成空字符串"" */
	public final static String trim(String s) {
		return Blank.transBlank(s).trim();
	}

	/** 去空字符串，若为空白则返回value_if_blank */
	public final static String trim(String s, String value_if_blank) {
		String rv = Blank.transBlank(s, null);
		// A null from Blank.transBlank(s, null) selects value_if_blank; any other result is
		// trimmed.
		return rv == null ? value_if_blank : rv.trim();
	}

	/* 字符串替换 */
	

	/** 字串替换,ingoreCase=true时忽略大小写,返回一个全新的字串,如果原串为null或查找串为null,返回原值 */
	public final static String replace(String s, Object search, Object replacement, boolean ingoreCase) {
		if (s == null || search == null)
			return s;

		String searchText = search.toString();
		if (searchText.length() == 0)
			return s;

		// The replacement may be any object: a CharSequence is used as is, null becomes "", and
		// anything else uses its toString().
		CharSequence replacementText = (replacement instanceof CharSequence) ? (CharSequence) replacement : (replacement == null ? "" : replacement.toString());
		String rv = s;
		// In ignore-case mode, s is rebound to a lowercase copy used only for finding positions,
		// while rv carries the real text that is spliced and returned.
		if (ingoreCase) {
			s = s.toLowerCase();
			searchText = searchText.toLowerCase();
		}
		for (int frominx = 0, x;;) {
			x = s.indexOf(searchText, frominx);
			if (x < 0)
				break;
			// Example: replace("aXbX","x","yy",true) finds index 1, giving "ayybX", resumes at 3,
			// finds 4, and gives "ayybyy".
			rv = rv.substring(0, x) + replacementText + rv.substring(x + searchText.length());
			s = ingoreCase ? rv.toLowerCase() : rv;
			// Resuming past the inserted text keeps a replacement that contains the search text,
			// such as "x" to "xx", from being matched again endlessly.
			frominx = x + replacementText.length();
		}
		return rv;
	}

	/** 批量字符串替换,ingoreCase=true时忽略大小写,返回一个全新的字串,如果原串为null或查找串为null,返回原值 */
	public final static String replace(String s, Object[] src, Object[] desc, boolean ingoreCase) {
		if (s == null || src == null)
			return s;
		for (int i = 0; i < src.length; i++)
			s = replace(s, src[i], desc.length <= i ? "" : desc[i], ingoreCase);
		return s;
	}

	/** 字串替换,ingoreCase=true时忽略大小写,返回一个全新的字串,如果原串为null或查找串为null,返回原值 */
	public final static String replace(String s, Object search, elreren.lang.type.feature.Transformer transformer, String transformer_cmd, boolean ingoreCase) {
		if (s == null || search == null)
			return s;
		
		String searchText = search.toString();
		if (searchText.length() == 0)
			return s;

		String rv = s;
		if (ingoreCase) {
			s = s.toLowerCase();
			searchText = searchText.toLowerCase();
		} 
		
		for (int frominx = 0, x;;) {
			x = s.indexOf(searchText, frominx);
			if (x < 0)
				break;
			
			// The transformer is called once per occurrence and receives the search object, not
			// the matched text; a blank transformer_cmd selects the one-argument trans.
			Object replacement=Blank.isBlank(transformer_cmd)?transformer.trans(search):transformer.trans(transformer_cmd, search);
			CharSequence replacementText = (replacement instanceof CharSequence) ? (CharSequence) replacement : (replacement == null ? "" : replacement.toString());
			
			rv = rv.substring(0, x) + replacementText + rv.substring(x + searchText.length());
			s = ingoreCase ? rv.toLowerCase() : rv;
			frominx = x + replacementText.length();
		}
		return rv;
	}

	/** 批量字符串替换,ingoreCase=true时忽略大小写,返回一个全新的字串,如果原串为null或查找串为null,返回原值 */
	public final static String replace(String s, Object[] src, elreren.lang.type.feature.Transformer transformer, String transformer_cmd, boolean ingoreCase) {
		if (s == null || src == null)
			return s;
		for (int i = 0; i < src.length; i++)
			s = replace(s, src[i], transformer,transformer_cmd, ingoreCase);
		return s;
	}

	/** 字串替换,直接修改原串,若原串为null或查找串为null,不作处理 */
	public final static void replace(StringBuilder sb, Object search, Object replacement) {
		if (sb == null || search == null)
			return;

		String searchText = search.toString();
		if (searchText.length() == 0)
			return;

		CharSequence replacementText = (replacement instanceof CharSequence) ? (CharSequence) replacement : (replacement == null ? "" : replacement.toString());
		for (int frominx = 0, x;;) {
			x = sb.indexOf(searchText, frominx);
			if (x < 0)
				break;
			// A String is swapped in with a single replace call; other CharSequences are deleted
			// and then inserted, and an empty one is only deleted.
			if (replacementText instanceof String)
				sb.replace(x, x + searchText.length(), (String) replacementText);
			else {
				sb.replace(x, x + searchText.length(), "");
				if (replacementText.length() > 0)
					sb.insert(x, replacementText);
			}
			// Same resume rule as the String version, so the inserted text is not searched again.
			frominx = x + replacementText.length();
		}
	}

	/** 批量字符串替换,直接修改原串,若原串为null或查找串为null,不作处理 */
	public final static void replace(StringBuilder sb, Object[] src, Object[] desc) {
		if (sb == null || src == null)
			return;
		for (int i = 0; i < src.length; i++)
			replace(sb, src[i], desc.length <= i ? "" : desc[i]);
	}

	/** 字串替换,直接修改原串,若原串为null或查找串为null,不作处理 */
	public final static void replace(StringBuffer sb, Object search, Object replacement) {
		if (sb == null || search == null)
			return;

		String searchText = search.toString();
		if (searchText.length() == 0)
			return;

		CharSequence replacementText = (replacement instanceof CharSequence) ? (CharSequence) replacement : (replacement == null ? "" : replacement.toString());
		for (int frominx = 0, x;;) {
			x = sb.indexOf(searchText, frominx);
			if (x < 0)
				break;
			if (replacementText instanceof String)
				sb.replace(x, x + searchText.length(), (String) replacementText);
			else {
				sb.replace(x, x + searchText.length(), "");
				if (replacementText.length() > 0)
					sb.insert(x, replacementText);
			}
			// Mirrors the StringBuilder version step for step, on a StringBuffer.
			frominx = x + replacementText.length();
		}
	}

	/** 批量字符串替换,直接修改原串,若原串为null或查找串为null,不作处理 */
	public final static void replace(StringBuffer sb, Object[] src, Object[] desc) {
		if (sb == null || src == null)
			return;
		for (int i = 0; i < src.length; i++)
			replace(sb, src[i], desc.length <= i ? "" : desc[i]);
	}

	/** 使用正则表达式批量替换字串,null不做替换 */
	public final static String replaceReg(String s, Object[] src, Object[] desc) {
		if (s == null || src == null)
			return s;
		for (int i = 0; i < src.length; i++) {
			if (src[i] == null)
				continue;
			String src1 = src[i].toString();
			if (src1.length() == 0)
				continue;
			// Missing or null desc entries become "", deleting what the pattern matched; desc
			// follows String.replaceAll rules, so $ and backslash have special meaning.
			String desc1 = desc.length <= i ? "" : (desc[i] == null ? "" : desc[i].toString());

			// Each src item is treated as a regular expression and compiled on every call.
			s = s.replaceAll(src1, desc1);
		}
		return s;
	}

	/** 将正则表达式匹配到的每一段交给transformer转换后替换,直到再无匹配 */
	public final static String replaceReg(String s, String regexp, elreren.lang.type.feature.Transformer transformer) {
		Pattern pattern = Pattern.compile(regexp);
		int from = 0;
		while (true) { // 循环处理
			// Matching goes on after the last replacement, so the transformer's output is not
			// searched again; past an empty match it goes on one character further.
			Matcher m = pattern.matcher(s);
			if (from > s.length() || !m.find(from))
				break;

			String match = m.group();
			Object replacement = transformer.trans(match);
			int start = m.start();
			int end = m.end();
			s = new StringBuffer(s.substring(0, start)).append(replacement).append(s.substring(end)).toString();
			// Example: for s="a1b" with the match "1" at 1..2 turned into "xyz", s becomes "axyzb"
			// and from is 1+3=4, the index of "b".
			from = start + String.valueOf(replacement).length() + (start == end ? 1 : 0);
		}
		return s;
	}

	/** 字符串翻译，即：s等于src[i]时，返回对应的desc[i]，都不匹配返回s本身 */
	public final static String translate(String s, Object[] src, Object[] desc, boolean ignoreCase) {
		if (s == null || src == null)
			return s;
		for (int i = 0; i < src.length; i++)
			if (src[i] != null && ((!ignoreCase && s.equals(src[i].toString())) || (ignoreCase && s.equalsIgnoreCase(src[i].toString()))))
				return desc[i] == null ? null : desc[i].toString();
		return s;
	}

	/* 对象处理 */
	/** 合并多个对象 */
	public final static String join( Object... objects) {
		return join3(null, null, null, objects);
	}

	/** 用delima合并多个对象 */
	public final static String join2(String delima,  Object... objects) {
		return join3(delima, null, null, objects);
	}

	/** 用delima合并多个对象,每个元素前增加pre串,后面增加post串 */
	public final static String join3(String delima, String pre, String post, Object... objects) {
		delima = Blank.transNull(delima);
		pre = Blank.transNull(pre);
		post = Blank.transNull(post);
		if (objects == null || objects.length == 0)
			return "";
		StringBuilder sb = new StringBuilder();
		for (Object o : objects) {
			if (o == null)
				continue;
			
			// An array argument is flattened one level, and each non-null, non-empty element gets
			// its own pre, post and delimiter.
			if (o.getClass().isArray()) {
				for (Object sub : (Object[]) o) {
					if (sub == null)
						continue;
					String s = sub.toString();
					if (s == null || s.length() == 0)
						continue;
					// The delimiter goes only between emitted pieces because it is added only once
					// the builder holds text; e.g. join2(",", "a", null, "", new
					// Object[]{"b","c"}) gives "a,b,c".
					if (sb.length() > 0)
						sb.append(delima);
					sb.append(pre).append(s).append(post);
				}
			} else {
				String s = o.toString();
				if (s == null || s.length() == 0)
					continue;
				if (sb.length() > 0)
					sb.append(delima);
				sb.append(pre).append(s).append(post);
			}
		}
		return sb.toString();
	}
}
