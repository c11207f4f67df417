/*
 * Declares case checks, case-key lookups, generic toCase conversions and an equalsIgnoreCase check
 * for implementing types to supply.
 */
package org.dravilio.type.status;

import java.util.List;
import java.util.Map;

public interface MaybeWithCase {
    boolean isWithCase();
    boolean isNotWithCase();
    <T> T toCase(String caseKey);
    <T> T toCaseWhenIgnoreCase();
    String getCaseKey();
    List<String> getAllCaseKey();
    String getIgnoreCaseKey();
    <T> Map<String, T> getAllCase();
    boolean equalsIgnoreCase(Object o);
}
