package org.dravilio.net.redirect;

/**
 * userDefine has no branch in doRedirect, so it returns success with a null value.
 */
public enum RedirectMethod
{
	/**不转向 */
	unRedirect ,
	/**include转向 */
	include ,
	/**forward转向 */
	forward ,
	/**重定向 */
	sendRedirect ,
	/**get请求 */
	getkvp ,
	/**post请求 */
	postkvp ,
	/**post请求 */
	postxml ,
	/**文件请求 */
	file ,
	/**自定义请求 */
	userDefine
}
