package com.dratatra.common.utils.publicInfo.gis;

/**
 * 国家接口类
 */
public interface Country {
	/**
	 * 数字格式的国家代码
	 */
	int code();
	
	/**
	 * 2字码的国家代码
	 */
	String code2();
	
	/**
	 * 3字码国家代码
	 */
	String code3();
	
	/**
	 * 中文国家名
	 */
	String chineseName();
	/**
	 * 英文名
	 */
	String englishName();
	/**
	 * 首都
	 */
	String capital();
	/**
	 * 国旗路径
	 */
	String flag();
	
	/**
	 * 中国常数
	 */
	public static final Country China = null;
}
