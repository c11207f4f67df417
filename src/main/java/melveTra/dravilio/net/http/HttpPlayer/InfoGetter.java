package melveTra.dravilio.net.http.HttpPlayer;

import java.io.File;
import java.util.List;

import elreren.io.input.feature.CloseAllInputStream;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.dravilio.net.redirect.RedirectMethod;
import org.dravilio.third.apache.commons.httpclient.methods.GetMethodx;
import org.dravilio.third.apache.commons.httpclient.methods.PostMethodx;
import org.dravilio.type.container.prog.ReturnValue;
import org.dravilio.type.wrapper.io.AutoCloseFileInputStream;

/**
 * 获取Http信息的工具方法集.
 * <table cellpadding="3" cellspacing="0" border="1" width="100%">
 * 		<tr style="background-color:#EEF3F9;">
 * 			<td><b>获取实例的方法</b></td>
 * 			<td><b>释义</b></td>
 * 		</tr>
 * 		<tr>
 * 			<td>new HttpPlayer.InfoGetter();<br/></td>
 * 			<td>获取执行作用于Http对象的工具量实例, 方法均为实例方法.<br/>
 * 			</td>
 * 		</tr>
 * </table>
 * <table cellpadding="3" cellspacing="0" border="1" width="100%">
 * 		<tr style="background-color:#EEF3F9;">
 * 			<td><b>主要方法</b></td>
 * 			<td><b>释义</b></td>
 * 		</tr>
 * 		<tr>
 * 			<td>public ReturnValue&lt;?&gt; InfoGetter<br/>
 * 			.getFromFile(String);</td>
 * 			<td>以String值位置获取文件内容<br/>
 * 			可获取相对路径<br/>
 * 			</td>
 * 		</tr>
 * 		<tr>
 * 			<td>public ReturnValue&lt;?&gt; InfoGetter<br/>
 * 			.getFromFile(File);</td>
 * 			<td>以File对象获取文件内容<br/>
 * 			</td>
 * 		</tr>
 * 		<tr>
 * 			<td>public ReturnValue&lt;?&gt; InfoGetter<br/>
 * 			.getByHttpGetKvp(String);</td>
 * 			<td>使用get方式获取Web文档, 输入参数附在Url后, 以地址直接访问Web服务器<br/>
 * 			得到响应时返回array(int 状态码,
 * 			状态行, <br/>
 * 			CloseAllInputStream 响应流,
 * 			org.apache.commons.httpclient.Header[] 响应头, <br/>
 * 			org.apache.commons.httpclient.Header[] 响应尾,
 * 			String 字符集, long 内容长度)实体,
 * 			注意由于返回inputStream流, 需要获取完流内容后手动释放流引用<br/>
 * 			</td>
 * 		</tr>
 * 		<tr>
 * 			<td>public ReturnValue&lt;?&gt; InfoGetter<br/>
 * 			.getByHttpPostKvp(String, NameValuePair[]);<br/>
 * 			public ReturnValue&lt;?&gt; InfoGetter<br/>
 * 			.getByHttpPostKvp(String, List&lt;NameValuePair&gt;);</td>
 * 			<td>使用post方式获取Web文档, 输入参数附在Http请求中，Url只指定地址，访问Web服务器<br/>
 * 			第一个参数为Url地址, 第二个参数为kvp类型的参数类<br/>
 * 			返回内容同getByHttpGetKvp,
 * 			注意由于返回inputStream流, 需要获取完流内容后手动释放流引用<br/>
 * 			</td>
 * 		</tr>
 * 		<tr>
 * 			<td>public ReturnValue&lt;?&gt; InfoGetter<br/>
 * 			.getByHttpPostXml(String, String, String, String);</td>
 * 			<td>使用post方式获取Web文档, 输入参数附在Http请求中，Url只指定地址，访问Web服务器<br/>
 * 			第一个参数为Url地址, 第二个参数为xml类型的参数, 后面两个分别为发送内容的类型和字符集<br/>
 * 			返回内容同getByHttpGetKvp,
 * 			注意由于返回inputStream流, 需要获取完流内容后手动释放流引用<br/>
 * 			</td>
 * 		</tr>
 * </table>
 */
public class InfoGetter {
    /**
     * 通过文件位置获取文件内容
     *
     * @param loc 文件的路径位置, 可以是相对路径
     * @return 返回以AutoCloseFileInputStream实体, 若获取失败返回Exception实体
     */
    public final ReturnValue<?> getFromFile(String loc) {
        // Any failure while opening, such as a missing file, comes back as a fail result tagged
        // "FileAccessError" instead of being thrown.
        try {
            return ReturnValue.success(new AutoCloseFileInputStream(loc));
        } catch (Exception e) {
            return ReturnValue.fail("FileAccessError", e);
        }
    }
    
    /**
     * 通过文件位置获取文件内容
     *
     * @param file 文件的File量
     * @return 返回以AutoCloseFileInputStream实体, 若获取失败返回Exception实体
     */
    public final ReturnValue<?> getFromFile(File file) {
        // Same contract as the String overload, with the same failure tag.
        try {
            return ReturnValue.success(new AutoCloseFileInputStream(file));
        } catch (Exception e) {
            return ReturnValue.fail("FileAccessError", e);
        }
    }
    
    /**
     * 以Http的get方法, 将参数置于网页地址之后, 请求Web文档
     *
     * @param url 带参数的地址URL
     * @return 得到响应时返回array(int 状态码, 
     * 状态行, CloseAllInputStream 响应流, 
     * org.apache.commons.httpclient.Header[] 响应头, 
     * org.apache.commons.httpclient.Header[] 响应尾, 
     * String 字符集, long 内容长度)实体, 
     * 若获取失败返回Exception实体
     */
    public final ReturnValue<?> getByHttpGetKvp(String url){
        // Each call builds its own HttpClient, so no client settings are shared between requests.
        HttpClient httpClient=new HttpClient();
        GetMethodx getMethod=new GetMethodx(url);
        Object[] rv;
        int statusCode;
        try {
            statusCode=httpClient.executeMethod(getMethod);
            // Callers read this array by position: 0 status code, 1 status line, 2 body stream, 3
            // headers, 4 footers, 5 charset, 6 content length. Reordering it breaks every reader.
            // The method is handed to the stream wrapper along with the body, and the connection
            // is not released on this path; the caller is expected to close the stream at index 2.
            rv=new Object[]{
            		statusCode,
                    getMethod.getStatusLine(),
                    new CloseAllInputStream(getMethod.getResponseBodyAsStream(),getMethod),
                    getMethod.getResponseHeaders(),
                    getMethod.getResponseFooters(),
                    getMethod.getResponseCharSet(),
                    getMethod.getResponseContentLength()
            };
            // Any status but 200 is still reported as a fail, yet it carries the full array with
            // an unreleased stream that the caller must close too.
            if(statusCode==HttpStatus.SC_OK){
                return ReturnValue.success(rv);
            }else{
                return ReturnValue.fail("ServerCanNotConnect", rv);
            }
        } catch (Exception e) {
            // Only the exception path releases the connection here, because no stream reaches the
            // caller.
            getMethod.releaseConnection();
            return ReturnValue.fail("ServerAccessError", e);
        }
    }
    
    /**
     * 以Http的post方法, 将参数置于请求当中, 而非网页地址之后, 请求Web文档
     *
     * @param url 不带参数的地址URL
     * @param paras 以Key-Value-Pair封装的参数值对数组
     * @return 得到响应时返回array(int 状态码, 
     * 状态行, CloseAllInputStream 响应流, 
     * org.apache.commons.httpclient.Header[] 响应头, 
     * org.apache.commons.httpclient.Header[] 响应尾, 
     * String 字符集, long 内容长度)实体, 
     * 若获取失败返回Exception实体
     * @see Parameter.buildPostKvpParas(.,.)
     */
    public final ReturnValue<?> getByHttpPostKvp(String url, NameValuePair[] paras){
        return getByHttpPost(RedirectMethod.postkvp, url, paras, null, null);
    }
    
    /**
     * 以Http的post方法, 将参数置于请求当中, 而非网页地址之后, 请求Web文档
     *
     * @param url 不带参数的地址URL
     * @param paras 以Key-Value-Pair封装的参数值对列表
     * @return 得到响应时返回array(int 状态码, 
     * 状态行, CloseAllInputStream 响应流, 
     * org.apache.commons.httpclient.Header[] 响应头, 
     * org.apache.commons.httpclient.Header[] 响应尾, 
     * String 字符集, long 内容长度)实体, 
     * 若获取失败返回Exception实体
     * @see Parameter.buildPostKvpParas(.,.)
     */
    public final ReturnValue<?> getByHttpPostKvp(String url, List<NameValuePair> paras){
    	// A null list stays null, which makes getByHttpPost send the request with no body; an
    	// empty list becomes an empty array.
    	NameValuePair[] _paras=paras==null?null:paras.toArray(new NameValuePair[paras.size()]);
        return getByHttpPost(RedirectMethod.postkvp, url, _paras, null, null);
    }
    
    /**
     * 以Http的post方法, 将参数置于请求当中, 而非网页地址之后, 请求Web文档
     *
     * @param url 不带参数的地址URL
     * @param xmlData xml数据的文本格式
     * @param contentType 发送的内容类型, 如"text/xml"
     * @param characterEncoding 发送的内容字符集, 如"ISO-8859-1", "UTF-8"
     * @return 得到响应时返回array(int 状态码, 
     * 状态行, CloseAllInputStream 响应流, 
     * org.apache.commons.httpclient.Header[] 响应头, 
     * org.apache.commons.httpclient.Header[] 响应尾, 
     * String 字符集, long 内容长度)实体, 
     * 若获取失败返回Exception实体
     */
    public final ReturnValue<?> getByHttpPostXml(String url, String xmlData, String contentType, String characterEncoding){
        return getByHttpPost(RedirectMethod.postxml, url, xmlData, contentType, characterEncoding);
    }
    
    /**
     * 以Http的post方法, 将参数置于请求当中, 而非网页地址之后, 请求Web文档
     *
     * @param redirectMethod 方法类别
     * @param url 不带参数的地址URL
     * @param paras 根据方法redirectMethod而异
     * @param contentType 发送的内容类型, 如"text/xml"
     * @param characterEncoding 发送的内容字符集, 如"ISO-8859-1", "UTF-8"
     * @return 得到响应时返回array(int 状态码, 
     * 状态行, CloseAllInputStream 响应流, 
     * org.apache.commons.httpclient.Header[] 响应头, 
     * org.apache.commons.httpclient.Header[] 响应尾, 
     * String 字符集, long 内容长度)实体, 
     * 若获取失败返回Exception实体
     * @see Parameter.buildPostKvpParas(.,.)
     */
    private final ReturnValue<?> getByHttpPost(RedirectMethod redirectMethod, String url, Object paras, String contentType, String characterEncoding){
        HttpClient httpClient=new HttpClient();
        PostMethodx postMethod=new PostMethodx(url);
        Object[] rv;
        int statusCode;
        // With null paras no body is set at all; contentType and characterEncoding are read only
        // on the postxml branch.
        if(paras!=null){
	        try {
	            if(redirectMethod==RedirectMethod.postkvp){
		        	// The casts rely on redirectMethod matching the runtime type of paras; a
		        	// mismatch throws ClassCastException and is returned as "ServerAccessError".
		        	NameValuePair[] _paras=(NameValuePair[])paras;
		            postMethod.setRequestBody(_paras);
	            }
	            if(redirectMethod==RedirectMethod.postxml){
		        	String _xmlData=(String)paras;
	            	// StringRequestEntity throws for an unknown charset name, which also lands in
	            	// the catch below.
	            	postMethod.setRequestEntity(new StringRequestEntity(_xmlData,contentType,characterEncoding));
	            }
	        } catch (Exception e) {
	            // Nothing has been executed yet, so there is no connection to release.
	            return ReturnValue.fail("ServerAccessError", e);
	        }
        }
        try {
            statusCode=httpClient.executeMethod(postMethod);
            // Same positional layout as in getByHttpGetKvp; the two must stay in step because
            // callers treat the results alike.
            rv=new Object[]{
            		statusCode,
                    postMethod.getStatusLine(),
                    new CloseAllInputStream(postMethod.getResponseBodyAsStream(),postMethod),
                    postMethod.getResponseHeaders(),
                    postMethod.getResponseFooters(),
                    postMethod.getResponseCharSet(),
                    postMethod.getResponseContentLength()
            };
            // Unlike the GET path, 301 and 302 get their own tag "ServerRequestRedirect"; every
            // other non-200 status, including 303 and 307, is tagged "ServerCanNotConnect".
            if (statusCode==HttpStatus.SC_OK) {//返回状态：200正常
            	return ReturnValue.success(rv);
            }else if(statusCode==HttpStatus.SC_MOVED_PERMANENTLY||statusCode==HttpStatus.SC_MOVED_TEMPORARILY){//返回状态：301永久重定向,302临时重定向
                return ReturnValue.fail("ServerRequestRedirect", rv);
            }else{
                return ReturnValue.fail("ServerCanNotConnect", rv);
            }
        } catch (Exception e) {
            // As with GET, the connection is released here only because no stream was handed out.
            postMethod.releaseConnection();
            return ReturnValue.fail("ServerAccessError", e);
        }
    }
}
