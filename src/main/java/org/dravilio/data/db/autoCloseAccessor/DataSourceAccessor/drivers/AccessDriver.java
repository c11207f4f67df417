/*
 * Driver for Access databases whose regularizeSQL hands each statement back unchanged, so SQL runs
 * as written.
 */
package org.dravilio.data.db.autoCloseAccessor.DataSourceAccessor.drivers;

import org.dravilio.data.db.autoCloseAccessor.AbstractDBDriver;

public class AccessDriver extends AbstractDBDriver {
  private static final long serialVersionUID = -7211645542372724563L;

  @Override
  protected String regularizeSQL(String _sql) {
    return _sql;
  }

}
