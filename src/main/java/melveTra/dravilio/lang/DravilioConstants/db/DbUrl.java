/*
 * Builds JDBC connection URLs for Oracle and SQL Server from a host and database name, with fixed
 * ports.
 */
package melveTra.dravilio.lang.DravilioConstants.db;

public class DbUrl
{
  public final String Oracle(String hostName, String dataBaseName)
  {
    // Host "db1" and name "orcl" give jdbc:oracle:thin:@db1:1521:orcl.
    return "jdbc:oracle:thin:@" + hostName + ":" + 1521 + ':' + dataBaseName;
  }
  
  public final String SqlServer(String hostName, String dataBaseName)
  {
    // Unlike Oracle, the database name goes in a databaseName property after a semicolon.
    return "jdbc:sqlserver://" + hostName + ":" + 1433 + ";" + "databaseName=" + dataBaseName;
  }
}
