/*
 * Replaces a null Date or Calendar with a fallback value, converting the fallback through
 * Transformer when its type differs. A non-null input is returned unchanged. A null fallback
 * yields null.
 */
package inner.elreren.lang.time.DatePlayer;

import java.util.Calendar;
import java.util.Date;

public class Blank
{
	public static final Date transNull(Date d, Date value_if_null)
	{
		if (d == null)
		{
			return value_if_null;
		} else
		{
			return d;
		}
	}

	public static final Date transNull(Date d, Calendar value_if_null)
	{
		if (d == null)
		{
			return Transformer.ToDate(value_if_null);
		} else
		{
			return d;
		}
	}

	public static final Calendar transNull(Calendar d, Calendar value_if_null)
	{
		if (d == null)
		{
			return value_if_null;
		} else
		{
			return d;
		}
	}

	public static final Calendar transNull(Calendar d, Date value_if_null)
	{
		if (d == null)
		{
			return Transformer.ToCalendar(value_if_null);
		} else
		{
			return d;
		}
	}

}
