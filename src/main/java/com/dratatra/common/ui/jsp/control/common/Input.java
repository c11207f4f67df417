/*
 * Builds HTML strings for form controls: a text input, a hidden input paired with a visible text
 * field, and either of these in a one-row table next to a "..." button. Id and name are normalized
 * so that each fills in for the other, and value and text are normalized the same way. The button
 * variant always makes the field read-only, and it checks the extra attributes to decide whether
 * the button is disabled or gets an onclick. Id, name and value are escaped; css and the other
 * attributes go out as given.
 */
package com.dratatra.common.ui.jsp.control.common;

import java.util.regex.Pattern;

import elreren.lang.Const;
import elreren.lang.StringPlayer;

public class Input {
	@SuppressWarnings("unused")
	private static final long serialVersionUID = 3749676313692447031L;
	public static String comment() { return "input"; }
	public static String codeVersion() { return "1.1"; }
	public static String classUID() { return new StringBuilder("1.2@").append(codeVersion()).toString(); }

	/**
	 * Appended after every generated text input tag.
	 */
	protected static final String Enter = Const.Separator.Line;

	/**
	 * String.valueOf turns null into the text "null". For example, a"b<c becomes a&quot;b&lt;c.
	 */
	private static String escapeAttribute(Object value) {
		String s = String.valueOf(value);
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	/**
	 * A missing side copies the other, and both null become "". For example, (null, "Bob") gives
	 * {"Bob", "Bob"}.
	 */
	protected static Object[] regularizeValueText(Object value, Object text) {
		if (value == null && text == null) { //查错: text or value}
			text = ""; value = "";
		}
		if (value == null) { //查错: value的值是否不为空}
			value = text;
		}
		if (text == null) { //查错: text的值是否不为空}
			text = value;
		}
		return new Object[] { value, text };
	}
	
	/**
	 * After trimming, an empty side copies the other. For example, (" code ", "") gives {"code",
	 * "code"}.
	 */
	protected static String[] regularizeIdName(String id, String name) {
		id = StringPlayer.Transformer.trim(id);
		name = StringPlayer.Transformer.trim(name);
		if (name.length() == 0 && id.length() > 0) {
			name = id;
		}
		if (name.length() > 0 && id.length() == 0) {
			id = name;
		}
		return new String[] { id, name };
	}

	
	/**
	 * For example, ("a", "q", "", "", "size=5") gives <input type="text" id="q" name="q" value="a"
	 * size=5> followed by Enter. Blank extra attributes are dropped.
	 */
	public static String genInput(Object value, String id, String name, String css, String... otherAttributes) {
		String[] id_name = regularizeIdName(id, name);
		id = id_name[0]; name = id_name[1]; //查错: id & name的值是否不为空}
		css = StringPlayer.Transformer.trim(css);
		StringBuffer rv = new StringBuffer();
		rv.append("<input type=\"text\" id=\"").append(escapeAttribute(id)).append("\" name=\"")
		.append(escapeAttribute(name)).append("\" value=\"").append(escapeAttribute(value)).append("\"");
		if (css.length() > 0) {
			rv.append(" style=\"").append(css).append("\"");
		}
		if (otherAttributes != null && otherAttributes.length > 0) {
			for (String attribute: otherAttributes) {
				attribute = StringPlayer.Transformer.trim(attribute);
				if (attribute.length() > 0)
					rv.append(' ').append(attribute);
			}
		}
		rv.append(">").append(Enter);
		return rv.toString();
	}

	/**
	 * The hidden input carries the value, and a visible text input shows the text under id and
	 * name with "Show" appended, such as "deptShow". Only the visible input receives css and the
	 * extra attributes.
	 */
	public static String genHidden(Object value, Object text, String id, String name, String css, String... otherAttributes) {
		Object[] value_text = regularizeValueText(value, text);
		value = value_text[0]; text = value_text[1]; //查错: value&text的值是否不为空}
		String[] id_name = regularizeIdName(id, name);
		id = id_name[0]; name = id_name[1]; //查错: id & name的值是否不为空}
		StringBuffer rv = new StringBuffer();
		rv.append("<input type=\"hidden\" id=\"").append(escapeAttribute(id)).append("\" name=\"")
		.append(escapeAttribute(name)).append("\" value=\"").append(escapeAttribute(value)).append("\">");
		rv.append(genInput(text, id+"Show", name+"Show", css, otherAttributes));
		return rv.toString();
	}
	
	protected static String _genObjectWithButton(String type, Object value, Object text, String id, String name, String onclick, String css, String... otherAttributes) {
		String[] id_name = regularizeIdName(id, name);
		id = id_name[0]; name = id_name[1]; //查错: id & name的值是否不为空}
		StringBuffer rv = new StringBuffer();
		if (otherAttributes == null) {
			otherAttributes = new String[]{}; 
		}
		boolean containReadOnly = false;
		boolean containDisabled = false;
		for (int i = 0; i < otherAttributes.length; i++) {
			if (otherAttributes[i].length() > 0)
				if (Pattern.compile("\\breadonly\\b").matcher(otherAttributes[i].toLowerCase()).find()) {
					containReadOnly = true;
				}
			if (otherAttributes[i].length() > 0)
				if (Pattern.compile("\\bdisabled\\b").matcher(otherAttributes[i].toLowerCase()).find()) {
					containDisabled = true;
				}
		}
		
		//查错: readonly#-1@disabled#-1}  //注：值传递传进来的指针其实也是生成新内存指针
		if (!containReadOnly) {
			// Prepends "readonly" in a new array, so the caller's array stays as it was.
			String[] tmp = otherAttributes;
			otherAttributes = new String[otherAttributes.length + 1];
			System.arraycopy(tmp, 0, otherAttributes, 1, tmp.length);
			otherAttributes[0] = "readonly";
		}

		rv.append("<table cellSpacing=0 cellPadding=0 width=\"100%\" border=0 style=\"margin:0\"><tr><td>");
		// A type other than input or hidden yields the table with only the button.
		if (type.equalsIgnoreCase("input")) {
			rv.append(genInput(value, id, name, css, otherAttributes));
		}
		if (type.equalsIgnoreCase("hidden")) {
			rv.append(genHidden(value, text, id, name, css, otherAttributes));
		}
		
		onclick = StringPlayer.Transformer.trim(onclick);
		// The button's id and name are the field's with "Select" appended, such as "deptSelect".
		rv.append("</td><td width=16><input type=\"button\" id=\"").append(escapeAttribute(id))
		.append("Select\" name=\"").append(escapeAttribute(name)).append("Select\" value=\"...\"");
		// A disabled field gets a disabled button, and any onclick is then left out.
		if (containDisabled) {
			rv.append(" disabled ");
		}
		if (!containDisabled && onclick.length() > 0) {
			rv.append(" onclick=\"").append(onclick).append("\"");
		}
		rv.append("></td></tr></table>");
		return rv.toString();
	}

	public static String genInputWithButton(Object value, String id, String name, String onclick, String css, String... otherAttributes) {
		// value also serves as text, which the input branch ignores.
		return _genObjectWithButton("input", value, value, id, name, onclick, css, otherAttributes);
	}
	public static String genHiddenWithButton(Object value, Object text, String id, String name, String onclick, String css, String... otherAttributes) {
		return _genObjectWithButton("hidden", value, text, id, name, onclick, css, otherAttributes);
	}
}
