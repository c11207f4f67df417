/*
 * Empty abstract base for request builders; it adds no members.
 */
package org.dravilio.net.request.define;

public abstract class AbstractRequestBuilder implements RequestBuilder {
}
