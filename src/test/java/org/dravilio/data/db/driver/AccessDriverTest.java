/*
 * Checks that AccessDriver.getAllTableNames reads table names out of an msysobjects catalog table,
 * keeping only the rows it counts as user tables, in the order they were inserted.
 */
package org.dravilio.data.db.driver;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Arrays;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.Test;

public class AccessDriverTest {

	/** The table names come from the access catalog table, user tables only. */
	@Test
	public void allTableNamesFromCatalog() throws Exception {
		JdbcDataSource ds = new JdbcDataSource();
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive after the connection below closes,
		// so getAllTableNames still finds the table; MSSQLServer mode lets H2 accept the bracketed
		// name.
		ds.setURL("jdbc:h2:mem:access;DB_CLOSE_DELAY=-1;MODE=MSSQLServer");
		try (Connection c = ds.getConnection()) {
			c.createStatement().execute("create table [msysobjects] (name varchar(64), type int, flags int)");
			PreparedStatement ps = c.prepareStatement("insert into [msysobjects] (name, type, flags) values (?, ?, ?)");
			// Of these four rows, the assertion expects MSysACEs (flags 2) and q1 (type 5) to be
			// dropped, which leaves orders and items.
			Object[][] rows = { { "orders", 1, 0 }, { "MSysACEs", 1, 2 }, { "q1", 5, 0 }, { "items", 1, 0 } };
			for (Object[] row : rows) {
				for (int i = 0; i < row.length; i++)
					ps.setObject(i + 1, row[i]);
				ps.execute();
			}
		}
		assertEquals(Arrays.asList("orders", "items"), AccessDriver.getAllTableNames(ds));
	}
}
