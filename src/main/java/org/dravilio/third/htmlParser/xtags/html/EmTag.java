/*
 * Registers EM as a composite tag for htmlparser, so emphasized content is parsed as child nodes
 * of the element.
 */
package org.dravilio.third.htmlParser.xtags.html;

import org.htmlparser.tags.CompositeTag;

/**
 * for internal use.
 * 
 */
public class EmTag extends CompositeTag {
	/** the serialVersionUID */
	private static final long serialVersionUID = 1293037653249116089L;

	/** tag id */
	private static final String mIds[] = new String[] { "EM" };

	/** end tag */
	private static final String mEndTagEnders[] = new String[] {
			"BODY", "HTML", "XML", "VM" };

	public EmTag() {
	}

	public String[] getIds() {
		return (mIds);
	}

	/**
	 * An end tag </BODY>, </HTML>, </XML> or </VM> closes an open EM.
	 */
	public String[] getEndTagEnders() {
		return (mEndTagEnders);
	}
}
