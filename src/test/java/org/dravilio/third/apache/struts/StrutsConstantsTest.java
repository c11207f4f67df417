/*
 * Checks that StrutsConstants.NullPathActionForward has a null path.
 */
package org.dravilio.third.apache.struts;

import static org.junit.Assert.assertNull;

import org.junit.Test;

public class StrutsConstantsTest {

	@Test
	public void nullPathActionForwardHasNoPath() {
		assertNull(StrutsConstants.NullPathActionForward.getPath());
	}
}
