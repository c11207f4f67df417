/*
 * Turns an incoming request into a GET redirect to a fixed upstream REST base address.
 * beforeRedirect appends the part of the request path after the marker "showrequest" to that base.
 * It collects the request parameters in enumeration order, prints the target and parameters,
 * URL-encodes each value, and hands the map to RedirectCommand.buildGetKvp.
 */
package org.dravilio.util.dev.debug;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.dravilio.net.redirect.RedirectCommand;
import org.dravilio.net.servlet.RedirectServlet;

/**
 * {@code ShowRequestServlet}使我们能够快速查看请求参数。
 */
public class ShowRequestServlet extends RedirectServlet {

	/**
	 * Serial version UID
	 */
	private static final long serialVersionUID = 6809026125362233236L;

	/* (non-Javadoc)
	 * @see org.dravilio.net.servlet.RedirectServlet#beforeRedirect(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@Override
	protected RedirectCommand beforeRedirect(HttpServletRequest request, HttpServletResponse response) {
		String url = "http://server.arcgisonline.com:80/arcgis/rest/services";// only for test arcgis rest service.
		String requestUrl = request.getRequestURI();
		// inx points just past the marker. For example, a URI of /ctx/showrequest/World/MapServer
		// yields the suffix /World/MapServer.
		int inx = requestUrl.indexOf("showrequest")+"showrequest".length();
		url += requestUrl.substring(inx);
		// 获取参数
		Map<String,String> paras = new LinkedHashMap<>();
		Enumeration<?> paraNames = request.getParameterNames();
		while (paraNames.hasMoreElements()) {
			String paraName = (String) paraNames.nextElement();
			// getParameter returns only the first value of a repeated parameter, so later values
			// are dropped.
			String paraValue = request.getParameter(paraName);
			paras.put(paraName, paraValue);
		}
		// 打印请求日志
		System.out.println("$ " + url);
		if (paras.size()>0)
			System.out.println("$ " + paras );
		// 参数值按UTF-8编码后再拼入上游URL
		try {
			// Encoding happens after printing, so the log shows raw values. setValue updates the
			// map in place, and parameter names are not encoded.
			for (Map.Entry<String,String> para : paras.entrySet())
				para.setValue(URLEncoder.encode(para.getValue(), "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			// Every JVM is required to support UTF-8, so this branch is not expected to run.
			throw new IllegalStateException(e);
		}
		// 构建跳转命令
		return RedirectCommand.buildGetKvp(url, new Object[]{paras}, null, null, null);
	}

}
