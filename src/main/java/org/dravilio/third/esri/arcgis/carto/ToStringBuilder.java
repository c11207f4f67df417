/*
 * Builds a one-line debug description of an ArcGIS layer: class name, ILayer name, flags, scale
 * range and draw phases, plus an IFeatureLayer block when the layer is one.
 */
package org.dravilio.third.esri.arcgis.carto;

import com.esri.arcgis.carto.IFeatureLayer;
import com.esri.arcgis.carto.ILayer;

public class ToStringBuilder {
	public static final String toString(ILayer layer) {
		try {
			StringBuilder sb = new StringBuilder("(");
			// Keeps only the simple class name; with no dot, lastIndexOf gives -1 and the whole
			// name stays.
			sb.append(layer.getClass().getName().substring(
					layer.getClass().getName().lastIndexOf('.') + 1));
			sb.append("<ILayer ");
			sb.append(layer.getName()).append(" ");
			sb.append(layer.isValid() ? "valid " : "");

			sb.append("scale:").append(layer.getMinimumScale()).append("-")
					.append(layer.getMaximumScale()).append(" ");
			sb.append(layer.isVisible() ? "visible " : "hidden ");
			sb.append(layer.isShowTips() ? "showtips " : "");
			sb.append(layer.isCached() ? "cached " : "");
			sb.append("SupportedDrawPhases:").append(
					layer.getSupportedDrawPhases());
			sb.append(">");

			if (layer instanceof IFeatureLayer) {
				IFeatureLayer iFeatureLayer = (IFeatureLayer) layer;
				sb.append("<IFeatureLayer ");
				sb.append(" DataSourceType:")
						.append(iFeatureLayer.getDataSourceType()).append(" ");
				sb.append(iFeatureLayer.isSelectable() ? "selectable " : "");
				sb.append(iFeatureLayer.isScaleSymbols() ? "scaleSymbols" : "")
						.append(">");
			}

			sb.append(")");
			return sb.toString();
		} catch (Exception e) {
			// Any exception from a layer getter replaces the whole result with its message, which
			// can be null.
			return e.getMessage();
		}
	}

}
