/*
 * Supplies connections from a javax.sql.DataSource to the accessor base class, and sets up the SQL
 * driver from a database type name when constructed.
 */
package org.dravilio.data.db.autoCloseAccessor.DataSourceAccessor;

import java.sql.Connection;

import javax.sql.DataSource;

import org.dravilio.data.db.autoCloseAccessor.AbstractDBAccessor;

/**
 * @description 文件名: DsDBAccessor.java <p>
 * @description 内容摘要：javax.sql.DataSource 的连接访问器。 <p>
 **/
public class DsDBAccessor extends AbstractDBAccessor {
  private static final long serialVersionUID = 5163983503287643485L;

  public DsDBAccessor(DataSource ds) {
    this(ds, null);
  }

  /**
   * Any driver setup failure becomes IllegalStateException, so construction fails rather than
   * yield an accessor without its driver.
   */
  public DsDBAccessor(DataSource ds, String dbType) {
    this.ds = ds;
    try {
      setDriver(dbType);
    } catch (Exception e) {
      throw new IllegalStateException("驱动没有正常初始化", e);
    }
  }

  protected DataSource ds = null;

  @Override
  protected Connection genSelfConnection() throws Exception {
    return ds.getConnection();
  }

}
