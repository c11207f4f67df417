package melveTra.dravilio.net.http.HttpPlayer;

import elreren.lang.ArrayPlayer;

/**
 * 与Web协议头部相关的工具方法集.
 * <table cellpadding="3" cellspacing="0" border="1" width="100%">
 * <tr style="background-color:#EEF3F9;">
 * <td><b>取得对象的方法</b></td>
 * <td><b>释义</b></td>
 * </tr>
 * <tr>
 * <td>new HttpPlayer.Header();<br/>
 * </td>
 * <td>获取操作Http头部的工具量实例, 方法均为实例方法.<br/>
 * </td>
 * </tr>
 * <tr>
 * <td>org.apache.commons.httpclient.Header[].class;<br/>
 * </td>
 * <td>Java 的http协议头 的实体对象<br/>
 * </td>
 * </tr>
 * </table>
 * <br/>
 * <hr width="90%"/>
 * <table cellpadding="3" cellspacing="0" border="1" width="100%">
 * <tr style="background-color:#EEF3F9;">
 * <td><b>ContentType</b></td>
 * </tr>
 * </table>
 * <table cellpadding="3" cellspacing="0" border="1" width="100%">
 * <tr style="background-color:#EEF3F9;">
 * <td><b>属性</b></td>
 * <td><b>释义</b></td>
 * </tr>
 * <tr>
 * <td>public final String Header.ContentType;<br/>
 * </td>
 * <td>头部参数名<br/>
 *固定为"Content-Type"<br/>
 * </td>
 * </tr>
 * </table>
 * <table cellpadding="3" cellspacing="0" border="1" width="100%">
 * <tr style="background-color:#EEF3F9;">
 * <td><b>方法</b></td>
 * <td><b>释义</b></td>
 * </tr>
 * <tr>
 * <td>public final String Header<br/>
 * .getContentType(org.apache.commons.httpclient.Header[]);<br/>
 * </td>
 * <td>get头部的ContentType参数值<br/>
 * 若头部不存在此参数名返回null<br/>
 * 存在就返回其参数值<br/>
 * </td>
 * </tr>
 * <tr>
 * <td>public final org.apache.commons.httpclient.Header[]<br/>
 * .removeContentType(boolean,
 * org.apache.commons.httpclient.Header[]);</td>
 * <td>移除头部的ContentType参数值<br/>
 * 若头部不存在此参数名原样返回<br/>
 * 存在就返回移除后的result<br/>
 * </td>
 * </tr>
 * </table>
 */
public class Header {
    /**
     * Name matching below ignores case, so entries spelled "content-type" or "CONTENT-TYPE" are
     * found as well.
     */
    public final String ContentType = "Content-Type";
    /**
     * 获取头部ContentType参数值
     *
     * @param headers 需要检查的头部参数集
     * @return 若头部不存在此参数名返回null, 存在就返回其参数值
     * @see HttpPlayer.Header .ContentType
     */
    public final String getContentType(org.apache.commons.httpclient.Header[] headers){
        // A blank header array returns null, the same result as an array without the header.
        if(ArrayPlayer.Blank.isBlank(headers)){
            return null;
        }
        for(org.apache.commons.httpclient.Header header : headers){
            // The first matching entry wins; later duplicates are never read.
            if(header==null||ContentType.equalsIgnoreCase(header.getName())==false){
                continue;
            }
            return header.getValue();
        }
        return null;
    }
    /**
     * 检查头部是否存在ContentType参数名, 存在就将其在原数组中置为null
     *
     * @param isRemove 是否返回去掉这些空位后的新数组
     * @param headers 需要检查的头部参数集
     * @return isRemove为false时返回原数组, 否则返回移除后的result
     * @see HttpPlayer.Header .ContentType
     */
    public final org.apache.commons.httpclient.Header[] removeContentType(boolean isRemove,org.apache.commons.httpclient.Header[] headers){
        // Blank input comes back as the same reference, untouched.
        if(ArrayPlayer.Blank.isBlank(headers)){
            return headers;
        }
        int count=0;
        org.apache.commons.httpclient.Header header;
        for(int i=0;i<headers.length;i++){
            header=headers[i];
            if(header!=null&&ContentType.equalsIgnoreCase(header.getName())==false){
                continue;
            }
            // Matches are nulled in the caller's own array, so that array keeps null gaps
            // whichever way isRemove is set.
            headers[i]=null;
            count++;
            continue;
        }
        // With isRemove false the caller gets back the very array it passed in, gaps included.
        if(!isRemove){
            return headers;
        }
        // Length is the original minus the matches, e.g. 5 headers with 2 Content-Type entries
        // give a 3-slot array that keeps the other 3 in their original order.
        org.apache.commons.httpclient.Header[] rv=new org.apache.commons.httpclient.Header[headers.length-count];
        for(int i=0,j=0;i<headers.length;i++){
            if(headers[i]==null){
                continue;
            }
            rv[j++]=headers[i];
        }
        return rv;
    }
}
