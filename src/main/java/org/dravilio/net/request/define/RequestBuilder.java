/*
 * Marker interface for request builders; it declares no methods.
 */
package org.dravilio.net.request.define;

public interface RequestBuilder {
}
