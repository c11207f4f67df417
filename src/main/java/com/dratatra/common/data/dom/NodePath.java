/*
 * Holds a DOM node path as paired lists of tag names and sibling orders, and converts it to and
 * from slash-separated text. toStringBuffer writes each step as "/tag", adds "(n)" only for orders
 * above 1, and ends with "/". parseSimpPath reads that form back.
 */
package com.dratatra.common.data.dom;

import java.util.List;

import elreren.lang.StringPlayer;

import org.dravilio.type.container.twin.TwinArrayList;

/**
 * Dom 中节点的路径表示
 */
public class NodePath extends TwinArrayList<String, Integer> {

	private static final long serialVersionUID = -8475464185218489994L;
	
	public static String comment() {
		return "Dom 中节点的路径表示";
	}

	public static String codeVersion() {
		return "1.5";
	}

	public static String classUID() {
		return "1.2@" + codeVersion();
	}

	public StringBuffer toStringBuffer() {
		StringBuffer rv = new StringBuffer();
		for (int i = 0; i < this.size(); i++) {
			String tag = this.list1.get(i);
			rv.append("/" + tag);
			Integer order = this.list2.get(i);
			// An order of 1 is left out, so a path parsed from "a(1)" and one parsed from "a" both
			// print as "/a/".
			if (order > 1) {
				rv.append("(" + order + ")");
			}
		}
		rv.append("/");
		return rv;
	}

	public static NodePath parseSimpPath(String simpPath) {
		NodePath rv = new NodePath();
		simpPath = StringPlayer.Transformer.trim(simpPath);
		if (simpPath.length() > 0) {
			// Backslashes are treated as separators, so "a\b" and "a/b" parse the same.
			simpPath = simpPath.replace('\\', '/');
			List<String> list = StringPlayer.ListString.toListIgnoreZeroLengthString(simpPath, "/");
			for (int i = 0; i < list.size(); i++) {
				String item = StringPlayer.Transformer.trim(list.get(i));
				if (item.length() == 0)
					continue;
				int order = 1;
				int p2 = item.lastIndexOf(')');
				// Example: "item(3)" gives p2=6 and p1=4, so the tag is "item" with order 3. Any
				// text after the last ')' is dropped.
				int p1 = (p2 > 0) ? item.lastIndexOf('(', p2) : -1;
				// 以 '(' 开头的节点没有标签名，跳过
				if (p1 == 0)
					continue;
				if (p1 > 0) {
					String s = item.substring(0, p1);
					try {
						// Unparseable text between the brackets, such as "a(x)", falls back to
						// order 1.
						order = Integer.parseInt(item.substring(p1 + 1, p2));
					} catch (Exception e) {
						order = 1;
					}
					item = s;
				}
				rv.add(item, new Integer(order));
			}
		}
		return rv;
	}

}
