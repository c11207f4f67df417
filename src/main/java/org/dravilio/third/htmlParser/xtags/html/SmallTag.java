/*
 * Registers SMALL as a composite tag for htmlparser, so its content is parsed as child nodes of
 * the element.
 */
package org.dravilio.third.htmlParser.xtags.html;

import org.htmlparser.tags.CompositeTag;

/**
 * for internal use.
 * 
 */
public class SmallTag extends CompositeTag {
	/** the serialVersionUID */
	private static final long serialVersionUID = -1631605451909552042L;

	/** tag id */
	private static final String mIds[] = new String[] { "SMALL" };

	/** end tag */
	private static final String mEndTagEnders[] = new String[] {
			"BODY", "HTML", "XML", "VM" };

	public SmallTag() {
	}

	public String[] getIds() {
		return (mIds);
	}

	/**
	 * An end tag </BODY>, </HTML>, </XML> or </VM> closes an open SMALL.
	 */
	public String[] getEndTagEnders() {
		return (mEndTagEnders);
	}
}
