package org.dravilio.data.xml.qsax;

/**
 * 有内容SAX节点
 * <p>
 * 此类节点有节点头和节点尾</br>
 * 
 * 
 */
public interface QSAXWithContentNode extends QSAXNode
{

	/**
	 * 获取生成的SAX节点开始部分并追加至EXML生成结果
	 * 
	 * @param sb
	 * @param tags
	 *            标签数
	 * @return
	 */
	StringBuilder addQSAXNodePre(StringBuilder sb, int tags);

	/**
	 * 获取生成的SAX节点结束部分并追加至EXML生成结果
	 * 
	 * @param sb
	 * @param tags
	 *            标签数
	 * @return
	 */
	StringBuilder addQSAXNodePost(StringBuilder sb, int tags);

}
