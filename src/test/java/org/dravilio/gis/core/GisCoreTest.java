/*
 * Covers WMS version negotiation, two ServerType constants, and how the map-server exceptions wrap
 * or pass through other throwables.
 */
package org.dravilio.gis.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.dravilio.gis.core.common.GisConstants;
import org.dravilio.gis.core.common.exception.provider.map.MapServerException;
import org.dravilio.gis.core.common.exception.provider.map.MapServerRuntimeException;
import org.dravilio.gis.core.service.map.wms.WMSVersion;
import org.junit.Test;

public class GisCoreTest {

	@Test
	public void wmsVersionsConstantsAndProviderExceptions() {
		assertEquals("1.1.1", WMSVersion.judgeVersion("1.1.1"));
		// From these four cases, judgeVersion returns a known version unchanged, maps 0.9 to
		// 1.0.0, maps 1.2 to 1.3.0, and maps null to 1.3.0.
		assertEquals("1.0.0", WMSVersion.judgeVersion("0.9"));
		assertEquals("1.3.0", WMSVersion.judgeVersion("1.2"));
		assertEquals("1.3.0", WMSVersion.judgeVersion((String) null));
		// The highest version both sides list is chosen: the second array lacks 2.0.0, so 1.1.1
		// wins over 1.0.0.
		assertEquals("1.1.1", WMSVersion.getMutuallyUnderstoodVersion(new String[] { "2.0.0", "1.1.1", "1.0.0" },
				new String[] { "1.0.0", "1.1.1" }));
		// When no version is shared, the result is null.
		assertNull(WMSVersion.getMutuallyUnderstoodVersion(new String[] { "1.3.0" }, new String[] { "1.1.1" }));
		// Here the other side is a function from an offered version to the one it answers with.
		// 1.3.0 comes back as 1.3.1, a mismatch, so negotiation settles on 1.1.1, which comes back
		// unchanged.
		assertEquals("1.1.1", WMSVersion.getMutuallyUnderstoodVersion(v -> v.equals("1.3.0") ? "1.3.1" : v,
				new String[] { "1.3.0", "1.1.1" }));

		assertEquals("arcgis", new GisConstants().ServerType.ArcGIS);
		// all joins the server types with semicolons, in this fixed order.
		assertEquals("standard;redirect;arcgis;geoserver;midiangis;googlemap", new GisConstants().ServerType.all);

		MapServerException checked = new MapServerException("down");
		// wap returns a MapServerException itself, including when it is the cause of another
		// exception.
		assertSame(checked, MapServerException.wap(checked));
		assertSame(checked, MapServerException.wap(new RuntimeException(checked)));
		IllegalStateException root = new IllegalStateException("x");
		// For any other throwable, wap gives an exception whose cause is the root throwable,
		// unwrapping a MapServerRuntimeException. The runtime variant's wap unwraps a checked
		// MapServerException the same way.
		assertSame(root, MapServerException.wap(new MapServerRuntimeException(root, "busy")).getCause());
		assertSame(root, MapServerException.wap(root).getCause());
		assertSame(root, MapServerRuntimeException.wap(new MapServerException(root, "busy")).getCause());
	}
}
