package melveTra.dravilio.net.http.HttpPlayer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import elreren.lang.StringPlayer;

import org.apache.commons.httpclient.NameValuePair;

/**
 * 与Web参数构造相关的工具方法集.
 * <table cellpadding="3" cellspacing="0" border="1" width="100%">
 * 		<tr style="background-color:#EEF3F9;">
 * 			<td><b>获取实例的方法</b></td>
 * 			<td><b>释义</b></td>
 * 		</tr>
 * 		<tr>
 * 			<td>new HttpPlayer.Parameter();<br/></td>
 * 			<td>获取操作Http参数的工具量实例, 方法均为实例方法.<br/>
 * 			</td>
 * 		</tr>
 * 		<tr>
 * 			<td>org.apache.commons.httpclient.NameValuePair.class;<br/></td>
 * 			<td>Http追加post方法的实现org.apache.commons.httpclient<br/>
 * 			.methods.PostMethod中的实体对象<br/>
 * 			</td>
 * 		</tr>
 * </table>
 * <table cellpadding="3" cellspacing="0" border="1" width="100%">
 * 		<tr style="background-color:#EEF3F9;">
 * 			<td><b>主要方法</b></td>
 * 			<td><b>释义</b></td>
 * 		</tr>
 * 		<tr>
 * 			<td>public String Parameter.<br/>
 * 			buildGetKvpUrl(String, Map&lt;?, ?&gt;);<br/>
 * 			public String Parameter.buildGetKvpUrl(String, List&lt;?&gt;, List&lt;?&gt;);<br/>
 * 			public &lt;T&gt; String Parameter.buildGetKvpUrl(String, T[], T[])</td>
 * 			<td>根据kvp类型参数表集, 生成Get参数, 直接附在Url中<br/>
 * 			第一个参数为Url地址, 第二个参数为kvp类型的参数值<br/>
 * 			注意以java方法传参时, 内部的原始类型或String会以相应的包装类型接收, 因此需要对照包装类型的参数<br/>
 * 			</td>
 * 		</tr>
 * 		<tr>
 * 			<td>public List&lt;NameValuePair&gt; <br/>
 * 			Parameter.buildPostKvpParas(Map&lt;?, ?&gt;);<br/>
 * 			public List&lt;NameValuePair&gt; <br/>
 * 			Parameter.buildPostKvpParas(List&lt;?&gt;, List&lt;?&gt;);<br/>
 * 			public &lt;T&gt; List&lt;NameValuePair&gt;<br/>
 * 			Parameter.buildPostKvpParas(T[], T[])</td>
 * 			<td>参数表参数集变换为以NameValuePair为项的实例对象列表, 以实现post参数的功能<br/>
 * 			注意以java方法传参时, 内部的原始类型或String会以相应的包装类型接收, 因此需要对照包装类型的参数<br/>
 * 			</td>
 * 		</tr>
 * </table>
 */
public class Parameter {
    /**
     * 构造Http的get方法所需的地址, 将参数置于网页地址之后
     *
     * @param url 不带参数的地址URL
     * @param paras 以Map封装的参数值对映射
     * @return 封装完成的带参数的地址URL
     */
    public final String buildGetKvpUrl(String url, Map<?, ?> paras){
    	// 去除地址两端空白
    	url = StringPlayer.Transformer.trim(url);
        // A URL that trims to empty is refused; surrounding whitespace is also dropped from the
        // returned URL.
        if(url.length()==0){
            throw new IllegalArgumentException("url不能为空");
        }
    	// 是否有参数
    	if(paras.size()==0){
    		// With no entries the trimmed URL comes back without any '?' or '&' added.
    		return url;
    	}
    	// 构造参数表单
        StringBuilder sb=new StringBuilder(url);
        // Separator choice, e.g. "a.jsp" becomes "a.jsp?", "a.jsp?x=1" becomes "a.jsp?x=1&", and
        // "a.jsp?x=1&" is left as it is.
        if(url.indexOf('?')==-1){
        	sb.append('?');
        }else if(!url.endsWith("&")){
        	sb.append('&');
        }
        // 拼接参数列表
        Object name,value;
        String _name,_value;
        // Pair order follows the map's own iteration order. Names and values are trimmed but not
        // URL-encoded, so '&', '=' or spaces inside them go into the URL unchanged.
        for(Iterator<?> names = paras.keySet().iterator(); names.hasNext();){
        	// 参数名, 忽略空的参数名
        	name=names.next();
        	if(name==null){
        		continue;
        	}
        	_name=StringPlayer.Transformer.trim(name.toString());
        	if(_name.length()==0){
        		continue;
        	}
        	// 参数值, 忽略空的参数值
        	value=paras.get(name);
        	// An entry is dropped when its name or value is null or blank after trimming. If every
        	// entry is dropped, the URL still ends with the separator alone, e.g. "a.jsp?".
        	if(value==null){
        		continue;
        	}
        	_value=StringPlayer.Transformer.trim(value.toString());
        	if(_value.length()==0){
        		continue;
        	}
        	// 拼接
        	sb.append(_name).append('=').append(_value).append('&');
        }
        // The trailing '&' is kept, e.g. {id=3} on "a.jsp" gives "a.jsp?id=3&".
        return sb.toString();
    }

    /**
     * 构造Http的get方法所需的地址, 将参数置于网页地址之后
     *
     * @param url 不带参数的地址URL
     * @param paraNames 字段名集
     * @param paraValues 字段值集
     * @return 封装完成的带参数的地址URL
     */
    public final String buildGetKvpUrl(String url, List<?> paraNames, List<?> paraValues){
    	// 去除地址两端空白
    	url = StringPlayer.Transformer.trim(url);
        if(url.length()==0){
            throw new IllegalArgumentException("url不能为空");
        }
    	// 获取最短的参数列表长度
    	int len=paraNames.size();
    	// Extra items in the longer list are ignored: 3 names and 2 values give 2 pairs.
    	if(len>paraValues.size()){
    		len=paraValues.size();
    	}
    	// 是否有参数
    	if(len==0){
    		return url;
    	}
    	// 构造参数表单
        StringBuilder sb=new StringBuilder(url);
        if(url.indexOf('?')==-1){
        	sb.append('?');
        }else if(!url.endsWith("&")){
        	sb.append('&');
        }
        // 拼接参数列表, 重复的参数名也照常拼接
        for(int i=0;i<len;i++){
        	// Unlike the Map overload, nothing is trimmed or skipped here; a null name or value is
        	// written as the text "null".
        	sb.append(paraNames.get(i)).append('=').append(paraValues.get(i)).append('&');
        }
        return sb.toString();
    }

    /**
     * 构造Http的get方法所需的地址, 将参数置于网页地址之后
     *
     * @param url 不带参数的地址URL
     * @param paraNames 字段名集
     * @param paraValues 字段值集
     * @return 封装完成的带参数的地址URL
     */
	public final <T> String buildGetKvpUrl(String url, T[] paraNames, T[] paraValues){
    	// 去除地址两端空白
    	url = StringPlayer.Transformer.trim(url);
        if(url.length()==0){
            throw new IllegalArgumentException("url不能为空");
        }
    	// 获取最短的参数列表长度
    	int len=paraNames.length;
    	// As in the List overload, the shorter array sets the pair count.
    	if(len>paraValues.length){
    		len=paraValues.length;
    	}
    	// 是否有参数
    	if(len==0){
    		return url;
    	}
    	// 构造参数表单
        StringBuilder sb=new StringBuilder(url);
        if(url.indexOf('?')==-1){
        	sb.append('?');
        }else if(!url.endsWith("&")){
        	sb.append('&');
        }
        // 拼接参数列表, 重复的参数名也照常拼接
        for(int i=0;i<len;i++){
        	// Same rules as the List overload: no trimming, null written as "null", duplicate
        	// names kept.
        	sb.append(paraNames[i]).append('=').append(paraValues[i]).append('&');
        }
        return sb.toString();
    }
    
    /**
     * 构造Http的post方法所需的参数, 将参数置于请求当中, 而非网页地址之后
     *
     * @param paras 以Map封装的参数值对映射
     * @return 封装完成post所需参数实例列表, 无参数时返回null
     * @see Parameter.buildGetKvpUrl(.,.)
     */
    public final List<NameValuePair> buildPostKvpParas(Map<?, ?> paras){
    	// 是否有参数
    	if(paras.size()==0){
    		// No entries gives null, but entries that are all filtered out give an empty list, so
    		// callers must handle both.
    		return null;
    	}
    	// 构造参数表单
        List<NameValuePair> rv=new ArrayList<NameValuePair>(paras.size());
        // 拼接参数列表
        Object name,value;
        String _name,_value;
        for(Iterator<?> names = paras.keySet().iterator(); names.hasNext();){
        	// 参数名, 忽略空的参数名
        	name=names.next();
        	// Filtering matches buildGetKvpUrl(String, Map): null or blank names and values are
        	// skipped, and the rest are trimmed.
        	if(name==null){
        		continue;
        	}
        	_name=StringPlayer.Transformer.trim(name.toString());
        	if(_name.length()==0){
        		continue;
        	}
        	// 参数值, 忽略空的参数值
        	value=paras.get(name);
        	if(value==null){
        		continue;
        	}
        	_value=StringPlayer.Transformer.trim(value.toString());
        	if(_value.length()==0){
        		continue;
        	}
        	// 拼接
        	rv.add(new NameValuePair(_name, _value));
        }
        return rv;
    }
    
    /**
     * 构造Http的post方法所需的参数, 将参数置于请求当中, 而非网页地址之后
     *
     * @param paraNames 字段名集
     * @param paraValues 字段值集
     * @return 封装完成post所需参数实例列表, 无参数时返回null
     * @see Parameter.buildGetKvpUrl(.,.)
     */
    public final List<NameValuePair> buildPostKvpParas(List<?> paraNames, List<?> paraValues){
    	// 获取最短的参数列表长度
    	int len=paraNames.size();
    	// Pairs beyond the shorter list are dropped, e.g. 4 names and 1 value give at most 1 pair.
    	if(len>paraValues.size()){
    		len=paraValues.size();
    	}
    	// 是否有参数
    	if(len==0){
    		return null;
    	}
    	// 构造参数表单
        List<NameValuePair> rv=new ArrayList<NameValuePair>(len);
        // 拼接参数列表
        Object name,value;
        String _name,_value;
        for(int i=0;i<len;i++){
        	// 参数名, 忽略空的参数名
        	name=paraNames.get(i);
        	// Unlike buildGetKvpUrl with lists, nulls and blanks are skipped here, so the same
        	// inputs can yield fewer POST pairs than GET pairs.
        	if(name==null){
        		continue;
        	}
        	_name=StringPlayer.Transformer.trim(name.toString());
        	if(_name.length()==0){
        		continue;
        	}
        	// 参数值, 忽略空的参数值
        	value=paraValues.get(i);
        	if(value==null){
        		continue;
        	}
        	_value=StringPlayer.Transformer.trim(value.toString());
        	if(_value.length()==0){
        		continue;
        	}
        	// 拼接
        	rv.add(new NameValuePair(_name, _value));
        }
        return rv;
    }

    /**
     * 构造Http的post方法所需的参数, 将参数置于请求当中, 而非网页地址之后
     *
     * @param paraNames 字段名集
     * @param paraValues 字段值集
     * @return 封装完成post所需参数实例列表, 无参数时返回null
     * @see Parameter.buildGetKvpUrl(.,.)
     */
	public final <T> List<NameValuePair> buildPostKvpParas(T[] paraNames, T[] paraValues){
    	// 获取最短的参数列表长度
    	int len=paraNames.length;
    	// The shorter array sets the count, and an empty result returns null, as in the List
    	// overload.
    	if(len>paraValues.length){
    		len=paraValues.length;
    	}
    	// 是否有参数
    	if(len==0){
    		return null;
    	}
    	// 构造参数表单
        List<NameValuePair> rv=new ArrayList<NameValuePair>(len);
        // 拼接参数列表
        Object name,value;
        String _name,_value;
        for(int i=0;i<len;i++){
        	// 参数名, 忽略空的参数名
        	name=paraNames[i];
        	// Same skipping and trimming as the List overload.
        	if(name==null){
        		continue;
        	}
        	_name=StringPlayer.Transformer.trim(name.toString());
        	if(_name.length()==0){
        		continue;
        	}
        	// 参数值, 忽略空的参数值
        	value=paraValues[i];
        	if(value==null){
        		continue;
        	}
        	_value=StringPlayer.Transformer.trim(value.toString());
        	if(_value.length()==0){
        		continue;
        	}
        	// 拼接
        	rv.add(new NameValuePair(_name, _value));
        }
        return rv;
    }
}
