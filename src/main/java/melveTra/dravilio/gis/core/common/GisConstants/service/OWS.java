/*
 * Names the OWS service and its service and request parameter keys.
 */
package melveTra.dravilio.gis.core.common.GisConstants.service;

public class OWS
{
  public final String name = "ows";
  public final String PARA_Service = "service";
  public final String PARA_Request = "request";
}
