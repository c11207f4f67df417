/*
 * Tests DsDBAccessor over in-memory H2 databases set to act like each SQL dialect the accessor is
 * given. Each h2 call makes a fresh database holding two rows, and run executes setup SQL on its
 * own connection. The tests cover queries and updates per dialect, unique ids from Oracle
 * sequences and from the SQL Server table script, and result sets staying open across getUniqueId.
 * They also cover switching to a foreign connection and back, and filling an AbstractMapList
 * through the accessor.
 */
package org.dravilio.data.db.autoCloseAccessor.DataSourceAccessor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dratatra.common.data.container.AbstractMapList;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.sql.DataSource;

import org.apache.commons.io.IOUtils;
import org.h2.jdbcx.JdbcDataSource;
import org.junit.Test;

public class DsDBAccessorTest {
	/**
	 * H2 compatibility settings appended to the URL. SQL Server mode also stops treating VALUE as
	 * a keyword.
	 */
	static final String ORACLE = ";MODE=Oracle", SQLSERVER = ";MODE=MSSQLServer;NON_KEYWORDS=VALUE";
	/**
	 * Numbers each database so that no two tests share a database.
	 */
	private static int dbs = 0;

	/** An in-memory H2 database (with the given mode settings) holding t(id, name) = (1, a), (2, b). */
	static DataSource h2(String settings) throws Exception {
		JdbcDataSource ds = new JdbcDataSource();
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes,
		// so the table survives between run calls.
		ds.setURL("jdbc:h2:mem:acc" + (dbs++) + ";DB_CLOSE_DELAY=-1" + settings);
		run(ds, "create table t (id int, name varchar(20))");
		for (int i = 1; i <= 2; i++)
			run(ds, "insert into t (id, name) values (?, ?)", i, String.valueOf((char) ('a' + i - 1)));
		return ds;
	}

	/**
	 * Opens its own connection per call, binds the parameters at 1-based positions and closes
	 * everything afterwards.
	 */
	static void run(DataSource ds, String sql, Object... params) throws Exception {
		try (Connection c = ds.getConnection(); PreparedStatement ps = c.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++)
				ps.setObject(i + 1, params[i]);
			ps.execute();
		}
	}

	/** The shipped db_uniquevalue schema of SqlServerDriver. */
	static void createUniqueValueTable(DataSource ds) throws Exception {
		try (InputStream in = DsDBAccessorTest.class.getResourceAsStream("/db_uniquevalue.sql");
				Connection c = ds.getConnection(); Statement st = c.createStatement()) {
			// The whole script is read as UTF-8 and executed as a single statement string.
			st.execute(IOUtils.toString(in, StandardCharsets.UTF_8));
		}
	}

	/**
	 * Advances one row and reads its first column as an int, failing the test if no row exists.
	 */
	private static int one(ResultSet rs) throws Exception {
		assertTrue(rs.next());
		return rs.getInt(1);
	}

	/** One accessor per dialect over its DataSource; sequences where the dialect has them. */
	@Test
	public void accessorWithEachDialect() throws Exception {
		// The access dialect reuses the SQL Server mode settings.
		String[][] dialects = { { "standard", "" }, { "oracle", ORACLE }, { "sqlserver", SQLSERVER }, { "access", SQLSERVER } };
		for (String[] d : dialects) {
			DsDBAccessor db = new DsDBAccessor(h2(d[1]), d[0]);
			db.execute("update t set name = upper(name)");
			ResultSet rs = db.executeQuery("select id, name from t order by id");
			assertEquals(1, one(rs));
			// The update through the accessor is visible to its later query, so "a" reads back as
			// "A".
			assertEquals(d[0], "A", rs.getString("name"));
			assertTrue(rs.next());
			assertFalse(rs.next());
			db.close();
		}

		DataSource ds = h2(ORACLE);
		run(ds, "create sequence s");
		DsDBAccessor db = new DsDBAccessor(ds, "oracle");
		// A new sequence starts at 1 and increases by 1.
		assertEquals(1, db.getUniqueId("s"));
		assertEquals(2, db.getUniqueId("s"));
		db.close();

		ds = h2(SQLSERVER);
		createUniqueValueTable(ds);
		db = new DsDBAccessor(ds, "sqlserver");
		// The first id is expected to be 101. s.nextval queries continue the same count, with or
		// without "from dual", while the name ord starts its own count at 101.
		assertEquals(101, db.getUniqueId("s"));
		assertEquals(102, one(db.executeQuery("select s.nextval")));
		assertEquals(103, one(db.executeQuery("select s.nextval from dual")));
		assertEquals(101, one(db.executeQuery("select ord.nextval from dual")));
		db.close();
	}

	@Test
	public void sqlServerSelectFromDualIsNoSequence() throws Exception {
		DataSource ds = h2(SQLSERVER);
		createUniqueValueTable(ds);
		DsDBAccessor db = new DsDBAccessor(ds, "sqlserver");
		// A select from dual that names no sequence runs as a normal query, and no row is added to
		// db_uniquevalue.
		assertEquals(1, one(db.executeQuery("select 1 from dual")));
		assertFalse(db.executeQuery("select pkey from db_uniquevalue").next());
		db.close();
	}

	@Test
	public void oracleUniqueIdLeavesEarlierResultSetsOpen() throws Exception {
		DataSource ds = h2(ORACLE);
		run(ds, "create sequence s");
		DsDBAccessor db = new DsDBAccessor(ds, "oracle");
		ResultSet rs = db.executeQuery("select id from t order by id");
		assertEquals(1, one(rs));
		// Getting a unique id leaves rs open, so it can still advance to id 2.
		assertEquals(1, db.getUniqueId("s"));
		assertEquals(2, one(rs));
		db.close();
	}

	@Test
	public void setConnectionNullGoesBackToOwnConnection() throws Exception {
		DataSource ds = h2("");
		DsDBAccessor db = new DsDBAccessor(ds, "standard");
		db.execute("update t set name = upper(name)");
		Connection foreign = ds.getConnection();
		// The lowercase update runs on the foreign connection. Once that connection is closed,
		// setConnection(null) returns the accessor to its own connection, and the count query
		// works.
		db.setConnection(foreign);
		db.execute("update t set name = lower(name)");
		foreign.close();
		db.setConnection(null);
		assertEquals(2, one(db.executeQuery("select count(*) from t")));
		db.close();
	}

	@Test
	public void mapListAddAllThroughAccessor() throws Exception {
		AbstractMapList<String, Object> list = new AbstractMapList<>();
		// The public db field is set directly. addAll runs the query on it and stores each row as
		// a map.
		list.db = new DsDBAccessor(h2(""), "standard");
		assertTrue(list.addAll("select id, name from t order by id"));
		assertEquals(2, list.size());
		// Row index 1 is the second row, whose name is "b".
		assertEquals("b", list.getValue(1, "name"));
		list.db.close();
	}
}
