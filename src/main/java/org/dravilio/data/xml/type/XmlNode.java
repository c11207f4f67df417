/*
 * Gives XML nodes a name accessor and the entity strings that stand in for reserved characters.
 */
package org.dravilio.data.xml.type;

public interface XmlNode
{

	public final static String RC_quot = "&quot;";
	public final static String RC_amp = "&amp;";
	public final static String RC_lt = "&lt;";
	public final static String RC_gt = "&gt;";

	/**
	 * 获取节点名称
	 * 
	 * @return
	 */
	public String getNodeName();

}
