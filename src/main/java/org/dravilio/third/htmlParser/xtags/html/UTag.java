/*
 * Registers U as a composite tag for htmlparser, so underlined content is parsed as child nodes of
 * the element.
 */
package org.dravilio.third.htmlParser.xtags.html;

import org.htmlparser.tags.CompositeTag;

/**
 * for internal use.
 * 
 */
public class UTag extends CompositeTag {
	/** the serialVersionUID */
	private static final long serialVersionUID = 5021662320966506068L;

	/** tag id */
	private static final String mIds[] = new String[] { "U" };

	/** end tag */
	private static final String mEndTagEnders[] = new String[] {
			"BODY", "HTML", "XML", "VM" };

	public UTag() {
	}

	public String[] getIds() {
		return (mIds);
	}

	/**
	 * An end tag </BODY>, </HTML>, </XML> or </VM> closes an open U.
	 */
	public String[] getEndTagEnders() {
		return (mEndTagEnders);
	}
}
