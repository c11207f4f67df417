/*
 * Emulates sequences by keeping one counter row per key in the db_uniquevalue table, and rewrites
 * SQL before it runs. A 'select name.nextval from dual' query is cut by executeQuery to 'select
 * name.nextval', which regularizeSQL turns into a counter bump through getUniqueId plus a select
 * that reads the new value. Other SQL goes through the translation library and then three string
 * rewrites.
 */
package org.dravilio.data.db.autoCloseAccessor.DataSourceAccessor.drivers;

import com.adventnet.swissqlapi.SwisSQLAPI;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;

import elreren.lang.StringPlayer;

import org.dravilio.data.db.autoCloseAccessor.AbstractDBDriver;
import org.dravilio.data.db.sql.SqlPlayer;

public class SqlServerDriver extends AbstractDBDriver {
  private static final long serialVersionUID = 6035605621014520004L;

  @Override
  public int getUniqueId(String sequenceName) throws SQLException {
    // Starting at 100 means a key with no row gets 101; otherwise the stored value plus one is
    // used, e.g. 57 becomes 58.
    int rv = 100;
    // Doubling quotes lets the key sit inside a single-quoted SQL literal.
    final String pkey = toStringLiteral(sequenceName);

    // Only the first, highest-valued row for the key is read.
    String _sql =
      new StringBuilder(
        "select pkey, value from db_uniquevalue where pkey='").append(pkey).append(
        "' order by value desc").toString();
    ResultSet rs = this.executeQuery(_sql);
    if (rs.next()) {
      rv = rs.getInt("value");
      rv++;
      _sql =
        new StringBuilder("update db_uniquevalue set value=").append(rv).append(
          " where pkey='").append(pkey).append("'").toString();
    } else {
      rv++;
      _sql =
        new StringBuilder("insert into db_uniquevalue(pkey, value) values('").append(
          pkey).append("',").append(rv).append(")").toString();
    }

    this.execute(_sql);
    return rv;
  }

  private static String toStringLiteral(String s) {
    return String.valueOf(s).replace("'", "''");
  }

  /**
   * 对于 select xxx.nextval from dual 形式的查询，改为 select xxx.nextval 再执行，由 regularizeSQL
   * 通过 getUniqueId 更新 db_uniquevalue 中对应的值并查出该值。
   */
  @Override
  public ResultSet executeQuery(String _sql) throws SQLException {
    int inx = _sql.toLowerCase().indexOf(" from ");
    if (inx > 0) {
      // Rewrites only a dual select, as the analyzer judges it, whose select list ends in
      // .nextval.
      if (SqlPlayer.Analyzer.isFromDual(_sql) && _sql.substring(0, inx).trim().toLowerCase().endsWith(".nextval")) {
        String values = _sql.substring(0, inx).trim();
        values = values.trim();

        StringTokenizer st = new StringTokenizer(values);
        // Cutting the keyword and the .nextval suffix leaves the name: 'select seq_a.nextval from
        // dual' gives seq_a and then 'select seq_a.nextval'.
        String keyword = st.nextToken();

        values =
          values.substring(keyword.length(), values.length()).trim();

        values = values.substring(0, values.length() - ".nextval".length());

        _sql = new StringBuilder("select ").append(values).append(".nextval").toString();
      }
    }

    return super.executeQuery(_sql);
  }

  @Override
  public String regularizeSQL(String _sql) {
    _sql = StringPlayer.Transformer.trim(_sql);
    String rv = "";

    SwisSQLAPI si = new SwisSQLAPI(_sql);
    // On failure the trace is printed and the trimmed, unconverted text carries on.
    try {
      _sql = si.convert(2);
    } catch (Exception e) {
      e.printStackTrace();
    }

    //查看是否有.nextval出现
    if (_sql.toLowerCase().indexOf(".nextval") > 0) {
      StringTokenizer st = new StringTokenizer(_sql, " ");

      if ("select".equalsIgnoreCase(st.nextToken())) {
        String t = st.nextToken();
        // Only the two-token form select name.nextval is handled here; any further token sends the
        // statement to the general rewrites.
        if (st.hasMoreTokens() == false) {
          final int pos = t.indexOf(".");
          final String key = t.substring(0, pos);

          try {
            // Run for its side effect; the select built below reads the new value back.
            getUniqueId(key);
          } catch (Exception e) {
            //本尝试就是为建立数据下用，重复建立，或建立出错均忽略
          }

          rv =
            new StringBuilder("select value from db_uniquevalue where pkey='").append(
              toStringLiteral(key)).append("'").toString();
          return rv;
        }
      }
    }

    rv = convertNull(_sql);
    rv = convertPMainId(rv);
    rv = convertOrderBy(rv);

    return rv;
  }

  /**
   * Only text starting with upper-case 'SELECT COUNT(' is cut, at the last ORDER BY when that
   * follows the last quote, e.g. SELECT COUNT(*) FROM t ORDER BY a keeps SELECT COUNT(*) FROM t
   * with its trailing space.
   */
  private String convertOrderBy(String s) {
    final String statment1 = "SELECT COUNT(";
    if (s.indexOf(statment1) == 0) {
      final int inx1 = s.lastIndexOf("ORDER BY");
      final int inx2 = s.lastIndexOf("'");

      if (s.indexOf("ORDER BY") > 0) {
        if (inx1 > 0) {
          if (inx1 > inx2) {
            //存在order by，则去除，而则如果inx2有，而order by大于inx2则order by属于entered中的串
            //所以不能判定
            return s.substring(0, inx1);
          }
        }
      }
    }
    return s;
  }

  /**
   * Casts mainid to varchar(10) where + joins it to a literal starting with $, trying the
   * p.-qualified form first and rewriting only the first case-insensitive hit past position 0.
   */
  private String convertPMainId(String s) {
    final String statment = "p.mainid + '$";
    String forret = "";

    int inx = s.toLowerCase().indexOf(statment);
    if (inx > 0) {
      forret =
        new StringBuilder(s.substring(0, inx)).append(
          "cast(p.mainid as varchar(10)) + '$").append(
          s.substring(inx + statment.length(), s.length())).toString();

      return forret;
    }

    final String statment2 = "mainid + '$";
    inx = s.toLowerCase().indexOf(statment2);
    if (inx > 0) {
      forret =
        new StringBuilder(s.substring(0, inx)).append(
          "cast(mainid as varchar(10)) + '$").append(
          s.substring(inx + statment2.length(), s.length())).toString();

      return forret;
    }

    return s;
  }

  /**
   * Tracks whether it is inside a quoted literal: an empty literal becomes null and a doubled
   * quote inside a literal stays escaped, e.g. a = '' and b = 'x''y' gives a = null and b =
   * 'x''y'.
   */
  private String convertNull(String s) {
    String forret = "";
    StringTokenizer sz = new StringTokenizer(s, "'", true);

    boolean inLiteral = false;
    while (sz.hasMoreTokens()) {
      String tok = sz.nextToken();

      if (tok.equals("'") == false) {
        forret = new StringBuilder(forret).append(tok).toString();
        continue;
      }

      if (inLiteral) {
        if (sz.hasMoreTokens() == false) {
          //语句以结束引号结尾
          forret = new StringBuilder(forret).append("'").toString();
          break;
        }
        tok = sz.nextToken();

        if (tok.equals("'") == true) {
          forret = new StringBuilder(forret).append("''").toString();
          inLiteral = true;
        } else {
          inLiteral = false;
          forret = new StringBuilder(forret).append("'").append(tok).toString();
        }
      } else {
        tok = sz.nextToken();
        if (tok.equals("'") == false) {
          inLiteral = true;
          forret = new StringBuilder(forret).append("'").append(tok).toString();
        } else {
          forret = new StringBuilder(forret).append("null").toString();
        }
      }
    }

    return forret;
  }
}
