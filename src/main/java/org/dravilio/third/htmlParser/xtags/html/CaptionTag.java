/*
 * Registers CAPTION as a composite tag for htmlparser, so caption content is parsed as child nodes
 * of the element.
 */
package org.dravilio.third.htmlParser.xtags.html;

import org.htmlparser.tags.CompositeTag;

/**
 * for internal use.
 * 
 */
public class CaptionTag extends CompositeTag {
	/** the serialVersionUID */
	private static final long serialVersionUID = -4290577490274824511L;

	/** tag id */
	private static final String mIds[] = new String[] { "CAPTION" };

	/** end tag */
	private static final String mEndTagEnders[] = new String[] {
			"BODY", "HTML", "XML", "VM" };

	public CaptionTag() {
	}

	public String[] getIds() {
		return (mIds);
	}

	/**
	 * An end tag </BODY>, </HTML>, </XML> or </VM> closes an open CAPTION.
	 */
	public String[] getEndTagEnders() {
		return (mEndTagEnders);
	}
}
