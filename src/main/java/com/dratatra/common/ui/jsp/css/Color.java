/*
 * Shared CSS hex color strings for pages. The fields are public static and not final, so an
 * assignment anywhere changes the value every later reader sees.
 */
package com.dratatra.common.ui.jsp.css;

public class Color {
	public static String MOUSE_OVER_COLOR = "#bfe4fc";
	public static String LIST_TR_COLOR_1 = "#fff7e5";
	public static String LIST_TR_COLOR_2 = "#ffffff";
	public static String LIST_TR_COLOR_3 = "#f2faff";
	public static String COLOR_DARKBLUE_1 = "#000099";  //金额（如列表中）
	public static String COLOR_BLUE_1 = "#0a6cce";  //作者
	public static String COLOR_LIGHTBLUE_1 = "#e1effd";
	public static String COLOR_RED_1 = "#ff6c00";  //时间，显现色彩。
	public static String COLOR_LIGHTRED_1 = "#ffaa51";  //底色
	
	
}
