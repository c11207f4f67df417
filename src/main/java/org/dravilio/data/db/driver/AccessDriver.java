/*
 * Extends the Access JDBC driver class with a static helper that lists user table names by
 * querying the system table through a DataSource accessor.
 */
package org.dravilio.data.db.driver;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.dravilio.data.db.autoCloseAccessor.DBAccessor;
import org.dravilio.data.db.autoCloseAccessor.DataSourceAccessor.DsDBAccessor;
import org.dravilio.lang.DravilioConstants;

/**
 * 为系统处理方便，对 com.hxtt.sql.access.AccessDriver 进行封装。
 */
public class AccessDriver extends com.hxtt.sql.access.AccessDriver {
  /**
   * 主要用于避免 获得Access的表名时，过于繁冗。 <p> 本函数通过执行 select name from [msysobjects]
   * where type=1 and flags=0 来获得Access的所有表名
   */
  public static final List<String> getAllTableNames(DataSource ds)
    throws SQLException {
    List<String> rv = new ArrayList<String>();
    String sql = "select name from [msysobjects] where type=1 and flags=0";

    DBAccessor db = new DsDBAccessor(ds, DravilioConstants.Db.Type.Access);

    // The finally closes the accessor even when the query or a read throws; all names are copied
    // into the list before that.
    try {
      ResultSet rs = db.executeQuery(sql);
      while (rs.next()) {
        rv.add(rs.getString(1));
      }
    } finally {
      db.close();
    }

    return rv;
  }
}
