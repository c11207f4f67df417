package melveTra.dravilio.net.request.RequestPlayer;

import javax.servlet.http.HttpServletRequest;

/**
 * 检查请求的合法性的工具方法集.
 * <table cellpadding="3" cellspacing="0" border="1" width="100%">
 * <tr style="background-color:#EEF3F9;">
 * <td><b>取得对象的方法</b></td>
 * <td><b>释义</b></td>
 * </tr>
 * <tr>
 * <td>new RequestPlayer.Checker();<br/>
 * </td>
 * <td>获取检查请求的工具量实例, 方法均为实例方法.<br/>
 * </td>
 * </tr>
 * </table>
 * <table cellpadding="3" cellspacing="0" border="1" width="100%">
 * <tr style="background-color:#EEF3F9;">
 * <td><b>常用方法</b></td>
 * <td><b>释义</b></td>
 * </tr>
 * <tr>
 * <td>public boolean Checker.isXMLPost(HttpServletRequest);</td>
 * <td>检查是否为Xml类型的Post请求<br/>
 * </td>
 * </tr>
 * </table>
 */
public class Checker {
	/**
	 * 检查是否为Xml类型的Post请求<br/>
	 * 
     * @param request 需检查的请求量
     * @return Content-Type为"application/xml"或"text/xml"时返回true, 否则返回false
	 */
	public final boolean isXMLPost(HttpServletRequest request){
        // The whole header value is compared ignoring case, so a value with parameters, e.g.
        // "text/xml; charset=UTF-8", returns false. The request method is not examined; only the
        // content type decides.
        String contentType = request.getContentType();
        if (contentType == null) {//无内容类型
            return false;
        }else if (contentType.equalsIgnoreCase("application/xml")) {//xml类型
            return true;
        }else if (contentType.equalsIgnoreCase("text/xml")) {//xml类型
            return true;
        }else{
        	return false;
        }
	}
}
