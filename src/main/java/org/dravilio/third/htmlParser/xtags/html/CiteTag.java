/*
 * Registers CITE as a composite tag for htmlparser, so its content is parsed as child nodes of the
 * element.
 */
package org.dravilio.third.htmlParser.xtags.html;

import org.htmlparser.tags.CompositeTag;

/**
 * for internal use.
 * 
 */
public class CiteTag extends CompositeTag {
	/** the serialVersionUID */
	private static final long serialVersionUID = -663616733819133467L;

	/** tag id */
	private static final String mIds[] = new String[] { "CITE" };

	/** end tag */
	private static final String mEndTagEnders[] = new String[] {
			"BODY", "HTML", "XML", "VM" };

	public CiteTag() {
	}

	public String[] getIds() {
		return (mIds);
	}

	/**
	 * An end tag </BODY>, </HTML>, </XML> or </VM> closes an open CITE.
	 */
	public String[] getEndTagEnders() {
		return (mEndTagEnders);
	}
}
