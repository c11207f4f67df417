package org.dravilio.third.htmlParser.xtags.html;

import org.htmlparser.tags.CompositeTag;

/**
 * for internal use.
 * 
 */
public class ITag extends CompositeTag {
	/** the serialVersionUID */
	private static final long serialVersionUID = 7445742927732390623L;

	/** tag id */
	private static final String mIds[] = new String[] { "I" };

	/** end tag */
	private static final String mEndTagEnders[] = new String[] {
			"BODY", "HTML", "XML", "VM" };

	public ITag() {
	}

	public String[] getIds() {
		return (mIds);
	}

	/**
	 * An end tag </BODY>, </HTML>, </XML> or </VM> closes an open I.
	 */
	public String[] getEndTagEnders() {
		return (mEndTagEnders);
	}
}
