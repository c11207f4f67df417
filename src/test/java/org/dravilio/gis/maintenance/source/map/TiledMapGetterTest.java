/*
 * Runs TiledMapGetter against an embedded Jetty tile server on a loopback port. genList writes the
 * tile URLs of one level into numbered list files and skips tiles already on disk. startDownload
 * then fetches every listed tile into files named by a pattern.
 */
package org.dravilio.gis.maintenance.source.map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.handler.AbstractHandler;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TiledMapGetterTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Lists and downloads the tiles of a tile server on 127.0.0.1, skipping a tile on disk. */
	@Test(timeout = 30000)
	public void genListAndStartDownloadAgainstLocalTileServer() throws Exception {
		// Port 0 lets Jetty pick a free port, which is read back from the connector below.
		Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
		server.setHandler(new AbstractHandler() {
			public void handle(String target, Request base, HttpServletRequest req, HttpServletResponse res)
					throws java.io.IOException {
				// Each tile's body names its request path, so a downloaded file shows which URL it
				// came from.
				res.getOutputStream().write(("tile " + target).getBytes("UTF-8"));
				base.setHandled(true);
			}
		});
		server.start();
		try {
			String dir = tmp.getRoot().getPath() + File.separator;
			// %level%, %x% and %y% in the source URL are filled in for each tile.
			String src = "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/%level%/%x%_%y%.png";
			Files.write(new File(dir + "1,0.png").toPath(), "kept".getBytes("UTF-8"));
			TiledMapGetter getter = new TiledMapGetter();
			getter.setLevel(2);
			// The expected lists show x running from 0 up to but not including 3, and y from 0 up
			// to but not including 2. That makes six tiles, walked x first within each row.
			getter.setXY(0, 3, 0, 2);
			getter.setSrc(src);
			getter.setDest(dir + "list%level%.lst");
			// A tile whose file under this pattern already exists, here 1,0.png, is left out of
			// the list.
			getter.setDestIgnore(dir + "%x%,%y%.png");
			// Each list file holds at most four URLs, so the five remaining tiles split into
			// list2.lst1 with four and list2.lst2 with one.
			getter.setMaxList(4);
			getter.genList();
			String base = src.replace("%level%", "2");
			assertEquals(Arrays.asList(base.replace("%x%_%y%", "0_0"), base.replace("%x%_%y%", "2_0"),
					base.replace("%x%_%y%", "0_1"), base.replace("%x%_%y%", "1_1")),
					Files.readAllLines(new File(dir + "list2.lst1").toPath()));
			assertEquals(Arrays.asList(base.replace("%x%_%y%", "2_1")),
					Files.readAllLines(new File(dir + "list2.lst2").toPath()));

			getter.setDest(dir + "%x%,%y%.png");
			// With dest now a tile file pattern, startDownload writes each fetched tile under its
			// x and y.
			getter.startDownload();
			// Tile 2,1 was listed only in list2.lst2, so this shows the download reads both list
			// files.
			assertArrayEquals("tile /2/2_1.png".getBytes("UTF-8"), Files.readAllBytes(new File(dir + "2,1.png").toPath()));
			assertArrayEquals("kept".getBytes("UTF-8"), Files.readAllBytes(new File(dir + "1,0.png").toPath()));
			// Six .png files are expected: the five downloaded tiles plus the one kept from
			// before.
			assertEquals(6, new File(dir).list((d, n) -> n.endsWith(".png")).length);
			// Only the numbered list files are expected; no list2.lst without a suffix may exist.
			assertFalse(new File(dir + "list2.lst").exists());
		} finally {
			// Stopping the server in finally frees the port even when an assertion fails.
			server.stop();
		}
	}
}
