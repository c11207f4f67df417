/*
 * Registers LIST as a composite tag for htmlparser, so its content is parsed as child nodes of the
 * element.
 */
package org.dravilio.third.htmlParser.xtags.html;

import org.htmlparser.tags.CompositeTag;

/**
 * for internal use.
 * 
 */
public class ListTag extends CompositeTag {
	/** the serialVersionUID */
	private static final long serialVersionUID = 245699193355421747L;

	/** tag id */
	private static final String mIds[] = new String[] { "LIST" };

	/** end tag */
	private static final String mEndTagEnders[] = new String[] {
			"BODY", "HTML", "XML", "VM" };

	public ListTag() {
	}

	public String[] getIds() {
		return (mIds);
	}

	/**
	 * An end tag </BODY>, </HTML>, </XML> or </VM> closes an open LIST.
	 */
	public String[] getEndTagEnders() {
		return (mEndTagEnders);
	}
}
