package org.dravilio.data.db.autoCloseAccessor;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * <p>基本数据库访问驱动.</p>
 * 
 */
public interface DBDriver extends Cloneable, Serializable {
	/**
	 * <p>设置数据库连接.</p>
	 * 
	 * @param con
	 */
	void setConnection(Connection con);

	/**
	 * <p>获取数据库的连接.</p>
	 * 
	 * @return
	 */
	Connection getConnection();

	/**
	 * <p>执行执行不使用结果的sql.</p>
	 * 
	 * @param sql
	 * @throws SQLException
	 */
	void execute(String sql) throws SQLException;

	/**
	 * <p>查询返回结果集.</p>
	 * 
	 * @param sql
	 * @return
	 * @throws SQLException
	 */
	ResultSet executeQuery(String sql) throws SQLException;

	/**
	 * <p>获取唯一id序号.</p>
	 * 
	 * @param sequenceName 序列号名称
	 * @return
	 * @throws SQLException
	 */
	int getUniqueId(String sequenceName) throws SQLException;

	/**
	 * <p>关闭执行过的结果集.</p>
	 */
	void close();

	/**
	 * <p>是否显示sql语句.</p>
	 * 
	 * @return
	 */
	boolean isShowSql();

	/**
	 * <p>显示sql语句.</p>
	 * 
	 * @param showSql
	 */
	void setShowSql(boolean showSql);

	/**
	 * <p>获取上一次执行的sql语句.</p>
	 * 
	 * @return
	 */
	String getLastSql();
}
