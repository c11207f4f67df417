/*
 * Handles HTML with the inherited XML parsing, unchanged.
 */
package com.dratatra.common.melveTra.data.container.dom;

public class HtmlDomDriver
extends XmlDomDriver
{

}
