/*
 * Turns a count of months, days, hours, minutes, seconds or milliseconds into a Chinese duration
 * string. Each method splits off its own unit and passes the larger part to the next coarser
 * formatter. Zero-valued parts are omitted, so zero or negative input gives an empty string. A
 * month counts as 30 days.
 */
package inner.elreren.lang.time.DatePlayer;

public class Formatter
{

	public static final String formatMonths(long how_many_months)
	{
		// For example, 14 gives 1 year and 2 months, producing "1年2月".
		long years = how_many_months / 12;
		long months = how_many_months % 12;
		String rv = "";
		if (years > 0)
		{
			rv += years + "年";
		}
		if (months > 0)
		{
			rv += months + "月";
		}
		return rv;
	}

	public static final String formatDays(long how_many_days)
	{
		// For example, 65 days gives 2 months and 5 days, producing "2月5天".
		long months = how_many_days / 30;
		long days = how_many_days % 30;
		String rv = formatMonths(months);
		if (days > 0)
		{
			rv += days + "天";
		}
		return rv;
	}

	public static final String formatHours(long how_many_hours)
	{
		long days = how_many_hours / 24;
		long hours = how_many_hours % 24;
		String rv = formatDays(days);
		if (hours > 0)
		{
			rv += hours + "小时";
		}
		return rv;
	}

	public static final String formatMins(long how_many_mins)
	{
		long hours = how_many_mins / 60;
		long mins = how_many_mins % 60;
		String rv = formatHours(hours);
		if (mins > 0)
		{
			rv += mins + "分";
		}
		return rv;
	}

	public static final String formatSecs(long how_many_secs)
	{
		long mins = how_many_secs / 60;
		long secs = how_many_secs % 60;
		String rv = formatMins(mins);
		if (secs > 0)
		{
			rv += secs + "秒";
		}
		return rv;
	}

	public static final String formatMillis(long how_many_millis)
	{
		// Seconds and milliseconds form one decimal field. For 61005 ms: secs=61 and millis=5,
		// then mins=1 and secs=1. That gives "1分" followed by "1.005秒".
		long secs = how_many_millis / 1000;
		long millis = how_many_millis % 1000;
		long mins = secs / 60;
		secs %= 60;
		String rv = formatMins(mins);
		String tmp = String.valueOf(secs);
		if (millis > 0)
		{
			// Adding 1000 and dropping the first digit pads milliseconds to three digits, so 5
			// becomes "005" and 250 becomes "250".
			tmp += "." + String.valueOf(millis + 1000).substring(1);
		}
		if (secs > 0 || millis > 0)
		{
			rv += tmp + "秒";
		}
		return rv;
	}

}
