/*
 * Checks the one-line text ToStringBuilder gives for an ArcGIS FeatureLayer.
 */
package org.dravilio.third.esri.arcgis.carto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.esri.arcgis.carto.FeatureLayer;

public class ToStringBuilderTest {

	@Test
	public void describesFeatureLayer() {
		FeatureLayer layer = new FeatureLayer();
		layer.setName("roads");
		layer.setValid(true);
		layer.setMinimumScale(0);
		layer.setMaximumScale(5000);
		layer.setVisible(true);
		layer.setSupportedDrawPhases(3);
		layer.setDataSourceType("Shapefile");
		layer.setSelectable(true);
		// The class name comes first, then one angle-bracketed group per interface. ILayer shows
		// the name, the valid flag, the scale range as doubles, visibility and draw phases.
		// IFeatureLayer shows the data source type and the selectable flag, and the double space
		// after its name is part of the expected text.
		assertEquals("(FeatureLayer<ILayer roads valid scale:0.0-5000.0 visible SupportedDrawPhases:3>"
				+ "<IFeatureLayer  DataSourceType:Shapefile selectable >)", ToStringBuilder.toString(layer));
	}
}
