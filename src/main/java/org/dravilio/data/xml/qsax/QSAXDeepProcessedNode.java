package org.dravilio.data.xml.qsax;

/**
 * 快速SAX深度处理节点
 * 此类节点深度缩进不固定；<br>
 * 此类节点有节点头和节点尾，可以包含其它子节点
 * 
 * 
 */
public interface QSAXDeepProcessedNode extends QSAXWithContentNode
{

	/**
	 * 获取生成的SAX节点并追加至EXML生成结果
	 * 
	 * @param sb
	 * @param tags
	 *            标签数
	 * @return
	 */
	StringBuilder addQSAXNodeDeep(StringBuilder sb, int tags);

}
