/*
 * Registers BLINK as a composite tag for htmlparser, so its content is parsed as child nodes of
 * the element.
 */
package org.dravilio.third.htmlParser.xtags.html;

import org.htmlparser.tags.CompositeTag;

/**
 * for internal use.
 * 
 */
public class BlinkTag extends CompositeTag {
	/** the serialVersionUID */
	private static final long serialVersionUID = 4244564005947910516L;

	/** tag id */
	private static final String mIds[] = new String[] { "BLINK" };

	/** end tag */
	private static final String mEndTagEnders[] = new String[] {
			"BODY", "HTML", "XML", "VM" };

	public BlinkTag() {
	}

	public String[] getIds() {
		return (mIds);
	}

	/**
	 * An end tag </BODY>, </HTML>, </XML> or </VM> closes an open BLINK.
	 */
	public String[] getEndTagEnders() {
		return (mEndTagEnders);
	}
}
