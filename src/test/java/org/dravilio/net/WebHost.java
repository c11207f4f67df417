package org.dravilio.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.output.TeeOutputStream;
import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.handler.AbstractHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * The project's webapp (src/main/webapp) in an embedded Jetty on a free 127.0.0.1 port, plus /call,
 * which runs a test's code on the request and response the container hands over; and a stand-in
 * upstream on 127.0.0.1:80 that echoes "METHOD URI?QUERY|body" as application/json. Standard
 * output is kept in {@link #out} as well.
 */
public final class WebHost {
	public interface Call {
		Object run(HttpServletRequest request, HttpServletResponse response) throws Exception;
	}

	public static final ByteArrayOutputStream out = new ByteArrayOutputStream();
	public static String lastType;
	private static int port;
	private static volatile Call call;
	private static volatile Throwable failure;

	public static synchronized int port() throws Exception {
		if (port != 0) return port;
		System.setOut(new PrintStream(new TeeOutputStream(System.out, out), true));
		CookieHandler.setDefault(new CookieManager());
		Server upstream = new Server();
		ServerConnector c80 = new ServerConnector(upstream);
		c80.setHost("127.0.0.1");
		c80.setPort(80);
		upstream.addConnector(c80);
		upstream.setHandler(new AbstractHandler() {
			public void handle(String target, Request base, HttpServletRequest req, HttpServletResponse resp) throws IOException {
				String q = req.getQueryString();
				byte[] body = (req.getMethod() + " " + req.getRequestURI() + (q == null ? "" : "?" + q) + "|"
						+ IOUtils.toString(req.getInputStream(), "UTF-8")).getBytes("UTF-8");
				resp.setContentType("application/json");
				resp.setContentLength(body.length);
				resp.getOutputStream().write(body);
				base.setHandled(true);
			}
		});
		upstream.start();
		Server web = new Server();
		ServerConnector c = new ServerConnector(web);
		c.setHost("127.0.0.1");
		web.addConnector(c);
		WebAppContext app = new WebAppContext("src/main/webapp", "/");
		app.setParentLoaderPriority(true);
		app.addServlet(new ServletHolder(new HttpServlet() {
			protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
				resp.setCharacterEncoding("UTF-8");
				try {
					Object rv = call.run(req, resp);
					if (rv != null) resp.getWriter().print(rv);
				} catch (Throwable t) {
					failure = t;
				}
			}
		}), "/call/*");
		web.setHandler(app);
		web.start();
		return port = c.getLocalPort();
	}

	/** GET (body null) or POST of body to the web host; returns the answer's body, its content type in lastType. */
	public static String fetch(String path, String type, byte[] body) throws Exception {
		HttpURLConnection con = (HttpURLConnection) new URL("http://127.0.0.1:" + port() + path).openConnection();
		if (body != null) {
			con.setDoOutput(true);
			con.setRequestProperty("Content-Type", type);
			try (OutputStream os = con.getOutputStream()) { os.write(body); }
		}
		try (InputStream in = con.getResponseCode() < 400 ? con.getInputStream() : con.getErrorStream()) {
			lastType = con.getContentType();
			return in == null ? "" : IOUtils.toString(in, "UTF-8");
		}
	}

	/** Runs c inside the web host on the request sent as for {@link #fetch}; returns the answer's body. */
	public static String call(String pathAndQuery, String type, byte[] body, Call c) throws Exception {
		call = c;
		failure = null;
		String rv = fetch("/call" + pathAndQuery, type, body);
		if (failure != null) throw new AssertionError(failure);
		return rv;
	}

	public static String call(String pathAndQuery, Call c) throws Exception {
		return call(pathAndQuery, null, null, c);
	}
}
