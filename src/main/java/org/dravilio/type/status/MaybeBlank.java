/*
 * Declares paired blank and not-blank checks for implementing types.
 */
package org.dravilio.type.status;

public interface MaybeBlank {
    boolean isBlank();
    boolean isNotBlank();

}
