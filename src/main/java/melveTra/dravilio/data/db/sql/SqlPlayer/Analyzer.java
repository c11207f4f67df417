/*
 * Trims and lowercases the SQL text, then classifies it by its leading keyword and by searching
 * for the substring " from ". A statement counts as a select or delete only if it starts with the
 * keyword plus a space and contains " from " anywhere. isFromDual looks only at the text after the
 * first " from ".
 */
package melveTra.dravilio.data.db.sql.SqlPlayer;

import elreren.lang.StringPlayer;

public class Analyzer {

	public final boolean isSelect(String sql) {
		sql = StringPlayer.Transformer.trim(sql).toLowerCase();
		if (! sql.startsWith("select ")) {
			return false;
		} // if
		
		if (sql.indexOf(" from ") > -1) {
			return true;
		} // if
		
		return false;
	} // isSelect

	public final boolean isDelete(String sql) {
		sql = StringPlayer.Transformer.trim(sql).toLowerCase();
		if (! sql.startsWith("delete ")) {
			return false;
		} // if
		
		if (sql.indexOf(" from ") > -1) {
			return true;
		} // if
		
		return false;
	} // isDelete
	
	public final boolean isFromDual(String sql) {
		sql = StringPlayer.Transformer.trim(sql).toLowerCase();
		
		final int inx = sql.indexOf(" from ");
		if (inx <= -1) {
			return false;
		} // if
		
		// Six is the length of " from ", so the rest starts at the table name, e.g. "select 1 from
		// dual" leaves "dual".
		sql = sql.substring(inx + 6).trim();
		// "dual" may be the last word of the statement
		return sql.equals("dual") || sql.startsWith("dual ");
	} // isFromDual
	
} // type
