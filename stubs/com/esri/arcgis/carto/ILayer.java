/*
 * Stand-in for ArcObjects' ILayer (the ArcGIS host runtime can't be had here): only the members
 * this project calls.
 */
package com.esri.arcgis.carto;

import java.io.IOException;

public interface ILayer {
	String getName() throws IOException;

	boolean isValid() throws IOException;

	double getMinimumScale() throws IOException;

	double getMaximumScale() throws IOException;

	boolean isVisible() throws IOException;

	boolean isShowTips() throws IOException;

	boolean isCached() throws IOException;

	int getSupportedDrawPhases() throws IOException;
}
