package org.dravilio.data.xml.qsax;

import elreren.lang.ArrayPlayer;
import elreren.lang.StringPlayer;

import org.dravilio.data.xml.type.XmlNode;

/**
 * 快速SAX构建器
 * <p>
 * 工具类，解析EXML时直接判断并拼装
 * 
 * 
 */
public class QuickSAXBuilder
{

	/**
	 * 添加节点开始
	 * 
	 * @param sb
	 *            字符串构建器
	 * @param tags
	 *            标签数
	 * @param node
	 *            节点
	 * @param attrs
	 *            属性
	 * @return sb构建器
	 */
	public final static StringBuilder addNodePre(StringBuilder sb, int tags, QSAXNode node, String... attrs)
	{
		// Only QSAXWithContentNode nodes get an open tag; other node types are written self-closed
		// as " />".
		return addNodePre(sb, tags, node instanceof QSAXWithContentNode, node.getNodeName(), attrs);
	}

	/**
	 * 添加节点开始
	 * 
	 * @param sb
	 *            字符串构建器
	 * @param tags
	 *            标签数
	 * @param hasValue
	 *            是否含有值
	 * @param nodeName
	 *            节点名
	 * @param attrs
	 *            属性
	 * @return sb构建器
	 */
	public final static StringBuilder addNodePre(StringBuilder sb, int tags, boolean hasValue, String nodeName,
			String... attrs)
	{
		// Attributes come as name/value pairs, so an odd count is rejected before anything is
		// appended.
		final boolean hasAttr = ArrayPlayer.Blank.isNotBlank(attrs);
		if (hasAttr && attrs.length % 2 == 1)
		{
			throw new IllegalArgumentException("生成XML时传入的属性名值数量不对应");
		}

		for (int i = 0; i < tags; i++)
		{
			sb.append(QSAXNode.Tag);
		}

		sb.append('<').append(nodeName);

		// This null check still matters because the blank check above may pass for a null array.
		if (attrs != null)
		{
			for (int i = 0; i < attrs.length; i += 2)
			{
				// A pair with a null or empty value is dropped entirely, name included.
				if (attrs[i + 1] == null || attrs[i + 1].length() == 0)
				{
					continue;
				}

				// With a null name, the value is appended raw, with no leading space and no
				// escaping.
				if (attrs[i] == null)
				{
					sb.append(attrs[i + 1]);
				}
				else
				{
					sb.append(' ').append(attrs[i]).append('=').append('"')
							.append(QuickSAXBuilder.transXmlReservedCharsForAttributeValue(attrs[i + 1])).append('"');
				}
			}
		}

		// With no value the tag closes itself, e.g. "<a x=\"1\" />".
		if (!hasValue)
		{
			sb.append(' ').append('/');
		}

		return sb.append('>');
	}

	/**
	 * 插入属性
	 * 
	 * @param sb
	 *            字符串构建器
	 * @param attrs
	 *            属性
	 * @return sb构建器
	 */
	public final static StringBuilder supplementAttributes(StringBuilder sb, String... attrs)
	{
		final boolean hasAttr = ArrayPlayer.Blank.isNotBlank(attrs);
		if (!hasAttr)
		{
			return sb;
		}

		if (attrs.length % 2 == 1)
		{
			throw new IllegalArgumentException("生成XML时传入的属性名值数量不对应");
		}

		// 找到节点结尾处位置，如 " />" 或者 ">"
		int inx = sb.lastIndexOf(">");

		if (inx <= 0)
		{
			throw new IllegalStateException("没有找到任何节点供插入属性");
		}

		// 找到节点结尾处，结尾处为 " " 与 "/" 之前的字符
		inx--;
		// This walks back over " /" so inx lands where the tail starts. For "<a b=\"1\" />" (11
		// chars), inx ends at 8, the space.
		for (; inx >= 0 && (sb.charAt(inx) == ' ' || sb.charAt(inx) == '/'); inx--)
		{
			continue;
		}

		inx++;

		// 尝试找到节点开始位置，如" <"，后一个非空格符位置为开始
		int inx2 = sb.lastIndexOf("<", inx);
		if (inx2 < 0)
		{
			throw new IllegalStateException("没有找到任何节点供插入属性");
		}

		inx2++;
		// Spaces after '<' are skipped so the first name character can be checked for '/'.
		for (; inx2 < inx && sb.charAt(inx2) == ' '; inx2++)
		{
			continue;
		}

		// 开始位置为 "/"，不允许插入属性
		if (sb.charAt(inx2) == '/')
		{
			throw new IllegalStateException("不允许在尾节点插入属性");
		}

		// 记录节点末尾信息，如 " />" 或者 ">"
		String post = sb.substring(inx);

		// 清掉节点末尾及之后所有信息
		sb.delete(inx, sb.length());

		// Same pair rules as addNodePre: empty values are skipped, and a null name appends the
		// value raw.
		for (int i = 0; i < attrs.length; i += 2)
		{
			if (attrs[i + 1] == null || attrs[i + 1].length() == 0)
			{
				continue;
			}

			if (attrs[i] == null)
			{
				sb.append(attrs[i + 1]);
			}
			else
			{
				sb.append(' ').append(attrs[i]).append('=').append('"')
						.append(QuickSAXBuilder.transXmlReservedCharsForAttributeValue(attrs[i + 1])).append('"');
			}
		}

		return sb.append(post);
	}

	/**
	 * 添加节点结束
	 * 
	 * @param sb
	 *            字符串构建器
	 * @param tags
	 *            标签数
	 * @param node
	 *            节点
	 * @return sb构建器
	 */
	public final static StringBuilder addNodePost(StringBuilder sb, int tags, QSAXNode node)
	{
		return addNodePost(sb, tags, node.getNodeName());
	}

	/**
	 * 添加节点结束
	 * 
	 * @param sb
	 *            字符串构建器
	 * @param tags
	 *            标签数
	 * @param nodeName
	 *            节点名
	 * @return sb构建器
	 */
	public final static StringBuilder addNodePost(StringBuilder sb, int tags, String nodeName)
	{
		for (int i = 0; i < tags; i++)
		{
			sb.append(QSAXNode.Tag);
		}

		return sb.append('<').append('/').append(nodeName).append('>');
	}

	/**
	 * 添加节点行内信息
	 * 
	 * @param sb
	 *            字符串构建器
	 * @param contrainEmpty
	 *            是否含有空节点
	 * @param tags
	 *            标签数
	 * @param nodeName
	 *            节点名
	 * @param nodeValue
	 *            节点值
	 * @param attrs
	 *            属性
	 * @return sb构建器
	 */
	public final static StringBuilder addNodeInLine(StringBuilder sb, boolean contrainEmpty, int tags,
			String nodeName, String nodeValue, String... attrs)
	{
		nodeValue = StringPlayer.Blank.transNull(nodeValue);
		// An empty value gives no node at all without attributes unless contrainEmpty is set, and a
		// self-closed tag otherwise.
		if (nodeValue.length() == 0)
		{
			final boolean hasAttr = ArrayPlayer.Blank.isNotBlank(attrs);
			if (!hasAttr && !contrainEmpty)
			{
				return sb;
			}

			return addNodePre(sb, tags, false, nodeName, attrs);
		}

		QuickSAXBuilder.addNodePre(sb, tags, true, nodeName, attrs);

		// Values holding & < or > are wrapped in CDATA, not escaped. For example "a]]>b" becomes
		// "<![CDATA[a]]]]><![CDATA[>b]]>".
		if (QuickSAXBuilder.containsXmlReservedCharsForNodeValue(nodeValue))
		{
			// 拆分值中的 "]]>"，避免提前结束CDATA段
			sb.append("<![CDATA[").append(nodeValue.replace("]]>", "]]]]><![CDATA[>")).append("]]>");
		}
		else
		{
			sb.append(nodeValue);
		}

		// The closing tag is unindented so it stays on the same line as the value.
		return QuickSAXBuilder.addNodePost(sb, 0, nodeName);
	}

	/**
	 * 添加节点
	 * 
	 * @param sb
	 *            字符串构建器
	 * @param contrainEmpty
	 *            是否含有空节点
	 * @param tags
	 *            标签数
	 * @param nodeName
	 *            节点名
	 * @param nodeValue
	 *            节点值
	 * @param attrs
	 *            属性
	 * @return sb构建器
	 */
	public final static StringBuilder addNode(StringBuilder sb, boolean contrainEmpty, int tags, String nodeName,
			String nodeValue, String... attrs)
	{
		nodeValue = StringPlayer.Blank.transNull(nodeValue);
		if (nodeValue.length() == 0)
		{
			final boolean hasAttr = ArrayPlayer.Blank.isNotBlank(attrs);
			if (!hasAttr && !contrainEmpty)
			{
				return sb;
			}

			return addNodePre(sb, tags, false, nodeName, attrs);
		}

		// The value goes on its own unindented line between the open tag and the indented close
		// tag.
		QuickSAXBuilder.addNodePre(sb, tags, true, nodeName, attrs).append(QSAXNode.Enter);

		if (QuickSAXBuilder.containsXmlReservedCharsForNodeValue(nodeValue))
		{
			// 拆分值中的 "]]>"，避免提前结束CDATA段
			sb.append("<![CDATA[").append(nodeValue.replace("]]>", "]]]]><![CDATA[>")).append("]]>");
		}
		else
		{
			sb.append(nodeValue);
		}

		return QuickSAXBuilder.addNodePost(sb.append(QSAXNode.Enter), tags, nodeName);
	}

	/**
	 * 转换XML保留字符（属性值）
	 * 
	 * @param s
	 * @return
	 */
	public final static String transXmlReservedCharsForAttributeValue(String s)
	{
		if (s == null)
		{
			return "";
		}

		// When nothing needs escaping, the same string instance is returned.
		if (!QuickSAXBuilder.containsXmlReservedCharsForAttributeValue(s))
		{
			return s;
		}

		final StringBuilder sb = new StringBuilder();
		char c;
		for (int i = 0; i < s.length(); i++)
		{
			c = s.charAt(i);
			// Only " & and < are replaced. This suits values written inside double quotes, as
			// addNodePre does.
			switch (c)
			{
				case '"':
					sb.append(XmlNode.RC_quot);
					break;
				case '&':
					sb.append(XmlNode.RC_amp);
					break;
				case '<':
					sb.append(XmlNode.RC_lt);
					break;
				default:
					sb.append(c);
					break;
			}
		}

		return sb.toString();
	}

	/**
	 * 转换XML保留字符（节点值值）
	 * 
	 * @param s
	 * @return
	 */
	public final static String transXmlReservedCharsForNodeValue(String s)
	{
		if (s == null)
		{
			return "";
		}

		if (!QuickSAXBuilder.containsXmlReservedCharsForNodeValue(s))
		{
			return s;
		}

		final StringBuilder sb = new StringBuilder();
		char c;
		for (int i = 0; i < s.length(); i++)
		{
			c = s.charAt(i);
			// The double quote is left alone here; only & < and > are replaced in element text.
			switch (c)
			{
				case '&':
					sb.append(XmlNode.RC_amp);
					break;
				case '<':
					sb.append(XmlNode.RC_lt);
					break;
				case '>':
					sb.append(XmlNode.RC_gt);
					break;
				default:
					sb.append(c);
					break;
			}
		}

		return sb.toString();
	}

	/**
	 * 判断包含XML保留字符（属性值）
	 * 
	 * @param s
	 * @return
	 */
	public final static boolean containsXmlReservedCharsForAttributeValue(String s)
	{
		if (s == null || s.length() == 0)
		{
			return false;
		}

		// These checks must list the same characters as the switch in
		// transXmlReservedCharsForAttributeValue.
		if (s.indexOf('"') >= 0)
		{
			return true;
		}

		if (s.indexOf('&') >= 0)
		{
			return true;
		}

		if (s.indexOf('<') >= 0)
		{
			return true;
		}

		return false;
	}

	/**
	 * 判断包含XML保留字符（节点值）
	 * 
	 * @param s
	 * @return
	 */
	public final static boolean containsXmlReservedCharsForNodeValue(String s)
	{
		if (s == null || s.length() == 0)
		{
			return false;
		}

		// These checks must list the same characters as the switch in
		// transXmlReservedCharsForNodeValue.
		if (s.indexOf('&') >= 0)
		{
			return true;
		}

		if (s.indexOf('<') >= 0)
		{
			return true;
		}

		if (s.indexOf('>') >= 0)
		{
			return true;
		}

		return false;
	}

}
