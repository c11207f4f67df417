/*
 * Runs SQL on the single connection supplied through setConnection, after passing the text through
 * the subclass's regularizeSQL. execute closes its statement at once, while executeQuery keeps
 * each statement and result set in pstmts and rss so the returned ResultSet stays usable until
 * close. These lists grow with every query made between closes. sql records the regularized text
 * before execution, so getLastSql reports it even when execution fails.
 */
package org.dravilio.data.db.autoCloseAccessor;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * DB驱动抽象基类.
 * 
 */
public abstract class AbstractDBDriver implements DBDriver {
	private static final long serialVersionUID = -3143205711482984934L;
	/** 数据库连接 */
	protected Connection conn = null;
	/** 缓存的预编译sql集 */
	protected List<PreparedStatement> pstmts = new ArrayList<PreparedStatement>();
	/** 结果集 */
	protected List<ResultSet> rss = new ArrayList<ResultSet>();
	/** 上一次执行的sql */
	protected String sql = null;
	/** 是否显示 sql */
	protected boolean showSql = false;

	@Override
	public void setConnection(Connection con) {
		this.conn = con;
	}

	@Override
	public Connection getConnection() {
		return this.conn;
	}

	/**
	 * 前置准备sql.
	 * 
	 * @param rawSql
	 * @return
	 */
	protected abstract String regularizeSQL(String rawSql);

	/*
	 * <p>执行执行不使用结果的sql.</p>
	 * 
	 */
	@Override
	public void execute(String _sql) throws SQLException {
		sql = regularizeSQL(_sql);
		// With showSql on, the statement is printed before it runs and "done." is printed only
		// after success, so a failure leaves the printed line unfinished.
		if (showSql) {
			System.out.print(new StringBuilder("DsAccessor:〖").append(sql).append("〗...").toString());
		}
		PreparedStatement pstmt = this.conn.prepareStatement(sql);
		try {
			pstmt.execute();
		} finally {
			pstmt.close();
		}
		if (showSql) {
			System.out.println("done.");
		}
	}

	/*
	 * <p>查询返回结果集.语句和结果集被缓存,在close时统一关闭.</p>
	 * 
	 */
	@Override
	public ResultSet executeQuery(String _sql) throws SQLException {
		sql = regularizeSQL(_sql);
		if (showSql) {
			System.out.print(new StringBuilder("DsAccessor:〖").append(sql).append("〗...").toString());
		}
		// The result set is scrollable and read-only, so callers may move backwards through it or
		// re-read it.
		PreparedStatement pstmt = this.conn.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
		pstmts.add(pstmt);
		ResultSet rs = pstmt.executeQuery();
		rss.add(rs);
		if (showSql) {
			System.out.println("done.");
		}
		return rs;
	}

	/*
	 * <p>获取唯一id序号.</p>
	 * 
	 */
	@Override
	public int getUniqueId(String sequenceName) throws SQLException {
		throw new UnsupportedOperationException("驱动没有实现该功能");
	}

	/*
	 * <p>关闭缓存的结果集和预编译语句.</p>
	 * 
	 */
	@Override
	public void close() {
		if (rss.size() == 0 && pstmts.size() == 0) {
			return;
		}
		// Walking each list from the end lets remove(i) drop entries without shifting indices not
		// yet visited. Close errors are ignored and the entry is removed anyway, while null
		// entries are skipped and stay in the list.
		for (int i = rss.size() - 1; i >= 0; i--) {
			if (rss.get(i) == null) {
				continue;
			}
			try {
				rss.get(i).close();
			} catch (Exception e) {
			}
			rss.remove(i);
		}
		for (int i = pstmts.size() - 1; i >= 0; i--) {
			if (pstmts.get(i) == null) {
				continue;
			}
			try {
				pstmts.get(i).close();
			} catch (Exception e) {
			}
			pstmts.remove(i);
		}
	}

	@Override
	protected void finalize() throws Throwable {
		close();
		super.finalize();
	}

	@Override
	public boolean isShowSql() {
		return showSql;
	}

	@Override
	public void setShowSql(boolean showSql) {
		this.showSql = showSql;
	}

	@Override
	public String getLastSql() {
		return sql;
	}
}
