/*
 * Defines an htmlparser composite tag for elements named VM, so content between its start and end
 * tags nests as children.
 */
package org.dravilio.third.htmlParser.xtags.dravilio;

import org.htmlparser.tags.CompositeTag;

public class VmTag extends CompositeTag {



	private static final long serialVersionUID = 4860771012698758843L;
	private static final String[] mIds = {"VM"};

	public VmTag() {
	}

	public String[] getIds() {
		return (mIds);
	}

}
