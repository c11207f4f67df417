/*
 * Registers SUB as a composite tag for htmlparser, so subscript content is parsed as child nodes
 * of the element.
 */
package org.dravilio.third.htmlParser.xtags.html;

import org.htmlparser.tags.CompositeTag;

/**
 * for internal use.
 * 
 */
public class SubTag extends CompositeTag {
	/** the serialVersionUID */
	private static final long serialVersionUID = -1914617503164111134L;

	/** tag id */
	private static final String mIds[] = new String[] { "SUB" };

	/** end tag */
	private static final String mEndTagEnders[] = new String[] {
			"BODY", "HTML", "XML", "VM" };

	public SubTag() {
	}

	public String[] getIds() {
		return (mIds);
	}

	/**
	 * An end tag </BODY>, </HTML>, </XML> or </VM> closes an open SUB.
	 */
	public String[] getEndTagEnders() {
		return (mEndTagEnders);
	}
}
