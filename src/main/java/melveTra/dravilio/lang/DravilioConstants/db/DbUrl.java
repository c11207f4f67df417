package melveTra.dravilio.lang.DravilioConstants.db;

public class DbUrl
{
  public final String Oracle(String hostName, String dataBaseName)
  {
    String url = "jdbc:oracle:thin:@" + hostName + ":" + 1521 + ':' + dataBaseName;
    return url;
  }
  
  public final String SqlServer(String hostName, String dataBaseName)
  {
    String url = "jdbc:sqlserver://" + hostName + ":" + 1433 + ";" + "databaseName=" + dataBaseName;
    return url;
  }
}
