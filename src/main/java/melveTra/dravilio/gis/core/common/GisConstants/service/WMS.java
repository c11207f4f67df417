/*
 * Holds the service name "wms" and the lower-case names of WMS request parameters such as bbox,
 * srs, layers, width and height. These are instance constants, so callers need an instance to read
 * them.
 */
package melveTra.dravilio.gis.core.common.GisConstants.service;

public class WMS
{
  public final String name = "wms";
  public final String PARA_Version = "version";
  public final String PARA_Request = "request";
  public final String PARA_BoundingBox = "bbox";
  public final String PARA_SRS = "srs";
  public final String PARA_Layers = "layers";
  public final String PARA_Styles = "styles";
  public final String PARA_Format = "format";
  public final String PARA_Width = "width";
  public final String PARA_Height = "height";
}
