/*
 * Checks that the PubGeo Bounds reader loads division and map-bound XML for a region code, from a
 * local folder and from an http base, and joins their attributes. The files sit under a temporary
 * folder. A small HttpServer then serves the same files by their path, so the http read finds
 * exactly what the folder read found.
 */
package melveTra.dravilio.pub.PubGeo;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PubGeoTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Wraps body in a root element, creating any missing parent folders under the temporary root.
	 */
	private void write(String loc, String body) throws Exception {
		Path p = tmp.getRoot().toPath().resolve(loc);
		Files.createDirectories(p.getParent());
		Files.write(p, ("<?xml version=\"1.0\"?><root>" + body + "</root>").getBytes(StandardCharsets.UTF_8));
	}

	/** Divisions and bounds read from a folder and from an http base, then joined. */
	@Test
	public void readDivisionsAndBoundsFromFolderAndHttp() throws Exception {
		// Each code gets its own files, so the folder read (901) and the http read (902) use
		// separate data.
		for (int code : new int[] { 901, 902 }) {
			write("GisControl/publicinfo/division" + code + ".xml", "<p code=\"11\" name=\"north\"/>");
			write("gisconfig/mapBound" + code + ".xml", "<p xmin=\"" + code + "\"/>");
		}
		// The folder base ends with a separator, while the http base below has none.
		String folder = tmp.getRoot().getPath() + File.separator;
		Bounds.read(901, folder, folder);
		// The bound's xmin comes first, followed by the division's code and name.
		assertEquals("{xmin=901, code=11, name=north}", Bounds.get(901).findByPath("/root/p").attributes().toString());

		// Port 0 asks the system for a free port. The handler maps the request path, without its
		// leading slash, to a file under the temporary root.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			byte[] body = Files.readAllBytes(tmp.getRoot().toPath().resolve(ex.getRequestURI().getPath().substring(1)));
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			Bounds.read(902, base, base);
			// Reading the bounds for 902 also made the divisions for 902 available.
			assertEquals("north", Divisions.get(902).findByPath("/root/p").attribute("name"));
			assertEquals("{xmin=902, code=11, name=north}", Bounds.get(902).findByPath("/root/p").attributes().toString());
		} finally {
			// Stopped in finally so that a failed assertion does not leave the port bound.
			server.stop(0);
		}
	}
}
