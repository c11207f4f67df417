/*
 * Carries out a RedirectCommand against a servlet request and response and reports the outcome as
 * a RedirectResult. doRedirect takes the command's method, or the caller's default when that is
 * null. It then dispatches inside the container, sends a client redirect, fetches a remote HTTP
 * resource through HttpPlayer and streams it out, or copies a file. Most dispatch failures come
 * back as interrupt results, but an unrecognised paras format still throws from the URL builders.
 */
package org.dravilio.net.redirect;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.io.IOUtils;
import org.dravilio.net.http.HttpPlayer;
import org.dravilio.net.response.ResponsePlayer;
import org.dravilio.type.container.prog.ReturnValue;

public class Redirector
	implements Cloneable, Serializable
{
	/** 执行转向*/
	@SuppressWarnings("unchecked")
	public static final RedirectResult doRedirect(
			HttpServletRequest request,
			HttpServletResponse response,
			RedirectCommand command,
			RedirectMethod defaultMethod
		)
	{
		// This test runs before the default fallback, so only a command that names unRedirect
		// itself takes this shortcut; a default of unRedirect matches no branch below.
		if(command.redirectMethod == RedirectMethod.unRedirect) // 不转向
		{
			printCommandHeaders(response, command);
			return RedirectResult.buildSuccess(command.returnValue);
		}
		
		RedirectMethod redirectMethod = null;
		if(command.redirectMethod == null) // 执行默认转向
		{
			redirectMethod = defaultMethod;
		}
		else
		{
			redirectMethod = command.redirectMethod; // 执行自定义转向
		}
		
		// include转向
		if(redirectMethod == RedirectMethod.include)
		{
			String url = buildGetKvpUrl(command);
			
			// The order is headers, then the included content, then footers; if the dispatcher
			// throws, the footers are skipped and the exception message becomes the interrupt.
			printCommandHeaders(response, command);
			
			try
			{
				request
					.getRequestDispatcher(url)
					.include(request, response);
			}
			catch(Exception e)
			{
				return RedirectResult.buildInterrupt("RedirectException", null, e.getMessage());
			}
			
			printCommandFooters(response, command);
			
			return RedirectResult.buildSuccess(command.returnValue);
		}
		else if(redirectMethod == RedirectMethod.forward) // forward转向
		{
			String url = buildGetKvpUrl(command);
			
			printCommandHeaders(response, command);
			
			try
			{
				request
					.getRequestDispatcher(url)
					.forward(request, response);
			}
			catch(Exception e)
			{
				return RedirectResult.buildInterrupt("RedirectException", null, e.getMessage());
			}
		}
		else if(redirectMethod == RedirectMethod.sendRedirect) // sendRedirect转向
		{
			// No command headers are set here: the URL with its query string goes straight to
			// sendRedirect, and success also falls through to buildSuccess(null).
			String url = buildGetKvpUrl(command);
			
			try
			{
				response.sendRedirect(url);
			}
			catch(Exception e)
			{
				return RedirectResult.buildInterrupt("RedirectException", null, e.getMessage());
			}
		}
		else if(
				redirectMethod == RedirectMethod.getkvp
				|| redirectMethod == RedirectMethod.postkvp
				|| redirectMethod == RedirectMethod.postxml
			) // 网络协议请求
		{
			ReturnValue<?> info = null;
			String url = null;
			
			// get请求
			if(redirectMethod == RedirectMethod.getkvp)
			{
				url = buildGetKvpUrl(command);
				info = HttpPlayer.InfoGetter.getByHttpGetKvp(url);
			}
			
			// post请求
			if(redirectMethod == RedirectMethod.postkvp)
			{
				// For postkvp the uri is used as it is and the parameters travel in the body;
				// buildPostKvpParas returns null when paras is null or empty.
				url = command.uri;
				List<NameValuePair> paras = buildPostKvpParas(command);
				info = HttpPlayer.InfoGetter.getByHttpPostKvp(url, paras);
			}
			
			// post请求
			if(redirectMethod == RedirectMethod.postxml)
			{
				url = command.uri;
				// data[0] must hold the XML string as buildPostXml stores it, and the incoming
				// request's content type and encoding are passed along with it.
				String xmlData = (String)command.data[0];
				info = HttpPlayer.InfoGetter.getByHttpPostXml(
						url,
						xmlData,
						request.getContentType(),
						request.getCharacterEncoding()
					);
			}
			
			try
			{
				// 请求成功
				if(info.isSuccess)
				{
					// On success, info.content is read as an array: index 2 is the body stream,
					// index 3 the headers and index 4 the trailing headers given to
					// ResponsePlayer.print. The command's headers are set before that output and
					// its footers after it.
					Object[] infoParts = (Object[])info.content;
					
					printCommandHeaders(response, command);
					ResponsePlayer.print(
							response,
							(Header[])infoParts[3],
							(InputStream)infoParts[2],
							(Header[])infoParts[4]
						);
					printCommandFooters(response, command);
					
					return RedirectResult.buildSuccess(command.returnValue);
				}
				// 请求失败
				else
				{
					// A failed fetch carries either the exception itself or an array whose element
					// 1 becomes the message text, and info.message becomes the interrupt type.
					if(info.content instanceof Exception)
					{
						return RedirectResult.buildInterrupt(
								info.message,
								null,
								((Exception)info.content).getMessage()
							);
					}
					else
					{
						return RedirectResult.buildInterrupt(
								info.message,
								null,
								String.valueOf(((Object[])info.content)[1])
							);
					}
				}
			}
			catch(Exception e)
			{
				// Any exception from the casts or the printing ends here with a fixed text plus
				// the exception message.
				return RedirectResult.buildInterrupt(
						"RedirectException",
						null,
						"服务器转发出错",
						e.getMessage()
					);
			}
		}
		else if(redirectMethod == RedirectMethod.file) // 文件请求
		{
			printCommandHeaders(response, command);
			
			// The headers are already set before the file is opened, so a failed lookup still
			// leaves them on the response.
			ReturnValue<?> info = HttpPlayer.InfoGetter.getFromFile(command.uri);
			// 请求成功
			if(info.isSuccess)
			{
				InputStream fileIn = (InputStream)info.content;
				try
				{
					IOUtils.copy(fileIn, response.getOutputStream());
				}
				catch(IOException e)
				{
					return RedirectResult.buildInterrupt(
							"RedirectException",
							null,
							"服务器转发出错",
							e.getMessage()
						);
				}
				finally
				{
					IOUtils.closeQuietly(fileIn);
				}
				
				printCommandFooters(response, command);
			}
			// 请求失败
			else
			{
				return RedirectResult.buildInterrupt(
						info.message,
						null,
						((Exception)info.content).getMessage()
					);
			}
			
			return RedirectResult.buildSuccess(command.returnValue);
		}
		
		// Reached by forward, sendRedirect, userDefine and a default of unRedirect; none of these
		// return command.returnValue.
		return RedirectResult.buildSuccess(null);
	}
	
	/** 输出请求头*/
	public static final void printCommandHeaders(
			HttpServletResponse response,
			RedirectCommand command
		)
	{
		// Null arrays are skipped, and because setHeader replaces earlier values, the last header
		// with a given name wins.
		if(command.headers != null)
		{
			for(Header header : command.headers)
			{
				response.setHeader(header.getName(), header.getValue());
			}
		}
	}
	
	/** 输出请求尾*/
	public static final void printCommandFooters(
			HttpServletResponse response,
			RedirectCommand command
		)
	{
		if(command.footers != null)
		{
			for(Header footer : command.footers)
			{
				response.setHeader(footer.getName(), footer.getValue());
			}
		}
	}
	
	/** 构造get请求地址*/
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static final String buildGetKvpUrl(RedirectCommand command)
	{
		String url = command.uri;
		
		if(command.paras == null || command.paras.length == 0)
		{
			return url;
		}
		
		// paras[0] picks the format: a List or String[] is paired with paras[1], and a Map is used
		// alone. For example, paras = {map} uses the Map overload. Null or empty paras returns uri
		// unchanged.
		if(command.paras[0] instanceof List) // 双列表方式拼装
		{
			return HttpPlayer.Parameter.buildGetKvpUrl(
					url,
					(List)command.paras[0],
					(List)command.paras[1]
				);
		}
		else if(command.paras[0] instanceof Map) // 映射方式拼装
		{
			return HttpPlayer.Parameter.buildGetKvpUrl(
					url,
					(Map)command.paras[0]
				);
		}
		else if(command.paras[0] instanceof String[]) // 数组方式拼装
		{
			return HttpPlayer.Parameter.buildGetKvpUrl(
					url,
					(String[])command.paras[0],
					(String[])command.paras[1]
				);
		}
		
		throw new IllegalArgumentException("不能识别的参数格式");
	}
	
	/** 构造post参数*/
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static List<NameValuePair> buildPostKvpParas(RedirectCommand command)
	{
		// Uses the same format rules as buildGetKvpUrl but builds body pairs; when paras is null
		// or empty it returns null instead of the bare uri.
		if(command.paras == null || command.paras.length == 0)
		{
			return null;
		}
		
		if(command.paras[0] instanceof List) // 双列表方式拼装
		{
			return HttpPlayer.Parameter.buildPostKvpParas(
					(List)command.paras[0],
					(List)command.paras[1]
				);
		}
		else if(command.paras[0] instanceof Map) // 映射方式拼装
		{
			return HttpPlayer.Parameter.buildPostKvpParas(
					(Map)command.paras[0]
				);
		}
		else if(command.paras[0] instanceof String[]) // 数组方式拼装
		{
			return HttpPlayer.Parameter.buildPostKvpParas(
					(String[])command.paras[0],
					(String[])command.paras[1]
				);
		}
		
		throw new IllegalArgumentException("不能识别的参数格式");
	}
	
	private static final long serialVersionUID = 4910490591037670546L;
}
