package org.dravilio.data.xml.qsax;

/**
 * 无内容SAX节点
 * <p>
 * 此类节点没有内部信息; <br>
 * 没有节点头和节点尾
 * 
 * 
 */
public interface QSAXWithoutContentNode extends QSAXNode
{

	/**
	 * 获取生成的SAX节点并追加至EXML生成结果
	 * 
	 * @param sb
	 * @param tags
	 *            标签数
	 * @return
	 */
	StringBuilder addQSAXNode(StringBuilder sb, int tags);

}
