/*
 * Registers ADDRESS as a composite tag for htmlparser, so an address element is parsed as a
 * container of its child nodes.
 */
package org.dravilio.third.htmlParser.xtags.html;

import org.htmlparser.tags.CompositeTag;

/**
 * for internal use.
 * 
 */
public class AddressTag extends CompositeTag {
	/** the serialVersionUID */
	private static final long serialVersionUID = -5396474695639498335L;

	/** tag id */
	private static final String mIds[] = new String[] { "ADDRESS" };

	/** end tag */
	private static final String mEndTagEnders[] = new String[] {
			"BODY", "HTML", "XML", "VM" };

	public AddressTag() {
	}

	public String[] getIds() {
		return (mIds);
	}

	/**
	 * An end tag </BODY>, </HTML>, </XML> or </VM> closes an open ADDRESS.
	 */
	public String[] getEndTagEnders() {
		return (mEndTagEnders);
	}
}
