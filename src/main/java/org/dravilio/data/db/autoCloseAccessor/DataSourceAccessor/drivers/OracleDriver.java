package org.dravilio.data.db.autoCloseAccessor.DataSourceAccessor.drivers;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.dravilio.data.db.autoCloseAccessor.AbstractDBDriver;

public class OracleDriver extends AbstractDBDriver {
  private static final long serialVersionUID = -9043294573648120083L;

  @Override
  public int getUniqueId(String sequenceName) throws SQLException {
    String _sql =
      new StringBuilder("select ").append(sequenceName).append(".nextval from dual").toString();
    ResultSet rs = this.executeQuery(_sql);
    Statement pstmt = rs.getStatement();
    try {
      rs.next();
      return rs.getInt(1);
    } finally {
      // Only this query's statement and result set are closed; result sets of earlier queries may
      // still be being read.
      rss.remove(rs);
      pstmts.remove(pstmt);
      pstmt.close();
    }
  }

  @Override
  protected String regularizeSQL(String _sql) {
    return _sql;
  }
}
