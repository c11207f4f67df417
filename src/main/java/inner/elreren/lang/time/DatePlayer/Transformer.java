/*
 * Converts between Date and Calendar and parses text into a Calendar. Null passes through both
 * conversions as null. Each shorter parse overload delegates to the full version with null for the
 * missing fallback and separator. Parsing splits the text into date, time and millisecond parts
 * and sets each Calendar field from them.
 */
package inner.elreren.lang.time.DatePlayer;

import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;

import elreren.lang.StringPlayer;

public class Transformer
{

	public static final Calendar ToCalendar(Date d)
	{
		if (d == null)
		{
			return null;
		}
		// A new Calendar in the default time zone and locale is created for each call, so the
		// result is never shared.
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		return c;
	}

	public static final Date ToDate(Calendar c)
	{
		if (c == null)
		{
			return null;
		} else
		{
			return c.getTime();
		}
	}

	public static final Calendar parse(String s)
	{
		return parse(s, (Calendar) null, (String) null);
	}

	public static final Calendar parse(String s, Calendar value_if_fail)
	{
		return parse(s, value_if_fail, (String) null);
	}

	public static final Calendar parse(String s, String char_separate)
	{
		return parse(s, (Calendar) null, char_separate);
	}

	public static final Calendar parse(String s, Calendar value_if_fail, String char_separate)
	{
		s = StringPlayer.Transformer.trim(s);
		if (s.length() == 0)
		{
			if (value_if_fail == null)
			{
				return null;
			} else
			{
				// A clone of the fallback is returned, so the caller's Calendar is not mutated
				// through the result; the fallback is used only when the trimmed text is empty.
				return (Calendar) value_if_fail.clone();
			}
		}
		char_separate = StringPlayer.Transformer.trim(char_separate, "-");
		Calendar rv = Calendar.getInstance();
		String be = "";
		String af = "";
		String haomiao = "";
		// Splitting on both space and '.' separates the time from the milliseconds. It also means
		// a date written with '.' between its parts is cut up before char_separate is applied.
		StringTokenizer stk = new StringTokenizer(s, " .");
		if (stk.hasMoreTokens())
		{
			be = stk.nextToken();
		}
		if (stk.hasMoreTokens())
		{
			af = stk.nextToken();
		}
		if (stk.hasMoreTokens())
		{
			haomiao = stk.nextToken();
		}
		be = StringPlayer.Transformer.trim(be);
		af = StringPlayer.Transformer.trim(af, "0:0:0");
		haomiao = StringPlayer.Transformer.trim(haomiao, "0");
		if (be.length() == 0)
		{
			return null;
		}
		StringTokenizer st = new StringTokenizer(be, char_separate);
		// Year, month and day must all be present and numeric, otherwise nextToken or parseInt
		// throws. Month is reduced by one because Calendar months start at 0.
		rv.set(Calendar.YEAR, Integer.parseInt(st.nextToken()));
		rv.set(Calendar.MONTH, Integer.parseInt(st.nextToken()) - 1);
		rv.set(Calendar.DATE, Integer.parseInt(st.nextToken()));
		st = new StringTokenizer(af, ":");
		// Hour, minute and second are read from the colon-separated time part. HOUR_OF_DAY makes
		// the hour a 24-hour value.
		rv.set(Calendar.HOUR_OF_DAY, Integer.parseInt(st.nextToken()));
		rv.set(Calendar.MINUTE, Integer.parseInt(st.nextToken()));
		rv.set(Calendar.SECOND, Integer.parseInt(st.nextToken()));
		// The millisecond part is read as a plain integer, so ".5" sets 5 ms, not 500.
		rv.set(Calendar.MILLISECOND, Integer.parseInt(haomiao));
		return rv;
	}

}
