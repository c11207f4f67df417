/*
 * Adds paired null and not-null checks to the blank checks of MaybeBlank.
 */
package org.dravilio.type.status;

public interface MaybeNull extends MaybeBlank {
    boolean isNull();
    boolean isNotNull();

}
