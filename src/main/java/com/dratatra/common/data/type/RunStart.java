/*
 * Adds nothing to RunOnce and only marks implementers as a separate kind.
 */
package com.dratatra.common.data.type;

public interface RunStart extends RunOnce 
{	
}
