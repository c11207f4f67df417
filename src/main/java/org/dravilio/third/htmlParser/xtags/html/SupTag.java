/*
 * Registers SUP as a composite tag for htmlparser, so superscript content is parsed as child nodes
 * of the element.
 */
package org.dravilio.third.htmlParser.xtags.html;

import org.htmlparser.tags.CompositeTag;

/**
 * for internal use.
 * 
 */
public class SupTag extends CompositeTag {
	/** the serialVersionUID */
	private static final long serialVersionUID = 7049335091463101204L;

	/** tag id */
	private static final String mIds[] = new String[] { "SUP" };

	/** end tag */
	private static final String mEndTagEnders[] = new String[] {
			"BODY", "HTML", "XML", "VM" };

	public SupTag() {
	}

	public String[] getIds() {
		return (mIds);
	}

	/**
	 * An end tag </BODY>, </HTML>, </XML> or </VM> closes an open SUP.
	 */
	public String[] getEndTagEnders() {
		return (mEndTagEnders);
	}
}
