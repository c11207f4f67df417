/*
 * Strips wrapping delimiters from strings and finds matching bracket pairs. Each UnShell trims
 * first. The no-argument form then removes one outer pair of the first kind that matches, while
 * the prefix and suffix forms cut each end independently. getNextRightParenthesis scans forward,
 * counting unmatched openers to find the closer that balances the text. getAllVariable uses it to
 * collect the text between each "{$" and its matching "}".
 */
package melveTra.dravilio.data.player.StringPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import elreren.lang.StringPlayer;

public class NestingString {


	/**
	 * 去掉外壳
	 * 被去掉的外壳包括:
	 * 1.成对的 &lt;!-- 和 --&gt;
	 * 2.成对的 /** 和 * /
	 * 3.成对的 /* 和 * /
	 * 4.成对的 {} ,[] ,() ,&lt;&gt;
	 * 5.成对的 " ,' ,/
	 * @param s 字符串
	 * @return 去掉外壳后的字符串
	 */
	public final String UnShell(String s) {
		s = StringPlayer.Transformer.trim(s);
		if (s.length() > 0) {
			// Comment markers are checked before single characters, so "<!--x-->" loses the whole
			// marker and not just its angle brackets. A length of 7 lets "<!--" and "-->" touch
			// without overlapping.
			if (s.length() >= 7 && s.startsWith("<!--") && s.endsWith("-->"))
				return s.substring(4, s.length() - 3);
			if (s.length() >= 5 && s.startsWith("/**") && s.endsWith("*/"))
				return s.substring(3, s.length() - 2);
			if (s.length() >= 4 && s.startsWith("/*") && s.endsWith("*/"))
				return s.substring(2, s.length() - 2);
			char tmp = s.charAt(0);
			char tmp2 = s.charAt(s.length() - 1);
			if (tmp == '{' && tmp2 == '}')
				return s.substring(1, s.length() - 1);
			if (tmp == '[' && tmp2 == ']')
				return s.substring(1, s.length() - 1);
			if (tmp == '(' && tmp2 == ')')
				return s.substring(1, s.length() - 1);
			if (tmp == '<' && tmp2 == '>')
				return s.substring(1, s.length() - 1);
			// A single quote character is both the first and the last character, so length must
			// exceed 1. Bracket pairs use two different characters and need no such check.
			if (s.length() > 1 && tmp == '"' && tmp2 == '"')
				return s.substring(1, s.length() - 1);
			if (s.length() > 1 && tmp == '\'' && tmp2 == '\'')
				return s.substring(1, s.length() - 1);
			if (s.length() > 1 && tmp == '/' && tmp2 == '/')
				return s.substring(1, s.length() - 1);
		}
		return s;
	}
	
	/**
	 * 去掉外壳
	 * @param s 字符串
	 * @param pre 前缀
	 * @param post 后缀
	 * @return 去掉外壳后的字符串
	 */
	public final String UnShell(String s, String pre, String post) {
		s = StringPlayer.Transformer.trim(s);
		// The ends are cut independently, so a string that has only the prefix still loses it.
		if(s.startsWith(pre))
		s=StringPlayer.Transformer.cutLeft(s, pre.length());
		if(s.endsWith(post))
		s=StringPlayer.Transformer.cutRight(s, post.length());
		return s;
	}
	
	/**
	 * 去掉外壳
	 * @param s 字符串
	 * @param pre 前缀
	 * @param post 后缀
	 * @return 去掉外壳后的字符串
	 */
	public final String UnShell(String s, char pre, char post) {
		s = StringPlayer.Transformer.trim(s);
		if (s.length() == 0)
			return s;
		char tmp = s.charAt(0);
		char tmp2 = s.charAt(s.length() - 1);
		if(tmp==pre)
			s=StringPlayer.Transformer.cutLeft(s, 1);
		if(tmp2==post)
			s=StringPlayer.Transformer.cutRight(s, 1);
		return s;
	}

	/**
	 * 获取下一个右侧未匹配的位置
	 * 
	 * @param s                 字符串
	 * @param leftParenthesis  左侧符号
	 * @param rightParenthesis 右侧符号
	 * @param from             查找起始位置
	 * @return -1,未找到
	 */
	public final int getNextRightParenthesis(String s, String leftParenthesis, String rightParenthesis, int from) {
		if (from >= s.length())
			return -1;
		// Identical markers cannot nest, so the next occurrence is the answer.
		if (leftParenthesis.equals(rightParenthesis))
			return s.indexOf(rightParenthesis, from);
		Stack<String> stack = new Stack<String>();
		for (int i = from; i < s.length(); i++) {
			// For s="{a{b}c}" and from=1, the opener at 2 precedes the closer at 4 and is pushed.
			// The closer at 4 pops it, and the closer at 6 finds the stack empty and is returned.
			int tmp1 = s.indexOf(leftParenthesis, i);
			int tmp2 = s.indexOf(rightParenthesis, i);
			if (tmp2 < 0)
				return -1;
			if (tmp1 >= 0 && tmp1 <= tmp2) {
				stack.push("");
				i = tmp1;
			} else {
				if (stack.empty())
					return tmp2;
				stack.pop();
				i = tmp2;
			}
		}
		return -1;
	}

	/**
	 * 获得所有变量
	 * 
	 * @param s 字符串
	 * @return 变量列表
	 */
	public final List<String> getAllVariable(String s) {
		List<String> rv = new ArrayList<String>();
		for (int i = 0; i < s.length(); i++) {
			int inx = s.indexOf(("{$"), i);
			if (inx == -1)
				break;
			// The search starts after "{$", so inner braces nest: for "{$a{b}}" the result is
			// "a{b}".
			int inx2 = getNextRightParenthesis(s, ("{"), ("}"), inx + 2);
			if (inx2 == -1)
				break;
			rv.add(s.substring(inx + 2, inx2));
			// With the loop's increment, the next search starts just past "{$", so a "{$" nested
			// inside a found variable is listed too.
			i = inx + 1;
		}
		return rv;
	}

}
