/*
 * Registers MARQUEE as a composite tag for htmlparser, so its content is parsed as child nodes of
 * the element.
 */
package org.dravilio.third.htmlParser.xtags.html;

import org.htmlparser.tags.CompositeTag;

/**
 * for internal use.
 * 
 */
public class MarqueeTag extends CompositeTag {
	/** the serialVersionUID */
	private static final long serialVersionUID = 9113445806930809171L;

	/** tag id */
	private static final String mIds[] = new String[] { "MARQUEE" };

	/** end tag */
	private static final String mEndTagEnders[] = new String[] {
			"BODY", "HTML", "XML", "VM" };

	public MarqueeTag() {
	}

	public String[] getIds() {
		return (mIds);
	}

	/**
	 * An end tag </BODY>, </HTML>, </XML> or </VM> closes an open MARQUEE.
	 */
	public String[] getEndTagEnders() {
		return (mEndTagEnders);
	}
}
