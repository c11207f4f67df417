/*
 * Plain stand-in for SwisSQL, a commercial SQL dialect translator that can't be had here and that
 * no served package replaces: convert returns the SQL as given, untranslated.
 */
package com.adventnet.swissqlapi;

public class SwisSQLAPI {
	private final String sql;

	public SwisSQLAPI(String sql) {
		this.sql = sql;
	}

	/** Returns the SQL unchanged, whatever the target dialect. */
	public String convert(int dialect) throws Exception {
		return sql;
	}
}
