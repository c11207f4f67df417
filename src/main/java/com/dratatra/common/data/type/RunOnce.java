/*
 * A callback with a single run method that takes a parameter list and returns an Object.
 */
package com.dratatra.common.data.type;

import java.util.List;

public interface RunOnce {

	public Object run(List parameter);
	
}
