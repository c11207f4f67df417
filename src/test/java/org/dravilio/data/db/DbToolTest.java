package org.dravilio.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Test;

public class DbToolTest {

	/** A plain connection from a driver class name and a URL. */
	@Test
	public void simpleConnection() throws Exception {
		try (Connection c = DbTool.genSimpConnection("org.h2.Driver", "jdbc:h2:mem:simp", "sa", "")) {
			ResultSet rs = c.createStatement().executeQuery("select 1");
			assertTrue(rs.next());
			assertEquals(1, rs.getInt(1));
		}
	}
}
