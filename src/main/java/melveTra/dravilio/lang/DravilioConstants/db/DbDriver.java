/*
 * Maps JDBC driver class names to the same field names that DbType uses. Only Oracle, SqlServer
 * and Access carry a class name; every other field is null, so looking up a driver by type can
 * give null.
 */
package melveTra.dravilio.lang.DravilioConstants.db;

public class DbDriver
{
  public final String Standard = null;
  public final String Unknown = null;
	public final String Oracle = "oracle.jdbc.driver.OracleDriver";
  public final String SqlServer = "com.microsoft.sqlserver.jdbc.SQLServerDriver";
  public final String Sybase = null;
  public final String DB2 = null;
  public final String MySql = null;
  public final String Access = "org.dravilio.data.db.driver.AccessDriver";
  public final String Dbf = null;
  public final String HSql = null;
  public final String Excel = null;
  public final String ExcelDirectory = null;
  public final String Csv = null;
  public final String CsvDirectory = null;
  public final String Xml = null;
  public final String XmlDirectory = null;
}
