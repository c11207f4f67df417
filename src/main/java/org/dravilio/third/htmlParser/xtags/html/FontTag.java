/*
 * Registers FONT as a composite tag for htmlparser, so its content is parsed as child nodes of the
 * element.
 */
package org.dravilio.third.htmlParser.xtags.html;

import org.htmlparser.tags.CompositeTag;

/**
 * for internal use.
 * 
 */
public class FontTag extends CompositeTag {
	/** the serialVersionUID */
	private static final long serialVersionUID = -1537893962782269927L;

	/** tag id */
	private static final String mIds[] = new String[] { "FONT" };

	/** end tag */
	private static final String mEndTagEnders[] = new String[] {
			"BODY", "HTML", "XML", "VM" };

	public FontTag() {
	}

	public String[] getIds() {
		return (mIds);
	}

	/**
	 * An end tag </BODY>, </HTML>, </XML> or </VM> closes an open FONT.
	 */
	public String[] getEndTagEnders() {
		return (mEndTagEnders);
	}
}
