/*
 * Checks that SqlPlayer's Analyzer classifies SQL text as a select, a delete or a select from the
 * dual table, ignoring case and leading spaces.
 */
package melveTra.dravilio.data.db.sql.SqlPlayer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.dravilio.data.db.sql.SqlPlayer;
import org.junit.Test;

public class AnalyzerTest {

	/** Select, delete and from-dual statements are told apart. */
	@Test
	public void classifiesStatements() {
		Analyzer a = SqlPlayer.Analyzer;
		assertTrue(a.isSelect("  SELECT id FROM t"));
		// A select with no FROM clause is not counted as a select.
		assertFalse(a.isSelect("select 1"));
		assertTrue(a.isDelete("delete from t where id = 1"));
		assertFalse(a.isDelete("select id from t"));
		assertTrue(a.isFromDual("select s.nextval from DUAL"));
		// dual must stand as a whole word, so the table name dual_t does not count.
		assertFalse(a.isFromDual("select id from dual_t"));
	}
}
