/*
 * Stand-in for ArcObjects' IFeatureLayer (the ArcGIS host runtime can't be had here): only the
 * members this project calls.
 */
package com.esri.arcgis.carto;

import java.io.IOException;

public interface IFeatureLayer extends ILayer {
	String getDataSourceType() throws IOException;

	boolean isSelectable() throws IOException;

	boolean isScaleSymbols() throws IOException;
}
