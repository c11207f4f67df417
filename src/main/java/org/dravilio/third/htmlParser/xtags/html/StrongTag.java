package org.dravilio.third.htmlParser.xtags.html;

import org.htmlparser.tags.CompositeTag;

/**
 * for internal use.
 * 
 */
public class StrongTag extends CompositeTag {
	/** the serialVersionUID */
	private static final long serialVersionUID = -4260148405924139712L;

	/** tag id */
	private static final String mIds[] = new String[] { "STRONG" };

	/** end tag */
	private static final String mEndTagEnders[] = new String[] {
			"BODY", "HTML", "XML", "VM" };

	public StrongTag() {
	}

	public String[] getIds() {
		return (mIds);
	}

	/**
	 * A STRONG left unclosed ends at a closing BODY, HTML, XML or VM tag. Callers share this array.
	 */
	public String[] getEndTagEnders() {
		return (mEndTagEnders);
	}
}
