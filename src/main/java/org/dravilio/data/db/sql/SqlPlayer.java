/*
 * Exposes one shared static Analyzer instance, reached as SqlPlayer.Analyzer, e.g. for the
 * dual-query check.
 */
package org.dravilio.data.db.sql;

import java.io.Serializable;

import melveTra.dravilio.data.db.sql.SqlPlayer.Analyzer;

public abstract class SqlPlayer implements Cloneable, Serializable {
  private static final long serialVersionUID = 5402391520382414560L;

  public static Analyzer Analyzer = new Analyzer();
}
