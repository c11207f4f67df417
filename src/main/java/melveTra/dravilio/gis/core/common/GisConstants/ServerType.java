/*
 * Holds the server-type identifiers as instance constants, plus all, which joins the six literal
 * values with ";" through join2.
 */
package melveTra.dravilio.gis.core.common.GisConstants;

import elreren.lang.StringPlayer;

public class ServerType
{
  public final String Standard = "standard";
  public final String Redirect = "redirect";
  public final String ArcGIS = "arcgis";
  public final String GeoServer = "geoserver";
  public final String DravilioGIS = "midiangis";
  public final String GoogleMap = "googlemap";
  /**
   * all repeats the literals rather than reading the fields, so changing one constant means
   * editing this list too.
   */
  public final String all = StringPlayer.Transformer.join2(";", new String[] { "standard", "redirect", "arcgis", "geoserver", "midiangis", "googlemap" });
}
