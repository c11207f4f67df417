/*
 * Lower-case database and data-source type names held as instance constants. supportSchema reports
 * which of these types are treated as having schemas. Its switch repeats the literals instead of
 * reading the fields, so renaming a type value means editing it in both places.
 */
package melveTra.dravilio.lang.DravilioConstants.db;

import elreren.lang.StringPlayer;

public class DbType
{
  public final String Standard = "standard";
  public final String Unknown = "unknown";
	public final String Oracle = "oracle";
  public final String SqlServer = "sqlserver";
  public final String Sybase = "sybase";
  public final String DB2 = "db2";
  public final String MySql = "mysql";
  public final String Domino = "domino";
  public final String Informix = "informix";
  public final String Access = "access";
  public final String Dbf = "dbf";
  public final String HSql = "hsql";
  public final String Excel = "excel";
  public final String ExcelDirectory = "exceldirectory";
  public final String Csv = "csv";
  public final String CsvDirectory = "csvdirectory";
  public final String Xml = "xml";
  public final String XmlDirectory = "xmldirectory";
  public final String WebService = "webservice";
  public final String WebPage = "webpage";
  
  /**
   * Returns true for exactly thirteen types: db2, hsql, mysql, oracle, sybase, webpage, standard,
   * informix, sqlserver, webservice, csvdirectory, xmldirectory and exceldirectory. Every other
   * input gives false, including unknown, domino, access, dbf, excel, csv and xml. For example, "
   * Oracle " is trimmed and lower-cased to "oracle", has length 6 and returns true, while "access"
   * has length 6 but matches neither literal.
   */
  public final boolean supportSchema(String dbType)
  {
    dbType = StringPlayer.Blank.transNull(dbType).trim().toLowerCase();
    
    // Switching on the length first limits each input to at most two equals checks; a length with
    // no case, such as 11, falls straight to false.
    switch (dbType.length())
    {
    case 3: 
      if (dbType.equals("db2")) {
        return true;
      }
      break;
    case 4: 
      if (dbType.equals("hsql")) {
        return true;
      }
      break;
    case 5: 
      if (dbType.equals("mysql")) {
        return true;
      }
      break;
    case 6: 
      if ((dbType.equals("oracle")) || (dbType.equals("sybase"))) {
        return true;
      }
      break;
    case 7: 
      if (dbType.equals("webpage")) {
        return true;
      }
      break;
    case 8: 
      if ((dbType.equals("standard")) || (dbType.equals("informix"))) {
        return true;
      }
      break;
    case 9: 
      if (dbType.equals("sqlserver")) {
        return true;
      }
      break;
    case 10: 
      if (dbType.equals("webservice")) {
        return true;
      }
      break;
    case 12: 
      if ((dbType.equals("csvdirectory")) || (dbType.equals("xmldirectory"))) {
        return true;
      }
      break;
    case 14: 
      if (dbType.equals("exceldirectory")) {
        return true;
      }
      break;
    }
    return false;
  }
}
