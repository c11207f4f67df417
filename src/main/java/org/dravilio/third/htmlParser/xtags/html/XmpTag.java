/*
 * Registers XMP as a composite tag for htmlparser, so its content is parsed as child nodes of the
 * element.
 */
package org.dravilio.third.htmlParser.xtags.html;

import org.htmlparser.tags.CompositeTag;

/**
 * for internal use.
 * 
 */
public class XmpTag extends CompositeTag {
	/** the serialVersionUID */
	private static final long serialVersionUID = -7389348067096579795L;

	/** tag id */
	private static final String mIds[] = new String[] { "XMP" };

	/** end tag */
	private static final String mEndTagEnders[] = new String[] {
			"BODY", "HTML", "XML", "VM" };

	public XmpTag() {
	}

	public String[] getIds() {
		return (mIds);
	}

	/**
	 * An end tag </BODY>, </HTML>, </XML> or </VM> closes an open XMP.
	 */
	public String[] getEndTagEnders() {
		return (mEndTagEnders);
	}
}
