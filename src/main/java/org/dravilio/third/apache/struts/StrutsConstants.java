/*
 * Holds one shared Struts ActionForward whose path is set to null when the class loads.
 */
package org.dravilio.third.apache.struts;

import org.apache.struts.action.ActionForward;

/**
 * 内容摘要：struts中的常量定义
 * 
 */
public class StrutsConstants {
	/** 跳转路径为null */
	public static final ActionForward NullPathActionForward = new ActionForward() {
		{
			this.setPath(null);
		}
	};
}
