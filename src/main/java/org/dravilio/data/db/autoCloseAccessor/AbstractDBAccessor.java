/*
 * Runs SQL through a DBDriver chosen by database type, over either a connection the caller
 * supplies or one the subclass opens on demand through genSelfConnection. The caller's connection
 * takes precedence; the self connection is opened lazily by ensureConncetion and reused until
 * close. driver stays null until setDriver succeeds, so every method that delegates to it needs
 * that call first. close releases the driver's cached statements, then closes only the self
 * connection and merely forgets the caller's.
 */
package org.dravilio.data.db.autoCloseAccessor;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import elreren.lang.StringPlayer;

/**
 * DB访问器基类.
 * 
 */
public abstract class AbstractDBAccessor implements DBAccessor {
	private static final long serialVersionUID = 1016241581300712433L;
	/** 底层数据库驱动控制器 */
	protected DBDriver driver = null;
	/** 自己连接 */
	protected Connection con_self = null;
	/** 外来连接 */
	protected Connection con_from_foreign = null;

	/** 数据库类型到驱动类名的映射 */
	private static final Map<String,String> DriverNames = new HashMap<String,String>() {
		{
			put("standard", "StandardDBDriver");
			put("unknown", "StandardDBDriver");
			put("oracle", "OracleDriver");
			put("sqlserver", "SqlServerDriver");
			put("sybase", "SybaseDriver");
			put("db2", "DB2Driver");
			put("mysql", "MySqlDriver");
			put("access", "AccessDriver");
			put("dbf", "DbfDriver");
			put("hsql", "HSqlDriver");
			put("excel", "ExcelDriver");
			put("exceldirectory", "ExcelDirectoryDriver");
			put("csv", "CsvDriver");
			put("csvdirectory", "CsvDirectoryDriver");
			put("xml", "XmlDriver");
			put("xmldirectory", "XmlDirectoryDriver");
		}
	};

	/**
	 * <p>获取数据库类型对应的驱动类名.</p>
	 * 
	 * @param dbType
	 * @return
	 */
	protected String getDriverName(String dbType) {
		dbType = StringPlayer.Transformer.trim(dbType, "unknown");
		return DriverNames.get(dbType);
	}

	/**
	 * <p>根据数据库类型创建对应的驱动实例.</p>
	 * 
	 * @param dbType
	 * @throws Exception
	 */
	protected void setDriver(String dbType) throws Exception {
		// The class is looked up under the concrete subclass's package plus .drivers, not under
		// this class's package. An unmapped type yields a name ending in .drivers.null, so
		// Class.forName fails and the catch falls back to StandardDBDriver; if that load also
		// fails, its exception escapes. If useStandardDriverWhileUnsupport is overridden to return
		// false, the original error is rethrown instead.
		try {
			String driverName = new StringBuilder(getClass().getPackage().getName()).append(".drivers.").append(getDriverName(dbType)).toString();
			driver = (DBDriver) Class.forName(driverName).newInstance();
		} catch (Exception e) {
			if (useStandardDriverWhileUnsupport()) {
				String driverName = new StringBuilder(getClass().getPackage().getName()).append(".drivers.").append(getDriverName("standard")).toString();
				driver = (DBDriver) Class.forName(driverName).newInstance();
			} else {
				throw e;
			}
		}
	}

	protected boolean useStandardDriverWhileUnsupport() {
		return true;
	}

	/**
	 * <p>确保有一条可用的连接.</p>
	 */
	protected void ensureConncetion() {
		if (con_from_foreign != null) {
			return;
		}
		if (con_self != null) {
			return;
		}
		// Checked failures while opening the connection surface as an unchecked
		// IllegalStateException, so execute and executeQuery report them outside their
		// SQLException contract.
		try {
			con_self = genSelfConnection();
			driver.setConnection(con_self);
		} catch (Exception e) {
			throw new IllegalStateException("自动申请数据库连接没有成功", e);
		}
	}

	/**
	 * 自动申请数据库连接.
	 * 
	 * @return
	 * @throws Exception
	 */
	protected abstract Connection genSelfConnection() throws Exception;

	/**
	 * <p>获取数据库连接，如果没有，则自动创建.</p>
	 * 
	 * @return
	 */
	public Connection getConnection() {
		if (con_from_foreign != null) {
			return con_from_foreign;
		}
		ensureConncetion();
		return con_self;
	}

	/**
	 * 设置外来的数据库连接.
	 * @param con
	 */
	public void setConnection(Connection con) {
		// Closes the driver's cached statements and result sets before the connection is swapped.
		// Passing null clears the foreign connection and hands the driver back the self connection
		// (null until ensureConncetion opens one).
		driver.close();
		this.con_from_foreign = con;
		driver.setConnection(con_from_foreign != null ? con_from_foreign : con_self);
	}

	/**
	 * 执行执行不使用结果的sql.
	 * 
	 * @param sql
	 * @throws SQLException
	 */
	public void execute(String sql) throws SQLException {
		ensureConncetion();
		driver.execute(sql);
	}

	/**
	 * <p>查询返回结果集.结果集由驱动保留,在close时统一关闭.</p>
	 * 
	 * @param sql
	 * @return
	 * @throws SQLException
	 */
	public ResultSet executeQuery(String sql) throws SQLException {
		ensureConncetion();
		return driver.executeQuery(sql);
	}

	/**
	 * <p>数据库事务数据提交.</p>
	 */
	public void commit() throws SQLException {
		// Commits whichever connection is active, opening a self connection first if none exists
		// yet.
		Connection conn = getConnection();
		conn.commit();
	}

	/**
	 * 获取唯一id序号.
	 * 
	 * @return
	 * @throws SQLException
	 */
	public int getUniqueId(String seqName) throws SQLException {
		ensureConncetion();
		return driver.getUniqueId(seqName);
	}

	/**
	 * 关闭连接.
	 */
	public void close() {
		// Statements and result sets are closed before the connection they belong to, and
		// afterwards the next call that needs a connection opens a fresh self connection.
		driver.close();
		if (con_self != null) {
			try {
				con_self.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			con_self = null;
		}
		con_from_foreign = null;
	}

	@Override
	protected void finalize() throws Throwable {
		close();
		super.finalize();
	}

	public boolean isShowSql() {
		return driver.isShowSql();
	}

	public void setShowSql(boolean showSql) {
		driver.setShowSql(showSql);
	}

	public String getLastSql() {
		return driver.getLastSql();
	}
}
