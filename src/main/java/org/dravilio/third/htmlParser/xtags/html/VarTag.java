/*
 * Registers VAR as a composite tag for htmlparser, so its content is parsed as child nodes of the
 * element.
 */
package org.dravilio.third.htmlParser.xtags.html;

import org.htmlparser.tags.CompositeTag;

/**
 * for internal use.
 * 
 */
public class VarTag extends CompositeTag {
	/** the serialVersionUID */
	private static final long serialVersionUID = -1733538683421622166L;

	/** tag id */
	private static final String mIds[] = new String[] { "VAR" };

	/** end tag */
	private static final String mEndTagEnders[] = new String[] {
			"BODY", "HTML", "XML", "VM" };

	public VarTag() {
	}

	public String[] getIds() {
		return (mIds);
	}

	/**
	 * An end tag </BODY>, </HTML>, </XML> or </VM> closes an open VAR.
	 */
	public String[] getEndTagEnders() {
		return (mEndTagEnders);
	}
}
