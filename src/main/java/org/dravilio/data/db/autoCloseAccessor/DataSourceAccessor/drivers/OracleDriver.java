package org.dravilio.data.db.autoCloseAccessor.DataSourceAccessor.drivers;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.dravilio.data.db.autoCloseAccessor.AbstractDBDriver;

public class OracleDriver extends AbstractDBDriver {
  private static final long serialVersionUID = -9043294573648120083L;

  @Override
  public int getUniqueId(String sequenceName) throws SQLException {
    try {
      String _sql =
        new StringBuilder("select ").append(sequenceName).append(".nextval from dual").toString();
      ResultSet rs = this.executeQuery(_sql);
      rs.next();
      final int v = rs.getInt(1);
      rs.close();
      return v;
    } finally {
      this.close();
    }
  }

  @Override
  protected String regularizeSQL(String _sql) {
    return _sql;
  }
}
