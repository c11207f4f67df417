package org.dravilio.data.xml.qsax;

import elreren.lang.Const;

import org.dravilio.data.xml.type.XmlNode;

/**
 * 快速SAX节点
 * 
 * 
 */
public interface QSAXNode extends XmlNode
{

	/**
	 * 换行符
	 * <p>
	 * 基本等同于{@linkplain Const#Separator#Line}
	 * <p>
	 * 常量只做读取
	 */
	public final static String Enter = Const.Separator.Line;

	/**
	 * 标签转义标记<br>
	 * 四个空格符<br>
	 * 常量只做读取
	 */
	public final static String Tag = "    ";

}
