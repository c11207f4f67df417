/*
 * Builds one mask overlay as HTML plus script: a hidden, absolutely positioned div whose id is the
 * layer name plus Layer, then a script that defines a function named after the layer to show it
 * and a function prefixed with Un to hide it. Every public overload forwards to genMask and passes
 * null for the values it leaves out. genMask then puts a default in place of each of those values.
 * Tip calls genCommonMask with TipBg, and that call is where its TipBgLayer id and its TipBg() and
 * UnTipBg() calls come from.
 */
package org.dravilio.ui.jsp.control.commonx;

import com.dratatra.common.ui.jsp.css.Color;

import elreren.lang.Const;
import elreren.lang.StringPlayer;

/**
 * 遮罩层<br>
 * 生成的遮罩层代码是可以被防止在同一个html中对调用次数做限制，因此墙裂不建议在同一个html的情况下多次调用
 */
public class Mask {
	/**
	 * With the default name, the div id is MaskLayer and the script functions are Mask() and
	 * UnMask().
	 */
	public static final String defaultLayerName = "Mask";
	public static final String defaultBackgroundColor = Color.COLOR_LIGHTBLUE_1;
	public static final String defaultAlphaFilterOpacity = "50";
	/**
	 * Default stacking order for the mask. Tip's own TipLayer div uses 9000, so tips sit above a
	 * mask built with this default.
	 */
	public static final String defaultZ_Index = "8000";
	
    private static final String Enter = Const.Separator.Line;
    //-------------------------------------------------------------------------------
    /**
     * 生成一个通用滤色遮罩层
     * @see genCommonMask(String layerName, String backgroundColor, String alphaFilterOpacity)
     */
    public static String genCommonMask() {
    	return genMask(null, null, null, null, null, null, null, null, false, null);
    }
    
    public static String genCommonMask(String layerName) {
    	return genMask(layerName, null, null, null, null, null, null, null, false, null);
    }
    
    public static String genCommonMask(String backgroundColor, String alphaFilterOpacity) {
    	return genMask(null, null, null, null, null, backgroundColor, alphaFilterOpacity, null, false, null);
    }
    
    public static String genCommonMask(String layerName, String backgroundColor, String alphaFilterOpacity) {
    	return genMask(layerName, null, null, null, null, backgroundColor, alphaFilterOpacity, null, false, null);
    }
    
    public static String genCommonMask(String backgroundColor, String alphaFilterOpacity
    		, String width, String height) {
    	return genMask(null, width, height, null, null, backgroundColor, alphaFilterOpacity, null, false, null);
    }

    public static String genCommonMask(String layerName, String backgroundColor, String alphaFilterOpacity
    		, String width, String height) {
    	return genMask(layerName, width, height, null, null, backgroundColor, alphaFilterOpacity, null, false, null);
    }
    
    public static String genCommonMask(String layerName, String width, String height, String top, String left
			, String backgroundColor, String alphaFilterOpacity, String z_index) {
    	return genMask(layerName, width, height, top, left, backgroundColor, alphaFilterOpacity, z_index, false, null);
    }
    /**
     * The only overload that sets withInfo, so infoHTML is written inside the mask div. Every
     * other overload leaves the div empty.
     */
    public static String genMaskWithInfo(String infoHTML) {
    	return genMask(null, null, null, null, null, null, null, null, true, infoHTML);
    }
    //-------------------------------------------------------------------------------
    public static String genMask(String layerName, String width, String height, String top, String left
			, String backgroundColor, String alphaFilterOpacity, String z_index, boolean withInfo, String infoHTML) {
        // Each parameter goes through trim together with its default. A width or height that ends
        // up as exactly 100% also switches on the script below, which stretches the div to the
        // page's scroll size.
        layerName = StringPlayer.Transformer.trim(layerName, defaultLayerName);
        width     = StringPlayer.Transformer.trim(width    , "100%");
        height    = StringPlayer.Transformer.trim(height   , "100%");
        top       = StringPlayer.Transformer.trim(top      , "0");
        left      = StringPlayer.Transformer.trim(left     , "0");
        backgroundColor = StringPlayer.Transformer.trim(backgroundColor, defaultBackgroundColor);
        alphaFilterOpacity = StringPlayer.Transformer.trim(alphaFilterOpacity, defaultAlphaFilterOpacity);
        z_index   = StringPlayer.Transformer.trim(z_index  , defaultZ_Index);
        // infoHTML has no default, and it is written only when withInfo is true.
        infoHTML  = StringPlayer.Transformer.trim(infoHTML);
        
        // No record is kept of layer names already emitted. Two calls with the same name therefore
        // produce duplicate element ids and duplicate function definitions in one page.
        StringBuffer s = new StringBuffer();
        s.append(new StringBuilder("<div id=\"")
        			.append(layerName)
        			.append("Layer\" style=\"visibility:hidden;position:absolute;z-index:")
					.append(z_index)
					.append(";top:")
					.append(top)
					.append(";left:")
					.append(left)
					.append(";width:")
					.append(width)
					.append(";height:")
					.append(height)
					.append(";background:")
					.append(backgroundColor)
					.append(";filter:Alpha(opacity=")
					.append(alphaFilterOpacity)
					.append(")\">")
					.append(withInfo ? infoHTML : "")
					.append("</div>")
					.toString())
       .append(Enter);
        
        s.append("<script>").append(Enter);
     // 打开遮罩
        s.append(new StringBuilder("function ")
			.append(layerName)
			.append("(){")
			.toString())
       .append(Enter);
        // The comparison is exact. A value such as 90% keeps its fixed CSS size, and only 100% is
        // recomputed from document.body.scrollWidth each time the show function runs.
        if(width.equals("100%")) {
            s.append(new StringBuilder("  document.getElementById('")
				.append(layerName)
				.append("Layer').style.width = document.body.scrollWidth;")
				.toString())
           .append(Enter);
        }
        if(height.equals("100%")) {
            s.append(new StringBuilder("  document.getElementById('")
				.append(layerName)
				.append("Layer').style.height = document.body.scrollHeight;")
				.toString())
           .append(Enter);
        }
        s.append(new StringBuilder("  document.getElementById('")
    		.append(layerName)
    		.append("Layer').style.visibility = '';")
    		.toString())
       .append(Enter);
        s.append("}").append(Enter);
     // 关闭遮罩
        s.append(new StringBuilder("function Un")
			.append(layerName)
			.append("(){")
			.toString())
       .append(Enter);
        s.append(new StringBuilder("  document.getElementById('")
			.append(layerName)
			.append("Layer').style.visibility = 'hidden';")
			.toString())
		.append(Enter);
        s.append("}").append(Enter);
        
        // These statements sit outside both functions, so they run once while the page parses the
        // script. This sizes the div before the mask is ever shown.
        if(width.equals("100%")) {
            s.append(new StringBuilder("  document.getElementById('")
				.append(layerName)
				.append("Layer').style.width = document.body.scrollWidth;")
				.toString())
           .append(Enter);
        }
        if(height.equals("100%")) {
            s.append(new StringBuilder("  document.getElementById('")
				.append(layerName)
				.append("Layer').style.height = document.body.scrollHeight;")
				.toString())
           .append(Enter);
        }
        s.append("</script>").append(Enter);
        
        return s.toString();
    }
}
