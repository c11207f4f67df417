/*
 * Plain stand-in for an ArcObjects feature layer (the ArcGIS host runtime can't be had here): a
 * layer whose values are set by the caller.
 */
package com.esri.arcgis.carto;

/**
 * Each getter returns what its setter last stored, or null, false or zero by default, and nothing
 * throws. ArcObjects' FeatureLayer instead reads these values from the underlying layer, and its
 * methods can throw IOException.
 */
public class FeatureLayer implements IFeatureLayer {
	private String name;
	private boolean valid;
	private double minimumScale;
	private double maximumScale;
	private boolean visible;
	private boolean showTips;
	private boolean cached;
	private int supportedDrawPhases;
	private String dataSourceType;
	private boolean selectable;
	private boolean scaleSymbols;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public boolean isValid() { return valid; }
	public void setValid(boolean valid) { this.valid = valid; }
	public double getMinimumScale() { return minimumScale; }
	public void setMinimumScale(double minimumScale) { this.minimumScale = minimumScale; }
	public double getMaximumScale() { return maximumScale; }
	public void setMaximumScale(double maximumScale) { this.maximumScale = maximumScale; }
	public boolean isVisible() { return visible; }
	public void setVisible(boolean visible) { this.visible = visible; }
	public boolean isShowTips() { return showTips; }
	public void setShowTips(boolean showTips) { this.showTips = showTips; }
	public boolean isCached() { return cached; }
	public void setCached(boolean cached) { this.cached = cached; }
	public int getSupportedDrawPhases() { return supportedDrawPhases; }
	public void setSupportedDrawPhases(int supportedDrawPhases) { this.supportedDrawPhases = supportedDrawPhases; }
	public String getDataSourceType() { return dataSourceType; }
	public void setDataSourceType(String dataSourceType) { this.dataSourceType = dataSourceType; }
	public boolean isSelectable() { return selectable; }
	public void setSelectable(boolean selectable) { this.selectable = selectable; }
	public boolean isScaleSymbols() { return scaleSymbols; }
	public void setScaleSymbols(boolean scaleSymbols) { this.scaleSymbols = scaleSymbols; }
}
