/*
 * Subtype of MaybeWithCase that adds no members of its own.
 */
package org.dravilio.type.status;

public interface WithCase extends MaybeWithCase {

}
