/*
 * Bundles one instance each of the database type, driver and URL holders.
 */
package melveTra.dravilio.lang.DravilioConstants.db;

public class Db
{
  public final DbType Type = new DbType();
	public final DbDriver Driver = new DbDriver();
	public final DbUrl Url = new DbUrl();
}
