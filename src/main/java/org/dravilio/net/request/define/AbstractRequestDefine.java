/*
 * Holds the servlet request, a builder reference and a lazily created map of extra parameters, and
 * renders those parameters as a URL query string or as a POST parameter list. getParas filters the
 * map, toUrlSearch encodes the result, and toUrl puts it after the entry address that a subclass
 * supplies through getEntry. Posting as XML and converting to another protocol always throw
 * UnsupportedOperationException.
 */
package org.dravilio.net.request.define;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletRequest;

import elreren.data.container.list.TwinList;
import elreren.lang.StringPlayer;

import org.dravilio.type.container.twin.TwinArrayList;

public abstract class AbstractRequestDefine implements RequestDefine {
    // 请求构造器
    protected RequestBuilder requestBuilder = null;

    @Override
    public RequestBuilder getRequestBuilder() {
        return requestBuilder;
    }

    // 原装请求
    protected ServletRequest servletRequest = null;

    @Override
    public ServletRequest getServletRequest() {
        return servletRequest;
    }

    public void setServletRequest(ServletRequest servletRequest) {
        this.servletRequest = servletRequest;
    }

    // 其余参数
    protected Map<String, Object> otherPara = null;

    /**
     * Creates the map on first use; setting the same name again replaces the earlier value.
     */
    public void setOtherPara(String paraName, Object paraValue) {
        if (otherPara == null) {
            otherPara = new HashMap<>();
        }
        otherPara.put(paraName, paraValue);
    }

    /**
     * Keys become strings via String.valueOf, so a null key is stored as "null", and two keys with
     * the same string form leave only the last value.
     */
    public void setOtherPara(Map<?, ?> paras) {
        if (otherPara == null) {
            otherPara = new HashMap<>();
        }
        for (Object name : paras.keySet()) {
            otherPara.put(String.valueOf(name), paras.get(name));
        }
    }

    /**
     * Returns null both when no parameter was ever set and when this name is absent.
     */
    public Object getOtherPara(String paraName) {
        if (otherPara == null) {
            return null;
        }
        return otherPara.get(paraName);
    }

    public Object removeOtherPara(String paraName) {
        if (otherPara == null) {
            return null;
        }
        return otherPara.remove(paraName);
    }

    public AbstractRequestDefine(ServletRequest servletRequest) {
        this.servletRequest = servletRequest;
    }

    /* 构造 */
    @Override
    public String toUrlSearch() {
        // Parameter order follows HashMap iteration, so it is not fixed between runs.
        TwinList<String, String> paras = getParas();
        if (paras == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < paras.size(); i++) {
            // Each kept pair is UTF-8 encoded and followed by '&', e.g. a=1 and b="x y" give
            // "a=1&b=x+y&".
            if (paras.get2(i) == null || paras.get2(i).length() <= 0) {
                continue;
            }
            sb.append(encodePart(paras.get1(i))).append('=').append(encodePart(paras.get2(i))).append('&');
        }
        return sb.toString();
    }

    private static String encodePart(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 support is required of every JVM, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toUrl() {
        String entry = getEntry();
        // A null or blank entry means the subclass has no address, so no URL can be built.
        if (StringPlayer.Blank.isBlank(entry)) {
            throw new UnsupportedOperationException("入口地址尚未定义");
        }

        entry = entry.trim();

        // 去掉入口地址末尾的 '?' 与 '&'
        int i = entry.length() - 1;
        for (; i >= 0; i--) {
            char c = entry.charAt(i);
            if (c == '?' || c == '&') {
                continue;
            }
            break;
        }
        entry = entry.substring(0, i + 1);
        StringBuilder sb = new StringBuilder(entry);
        // An entry that already has a query gets '&', otherwise '?'; with no parameters the URL
        // ends with that separator.
        if (entry.contains("?")) {
            sb.append('&');
        } else {
            sb.append('?');
        }
        sb.append(toUrlSearch());
        return sb.toString();
    }

    /**
     * 返回请求数据-list
     */
    protected TwinList<String, String> getParas() {
        // Returns null only if no parameter was ever set; if every value is null or empty the list
        // is empty instead.
        if (otherPara == null) {
            return null;
        }
        TwinList<String, String> rv = new TwinArrayList<>();
        for (String key : otherPara.keySet()) {
            Object value = otherPara.get(key);
            if (value == null) {
                continue;
            }
            // Values of any type are sent as their toString form.
            String valueStr = value.toString();
            if (valueStr.length() <= 0) {
                continue;
            }
            rv.add(key, valueStr);
        }

        return rv;
    }

    @Override
    public TwinList<String, String> toPostParas() {
        // Same filtered list as the query string, so this may be null.
        return getParas();
    }

    @Override
    public String toPostXml() {
        throw new UnsupportedOperationException("本请求不能使用post-xml传送方式");
    }

    @Override
    public RequestDefine invert(String protocol, String version) {
        throw new UnsupportedOperationException("本请求不能转化为别的请求");
    }

}
