/*
 * Helpers for the org.htmlparser library. Three registration methods add CompositeTag prototypes
 * to a parser's PrototypicalNodeFactory. getNodeByPath walks down from a node one NodePath step at
 * a time. getNodeInnerHtml and setNodeText read and replace a node's content. getTextFromURL ties
 * these together: it fetches a page, registers both tag sets, parses, and looks up a node by path.
 */
package org.dravilio.third.htmlParser;

import com.dratatra.common.data.dom.NodePath;

import java.io.IOException;

import org.htmlparser.Node;
import org.htmlparser.Parser;
import org.htmlparser.PrototypicalNodeFactory;
import org.htmlparser.Tag;
import org.htmlparser.nodes.TagNode;
import org.htmlparser.nodes.TextNode;
import org.htmlparser.util.NodeList;
import org.htmlparser.util.ParserException;
import org.dravilio.net.NetTool;
import org.dravilio.third.htmlParser.xtags.html.AddressTag;
import org.dravilio.third.htmlParser.xtags.html.BTag;
import org.dravilio.third.htmlParser.xtags.html.BlinkTag;
import org.dravilio.third.htmlParser.xtags.html.CaptionTag;
import org.dravilio.third.htmlParser.xtags.html.CenterTag;
import org.dravilio.third.htmlParser.xtags.html.CiteTag;
import org.dravilio.third.htmlParser.xtags.html.CodeTag;
import org.dravilio.third.htmlParser.xtags.html.EmTag;
import org.dravilio.third.htmlParser.xtags.html.FontTag;
import org.dravilio.third.htmlParser.xtags.html.HeaderTag;
import org.dravilio.third.htmlParser.xtags.html.ITag;
import org.dravilio.third.htmlParser.xtags.html.ListTag;
import org.dravilio.third.htmlParser.xtags.html.MarqueeTag;
import org.dravilio.third.htmlParser.xtags.html.PreTag;
import org.dravilio.third.htmlParser.xtags.html.SmallTag;
import org.dravilio.third.htmlParser.xtags.html.StrongTag;
import org.dravilio.third.htmlParser.xtags.html.SubTag;
import org.dravilio.third.htmlParser.xtags.html.SupTag;
import org.dravilio.third.htmlParser.xtags.html.TableBodyTag;
import org.dravilio.third.htmlParser.xtags.html.TbTag;
import org.dravilio.third.htmlParser.xtags.html.TtTag;
import org.dravilio.third.htmlParser.xtags.html.UTag;
import org.dravilio.third.htmlParser.xtags.html.VarTag;
import org.dravilio.third.htmlParser.xtags.html.XmpTag;
import org.dravilio.third.htmlParser.xtags.dravilio.VmTag;

public class HtmlParserHelper {

	/**
	 * 注册不常用的html标签：解决不规范的html代码解析的兼容性和通用性
	 * 
	 * @param parser
	 */
	public static void registerUnsupportHtmlTag(Parser parser) {
		// 为了兼容性和通用性，需要单独对不规范的html代码进行解析
		PrototypicalNodeFactory nodef = (PrototypicalNodeFactory) parser.getNodeFactory();
		// The cast needs the parser's factory to be a PrototypicalNodeFactory; when there is none
		// a new one is made, and the closing setNodeFactory call attaches it to the parser.
		if (nodef == null)
			nodef = new PrototypicalNodeFactory();
		// Each registered prototype makes its tag name parse as a composite node holding the
		// content up to its end tag.
		nodef.registerTag(new AddressTag());
		nodef.registerTag(new BlinkTag());
		nodef.registerTag(new BTag());
		nodef.registerTag(new CaptionTag());
		nodef.registerTag(new CenterTag());
		nodef.registerTag(new CiteTag());
		nodef.registerTag(new CodeTag());
		nodef.registerTag(new EmTag());
		nodef.registerTag(new FontTag());
		nodef.registerTag(new HeaderTag());
		nodef.registerTag(new ITag());
		nodef.registerTag(new ListTag());
		nodef.registerTag(new MarqueeTag());
		nodef.registerTag(new PreTag());
		nodef.registerTag(new SmallTag());
		nodef.registerTag(new StrongTag());
		nodef.registerTag(new SubTag());
		nodef.registerTag(new SupTag());
		nodef.registerTag(new TableBodyTag());
		nodef.registerTag(new TbTag());
		nodef.registerTag(new TtTag());
		nodef.registerTag(new UTag());
		nodef.registerTag(new VarTag());
		nodef.registerTag(new XmpTag());
		parser.setNodeFactory(nodef);
	}

	/**
	 * 注册中间件标签
	 * 
	 * @param parser
	 */
	public static void registerDravilioTag(Parser parser) {
		// 注册中间件标签
		PrototypicalNodeFactory nodef = (PrototypicalNodeFactory) parser.getNodeFactory();
		if (nodef == null)
			nodef = new PrototypicalNodeFactory();
		// Only VmTag is registered here, so a caller needing both sets calls this and
		// registerUnsupportHtmlTag, as getTextFromURL does.
		nodef.registerTag(new VmTag());
		parser.setNodeFactory(nodef);
	}

	/**
	 * 注册标签
	 * 
	 * @param parser
	 */
	public static void registerTag(Parser parser, Tag... tags) {
		PrototypicalNodeFactory nodef = (PrototypicalNodeFactory) parser.getNodeFactory();
		if (nodef == null)
			nodef = new PrototypicalNodeFactory();
		for (int i = 0; i < tags.length; i++)
			nodef.registerTag(tags[i]);
		parser.setNodeFactory(nodef);
	}

	/**
	 * 依据简单路径字符串查找子节点
	 * 
	 * @param root
	 * @param path
	 * @return
	 */
	public static Node getNodeBySimpPath(Node root, String path) {
		return getNodeByPath(root, NodePath.parseSimpPath(path));
	}

	/**
	 * 从根节点（root）依据路径信息（path）iterate得到唯一的子节点。 <br>
	 * 参数path中包含的是相对路径信息，即相对于root节点。 <br>
	 * 根据path定义：path中存在一个或多个路径键值对<key,index>，则最后一个index必须为1，
	 * 即若要要求节点唯一，那么末端端节点index必须为1。
	 * 
	 * @param root
	 * @param path
	 * @return 根据path得到的唯一子节点，若root下找不到，返回null。
	 */
	public static Node getNodeByPath(Node root, NodePath path) {
		// Each step is a tag name with a 1-based order, counted over tag children only, so text
		// nodes are skipped: steps (div,2),(p,1) select root's second div child, then that div's
		// first p child.
		NodeList children = root.getChildren();
		TagNode lastNode = null;
		// The walk stops early once a matched node has no children, returning that node without
		// checking the remaining steps; an empty path returns null.
		for (int j = 0; j < path.size() && children != null; j++) {
			String tag = path.get1(j);
			int order = path.get2(j);
			int orderp = 0;
			for (int k = 0; k < children.size(); k++) {
				Node node = children.elementAt(k);
				if (node instanceof TagNode) {
					TagNode _node = (TagNode) node;
					if (tag.equalsIgnoreCase(_node.getTagName().trim())) {
						if (++orderp >= order) {
							lastNode = _node;
							children = _node.getChildren();
							break;
						}
					}
				}
			}
			// Fewer matches than the order means the step failed, so the whole lookup gives null.
			if (orderp < order)
				return null;
		}

		return lastNode;
	}

	/**
	 * 取得node节点的内部html文本
	 * 
	 * @param node
	 * @return
	 */
	public static String getNodeInnerHtml(Node node) {
		String rv = node.toHtml();
		// Everything after the first '>' and before the last '</' is kept: "<b>hi</b>" gives "hi";
		// with no "</" the end index is -1 and substring throws.
		int pos1 = rv.indexOf(">") + 1;
		int pos2 = rv.lastIndexOf("</");
		return rv.substring(pos1, pos2);
	}

	/**
	 * 设置text内容。
	 * 
	 * @param node
	 * @param text
	 */
	public static void setNodeText(Node node, String text) {
		if (node == null)
			throw new RuntimeException("不应该对空节点设置内容");
		// A text node has its own text replaced; otherwise a single text child is rewritten in
		// place, and any other content is swapped for one new text node.
		if (node instanceof TextNode) {
			node.setText(text);
		} else {
			NodeList children = node.getChildren();
			if (children != null && children.size() == 1 && children.elementAt(0) instanceof TextNode)
				children.elementAt(0).setText(text);
			else {
				Node textnode = new TextNode(text);
				// A node without a child list is given a new one before the text node is added.
				if (children == null) {
					children = new NodeList();
					node.setChildren(children);
				}
				children.removeAll();
				children.add(textnode);
			}
		}
	}

	/**
	 * 取得url页面中path所指的节点，path相对于页面的顶层节点；url为空时返回null。
	 */
	public static Node getTextFromURL(String url, NodePath path) throws IOException {
		StringBuilder content = NetTool.getContentFromHTTP(url);
		if (content == null)
			return null;
		try {
			Parser parser = new Parser();
			parser.setInputHTML(content.toString());
			// Both tag sets must be registered before parse runs, since the factory decides which
			// class each tag becomes during parsing.
			registerUnsupportHtmlTag(parser);
			registerDravilioTag(parser);
			// An empty TagNode wraps the top-level nodes so the path's first step is matched
			// against them.
			Node root = new TagNode();
			root.setChildren(parser.parse(null));
			return getNodeBySimpPath(root, path.toStringBuffer().toString());
		} catch (ParserException e) {
			// Parse failures are rethrown as IOException, the only checked exception this method
			// declares.
			throw new IOException(e);
		}
	}
}
