/*
 * Registers TBODY as a composite tag for htmlparser, so table body rows are parsed as child nodes
 * of the element.
 */
package org.dravilio.third.htmlParser.xtags.html;

import org.htmlparser.tags.CompositeTag;

/**
 * for internal use.
 * 
 */
public class TableBodyTag extends CompositeTag {
	/** the serialVersionUID */
	private static final long serialVersionUID = -3127104774483175671L;

	/** tag id */
	private static final String mIds[] = new String[] { "TBODY" };

	/** end tag */
	private static final String mEndTagEnders[] = new String[] {
			"TABLE", "HTML", "XML", "VM" };

	public TableBodyTag() {
	}

	public String[] getIds() {
		return (mIds);
	}

	/**
	 * Unlike the other tags here, an end tag </TABLE> rather than </BODY> closes an open TBODY, as
	 * do </HTML>, </XML> and </VM>.
	 */
	public String[] getEndTagEnders() {
		return (mEndTagEnders);
	}
}
