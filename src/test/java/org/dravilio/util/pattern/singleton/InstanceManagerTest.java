/*
 * Registers a Leaf whose getAgencyTopClass names Base. InstanceManager then returns it for Leaf,
 * Middle and Base, but not for Object, which lies above the top class.
 */
package org.dravilio.util.pattern.singleton;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class InstanceManagerTest {
	public static class Base {}
	public static class Middle extends Base {}
	public static class Leaf extends Middle implements Agencyable {
		public int getAgencyLevel() { return 0; }
		public String getAgencyTopClass() { return Base.class.getName(); }
	}

	/** An agencyable instance also stands for its ancestors up to the top class. */
	@Test
	public void agencyableInstanceStandsForAncestors() {
		Leaf leaf = new Leaf();
		InstanceManager.addInstance(leaf);
		assertSame(leaf, InstanceManager.getInstance(Leaf.class));
		assertSame(leaf, InstanceManager.getInstance(Middle.class));
		assertSame(leaf, InstanceManager.getInstance(Base.class));
		assertNull(InstanceManager.getInstance(Object.class));

		// A Middle added later takes over the lookup for Middle.
		Middle middle = new Middle();
		InstanceManager.addInstance(middle);
		assertSame(middle, InstanceManager.getInstance(Middle.class));

		// Removing by Leaf's class name also clears Base, which only Leaf stood for, while Middle
		// still gives the later instance.
		InstanceManager.removeInstance(Leaf.class.getName());
		assertNull(InstanceManager.getInstance(Base.class));
		assertSame(middle, InstanceManager.getInstance(Middle.class));
	}
}
