/*
 * Registers HEADER as a composite tag for htmlparser, so its content is parsed as child nodes of
 * the element.
 */
package org.dravilio.third.htmlParser.xtags.html;

import org.htmlparser.tags.CompositeTag;

/**
 * for internal use.
 * 
 */
public class HeaderTag extends CompositeTag {
	/** the serialVersionUID */
	private static final long serialVersionUID = -1475731469227578530L;

	/** tag id */
	private static final String mIds[] = new String[] { "HEADER" };

	/** end tag */
	private static final String mEndTagEnders[] = new String[] {
			"BODY", "HTML", "XML", "VM" };

	public HeaderTag() {
	}

	public String[] getIds() {
		return (mIds);
	}

	/**
	 * An end tag </BODY>, </HTML>, </XML> or </VM> closes an open HEADER.
	 */
	public String[] getEndTagEnders() {
		return (mEndTagEnders);
	}
}
