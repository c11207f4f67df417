package org.dravilio.lang;

import melveTra.dravilio.lang.DravilioConstants.Status;
import melveTra.dravilio.lang.DravilioConstants.db.Db;

public abstract class DravilioConstants
{
	/**
	 * These fields reuse the type names, so DravilioConstants.Status and DravilioConstants.Db read
	 * like static nested classes.
	 */
	public static final Status Status = new Status();
	public static final Db Db = new Db();

	public enum FileType
	{
		UNKNOWN,
		XML,
		HTML;
	}
}
