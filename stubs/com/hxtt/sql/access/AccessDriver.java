/*
 * Plain stand-in for the HXTT Access JDBC driver, a commercial driver that can't be had here: a
 * java.sql.Driver that accepts no URL, so DriverManager passes it over.
 */
package com.hxtt.sql.access;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class AccessDriver implements Driver {

	public AccessDriver() {
	}

	public Connection connect(String url, Properties info) throws SQLException {
		return null;
	}

	public boolean acceptsURL(String url) throws SQLException {
		return false;
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) throws SQLException {
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion() {
		return 0;
	}

	public int getMinorVersion() {
		return 0;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
