/*
 * Registers TT as a composite tag for htmlparser, so its content is parsed as child nodes of the
 * element.
 */
package org.dravilio.third.htmlParser.xtags.html;

import org.htmlparser.tags.CompositeTag;

/**
 * for internal use.
 * 
 */
public class TtTag extends CompositeTag {
	/** the serialVersionUID */
	private static final long serialVersionUID = 514691840606372577L;

	/** tag id */
	private static final String mIds[] = new String[] { "TT" };

	/** end tag */
	private static final String mEndTagEnders[] = new String[] {
			"BODY", "HTML", "XML", "VM" };

	public TtTag() {
	}

	public String[] getIds() {
		return (mIds);
	}

	/**
	 * An end tag </BODY>, </HTML>, </XML> or </VM> closes an open TT.
	 */
	public String[] getEndTagEnders() {
		return (mEndTagEnders);
	}
}
