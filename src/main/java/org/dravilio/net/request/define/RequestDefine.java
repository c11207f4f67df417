/*
 * Contract for a request definition: its servlet request, builder, entry address and extra
 * parameters, and its rendering as a URL, query string, POST parameters or POST XML.
 */
package org.dravilio.net.request.define;

import javax.servlet.ServletRequest;

import elreren.data.container.list.TwinList;

public interface RequestDefine {
    // 请求构造器
    RequestBuilder getRequestBuilder();

    // 原装请求
    ServletRequest getServletRequest();

    // 入口地址
    String getEntry();

    // 其余参数
    Object getOtherPara(String paraName);

    /* 构造 */
    String toUrlSearch();

    String toUrl();

    TwinList<String, String> toPostParas();

    String toPostXml();

    // 将本请求转化为指定协议与版本的等效请求
    RequestDefine invert(String protocol, String version);
}
