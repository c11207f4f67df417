/*
 * Registers TB as a composite tag for htmlparser, so its content is parsed as child nodes of the
 * element.
 */
package org.dravilio.third.htmlParser.xtags.html;

import org.htmlparser.tags.CompositeTag;

/**
 * for internal use.
 * 
 */
public class TbTag extends CompositeTag {
	/** the serialVersionUID */
	private static final long serialVersionUID = -2066672547216086360L;

	/** tag id */
	private static final String mIds[] = new String[] { "TB" };

	/** end tag */
	private static final String mEndTagEnders[] = new String[] {
			"BODY", "HTML", "XML", "VM" };

	public TbTag() {
	}

	public String[] getIds() {
		return (mIds);
	}

	/**
	 * An end tag </BODY>, </HTML>, </XML> or </VM> closes an open TB.
	 */
	public String[] getEndTagEnders() {
		return (mEndTagEnders);
	}
}
