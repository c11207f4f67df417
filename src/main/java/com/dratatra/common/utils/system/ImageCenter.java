/*
 * Exposes fixed class metadata and holds a static map from string keys to nested string-to-string
 * maps.
 */
package com.dratatra.common.utils.system;

import java.util.HashMap;
import java.util.Map;

public final class ImageCenter {
    /** 版本ID */
    private static final long serialVersionUID = 5514396108357802080L;
    /** 类说明 */
    public static String comment() {
        return "图片中心";
    }
    /** 代码版本（与软件版本无关） */
    public static String codeVersion() {
        return "1.0";
    }
    /** 类编号（由固定前缀和codeVersion拼接得到） */
    public static String classUID() {
        return new StringBuilder().append("1.2@").append(codeVersion()).toString();
    }
	
	/**
	 * A single shared HashMap with no synchronisation.
	 */
	protected static Map<String, Map<String, String>> images = new HashMap<String, Map<String,String>>();
}
