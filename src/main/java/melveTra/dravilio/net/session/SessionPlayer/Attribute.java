package melveTra.dravilio.net.session.SessionPlayer;

import javax.servlet.http.HttpSession;

import elreren.lang.ObjectPlayer;
import elreren.lang.StringPlayer;

/**
 * 从不同类型的Session对象中获取与写入属性的方法组
 * 
 * 
 */
public class Attribute {

	/**
	 * 读取存储在HttpSession内部的String类型变量的值
	 * 
	 * @param session
	 * @param paraName
	 * @return
	 */
	public final String getString(HttpSession session, String paraName) {
		// Delegates with an empty string as the default.
		return getString(session, paraName, "");
	}

	/**
	 * 读取存储在HttpSession内部的String类型变量的值
	 * 
	 * @param session
	 * @param paraName
	 * @param defaultValue
	 * @return
	 */
	public final String getString(HttpSession session, String paraName,
			String defaultValue) {
		// The cast throws ClassCastException when the attribute holds a non-String, such as the
		// Integer that setInt stores.
		return StringPlayer.Blank.transBlank((String) session.getAttribute(paraName),
				defaultValue);
	}

	/**
	 * 将String类型的变量存储到HttpSession对象中
	 * 
	 * @param session
	 * @param paraName
	 * @param value
	 */
	public final void setString(HttpSession session, String paraName,
			String value) {
		session.setAttribute(paraName, value);
	}

	/**
	 * 从HttpSession中获取int类型的变量值，如果该变量不存在或不是一个数值，则返回默认值
	 * 
	 * @param session
	 * @param paraName
	 * @return
	 */
	public final int getInt(HttpSession session, String paraName) {
		return getInt(session, paraName, 0);
	}

	/**
	 * 从HttpSession中获取int类型的变量值，如果该变量不存在或不是一个数值，则返回默认值
	 * 
	 * @param session
	 * @param paraName
	 * @param defaultValue
	 * @return
	 */
	public final int getInt(HttpSession session, String paraName,
			int defaultValue) {
		return ObjectPlayer.DataObject.parseInt(session.getAttribute(paraName), defaultValue);
	}

	/**
	 * 把int类型的变量设置到HttpSession变量中，将Int型变量转为包装类处理
	 * 
	 * @param session
	 * @param paraName
	 * @param value
	 */
	public final void setInt(HttpSession session, String paraName, int value) {
		// The value is stored as an Integer, so getString on the same name fails its cast.
		session.setAttribute(paraName, new Integer(value));
	}

	/**
	 * 从HttpSession中获取boolean类型的变量值
	 * 
	 * @param session
	 * @param paraName
	 * @return
	 */
	public final boolean getBoolean(HttpSession session, String paraName) {
		return getBoolean(session, paraName, false);
	}

	/**
	 * 从HttpSession中获取boolean类型的变量值
	 * 
	 * @param session
	 * @param paraName
	 * @param defaultValue
	 * @return
	 */
	public final boolean getBoolean(HttpSession session, String paraName,
			boolean defaultValue) {
		return ObjectPlayer.DataObject.parseBoolean(session.getAttribute(paraName),
				defaultValue);
	}

	/**
	 * 将boolean类型的变量值转为"true"与"false"存储到HttpSession中
	 * 
	 * @param session
	 * @param paraName
	 * @param value
	 */
	public final void setBoolean(HttpSession session, String paraName,
			boolean value) {
		// Booleans are stored as the strings "true" and "false", so getString can also read them
		// back.
		session.setAttribute(paraName, value ? "true" : "false");
	}

}
