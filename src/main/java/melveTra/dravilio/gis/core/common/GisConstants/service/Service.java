/*
 * Groups one instance each of the OWS and WMS constant holders.
 */
package melveTra.dravilio.gis.core.common.GisConstants.service;

public class Service
{
  public final OWS OWS = new OWS();
  public final WMS WMS = new WMS();
}
