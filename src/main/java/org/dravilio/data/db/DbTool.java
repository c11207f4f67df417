/*
 * Opens a JDBC connection by loading and instantiating the named driver class, then asks
 * DriverManager for a new connection on every call; the caller must close it.
 */
package org.dravilio.data.db;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.DriverManager;

/**
 * <p>数据库操作工具集.</p>
 * 
 */
public class DbTool implements Cloneable, Serializable {
	private static final long serialVersionUID = 3681699869086256300L;

	public static Connection genSimpConnection(String driver, String url,
			String user, String password) throws Exception {
			Class.forName(driver).newInstance();
			return DriverManager.getConnection(url, user, password);
		}
}
