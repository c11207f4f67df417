package org.dravilio.data.db.autoCloseAccessor;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * <p>数据库连接访问器.</p>
 * 
 */
public interface DBAccessor extends Cloneable, Serializable {
	/**
	 * <p>设置自定义数据库连接. 该连接需要上层帮关闭，一经设置，当前数据库控制器将不再对连接进行关闭</p>
	 * 
	 * @param con
	 */
	void setConnection(Connection con);

	/**
	 * <p>获取数据库的连接，没有设置自定义连接时，自动申请数据库连接.</p>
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
	 * <p>数据库事务数据提交.</p>
	 * 
	 * @throws SQLException
	 */
	void commit() throws SQLException;

	/**
	 * <p>获取唯一id序号.</p>
	 * 
	 * @param seqName 序列号名称
	 * @return
	 * @throws SQLException
	 */
	int getUniqueId(String seqName) throws SQLException;

	/**
	 * <p>关闭数据库连接以及相关的资源，关闭资源后，一切状态将恢复到初始.</p>
	 */
	void close();

	/**
	 * <p>显示sql语句.</p>
	 * 
	 * @param showSql
	 */
	void setShowSql(boolean showSql);

	/**
	 * <p>是否显示sql语句.</p>
	 * 
	 * @return
	 */
	boolean isShowSql();

	/**
	 * <p>获取上一次执行的sql语句.</p>
	 * 
	 * @return
	 */
	String getLastSql();
}
