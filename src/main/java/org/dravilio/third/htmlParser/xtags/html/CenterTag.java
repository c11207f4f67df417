/*
 * Registers CENTER as a composite tag for htmlparser, so centered content is parsed as child nodes
 * of the element.
 */
package org.dravilio.third.htmlParser.xtags.html;

import org.htmlparser.tags.CompositeTag;

/**
 * for internal use.
 * 
 */
public class CenterTag extends CompositeTag {
	/** the serialVersionUID */
	private static final long serialVersionUID = -9144071352801176154L;

	/** tag id */
	private static final String mIds[] = new String[] { "CENTER" };

	/** end tag */
	private static final String mEndTagEnders[] = new String[] {
			"BODY", "HTML", "XML", "VM" };

	public CenterTag() {
	}

	public String[] getIds() {
		return (mIds);
	}

	/**
	 * An end tag </BODY>, </HTML>, </XML> or </VM> closes an open CENTER.
	 */
	public String[] getEndTagEnders() {
		return (mEndTagEnders);
	}
}
