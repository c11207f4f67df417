/*
 * Registers B as a composite tag for htmlparser, so bold content is parsed as child nodes of the B
 * element.
 */
package org.dravilio.third.htmlParser.xtags.html;

import org.htmlparser.tags.CompositeTag;

/**
 * for internal use.
 * 
 */
public class BTag extends CompositeTag {
	/** the serialVersionUID */
	private static final long serialVersionUID = -218382752028215773L;

	/** tag id */
	private static final String mIds[] = new String[] { "B" };

	/** end tag */
	private static final String mEndTagEnders[] = new String[] {
			"BODY", "HTML", "XML", "VM" };

	public BTag() {
	}

	public String[] getIds() {
		return (mIds);
	}

	/**
	 * An end tag </BODY>, </HTML>, </XML> or </VM> closes an open B.
	 */
	public String[] getEndTagEnders() {
		return (mEndTagEnders);
	}
}
