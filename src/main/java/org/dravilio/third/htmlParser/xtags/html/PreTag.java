/*
 * Registers PRE as a composite tag; with no end-tag enders of its own it keeps CompositeTag's
 * inherited ones.
 */
package org.dravilio.third.htmlParser.xtags.html;

import org.htmlparser.tags.CompositeTag;

/**
 * for internal use.
 * 
 */
public class PreTag extends CompositeTag {
	/** the serialVersionUID */
	private static final long serialVersionUID = -6198638466737831683L;

	/** tag id */
	private static final String mIds[] = new String[] { "PRE" };

	public PreTag() {
	}

	public String[] getIds() {
		return (mIds);
	}
}
