/*
 * General driver for databases that need no SQL rewriting; regularizeSQL returns each statement as
 * written.
 */
package org.dravilio.data.db.autoCloseAccessor.DataSourceAccessor.drivers;

import org.dravilio.data.db.autoCloseAccessor.AbstractDBDriver;

/**
 * 一般的驱动类，不对 SQL 做任何转换。
 */
public class StandardDBDriver extends AbstractDBDriver {
  private static final long serialVersionUID = -7211645542372724563L;

  @Override
  protected String regularizeSQL(String _sql) {
    return _sql;
  }

}
