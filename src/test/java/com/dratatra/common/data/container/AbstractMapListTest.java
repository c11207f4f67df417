/*
 * Tests AbstractMapList filled from an in-memory H2 table through DsDBAccessor. Covers picking
 * some columns, rendering with row and outer templates, and turning same-value analysis into
 * rowspan cells. Also covers iteration over an empty list and how null values group.
 */
package com.dratatra.common.data.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;

import org.dravilio.data.db.autoCloseAccessor.DataSourceAccessor.DsDBAccessor;
import org.h2.jdbcx.JdbcDataSource;
import org.junit.Test;

/** Map list table filled from a query, rendered by template and with rowspan flags. */
public class AbstractMapListTest {

	@Test
	public void queryTemplateAndRowspan() throws Exception {
		JdbcDataSource ds = new JdbcDataSource();
		// DB_CLOSE_DELAY=-1 keeps the in-memory database after the setup connection closes, so the
		// accessor still finds table t.
		ds.setURL("jdbc:h2:mem:maplist;DB_CLOSE_DELAY=-1");
		try (Connection c = ds.getConnection()) {
			c.createStatement().execute("create table t(id int, grp varchar(10))");
			PreparedStatement ps = c.prepareStatement("insert into t values(?, ?)");
			String[] grps = { "A", "A", "B" };
			for (int i = 0; i < grps.length; i++) {
				ps.setInt(1, i + 1);
				ps.setString(2, grps[i]);
				ps.executeUpdate();
			}
		}
		AbstractMapList<String, Object> ml = new AbstractMapList<String, Object>();
		ml.db = new DsDBAccessor(ds, "standard");
		assertTrue(ml.addAll("select id, grp from t order by id"));
		AbstractMapList<String, Object> picked = new AbstractMapList<String, Object>();
		picked.db = ml.db;
		// The second argument lists the columns to take. The assertions below expect both grp and
		// id to be readable afterwards.
		assertTrue(picked.addAll("select id, grp from t order by id", " GRP , 1"));
		assertEquals("A", picked.getValue(0, "grp"));
		assertEquals(1, picked.getValue(0, "id"));
		ml.db.close();

		// The row template is applied to each row, and the results are joined with commas into
		// ($elements) of the outer template.
		assertEquals("{1:A,2:A,3:B}", ml.toString("($id):($grp)", "{($elements)}"));
		ml.analyseSameness("grp");
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < ml.size(); i++) {
			sb.append(ml.printTdWithSameFlag(i, "class=g", (String) ml.getValue(i, "grp")));
		}
		// The two A rows merge into one cell with rowspan 2 and the second A row prints nothing.
		// The single B row gets no rowspan.
		assertEquals("<td rowspan=\"2\" class=g>A</td><td class=g>B</td>", sb.toString());
	}

	@Test
	public void listIteratorOnEmptyList() {
		assertFalse(new AbstractMapList<String, Object>().listIterator().hasNext());
	}

	@Test
	public void nullValuesFormTheirOwnGroup() {
		AbstractMapList<String, Object> ml = new AbstractMapList<String, Object>();
		ml.add("grp", null);
		ml.add("grp", null);
		ml.add("grp", "B");
		ml.analyseSameness("grp");
		// Two nulls count as equal: row 0 matches the next row, row 1 the previous one, and B
		// differs.
		assertEquals("next prev diff", ml.getSameFlag(0) + " " + ml.getSameFlag(1) + " " + ml.getSameFlag(2));
		assertFalse(ml.containsMapAll("grp", null));
	}
}
