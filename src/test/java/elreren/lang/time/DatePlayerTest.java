/*
 * Checks that DatePlayer parses date-time text with the default separators and with a given
 * separator, and that it formats a millisecond span as hours, minutes and seconds. It also checks
 * the Month and Weekday names and numbers, and that weekday iteration starts on Sunday.
 */
package elreren.lang.time;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

/** Date parsing and formatting, Month and Weekday. */
public class DatePlayerTest {

	@Test
	public void parseFormatMonthWeekday() {
		Calendar c = DatePlayer.Transformer.parse("2024-03-05 06:07:08.9");
		assertEquals(2024, c.get(Calendar.YEAR));
		assertEquals(Calendar.MARCH, c.get(Calendar.MONTH));
		assertEquals(5, c.get(Calendar.DATE));
		assertEquals(6, c.get(Calendar.HOUR_OF_DAY));
		assertEquals(8, c.get(Calendar.SECOND));
		// The fraction ".9" is read as 9 milliseconds, not 900.
		assertEquals(9, c.get(Calendar.MILLISECOND));
		assertEquals(2024, DatePlayer.Transformer.parse("2024/1/2", "/").get(Calendar.YEAR));
		// 3662005 ms is 3600000 (1 hour) + 60000 (1 minute) + 2005 ms, shown as 2.005 seconds.
		assertEquals("1小时1分2.005秒", DatePlayer.Formatter.formatMillis(3662005));
		assertEquals("三月", Month.March.nameChs());
		assertEquals(12, Month.December.number());
		assertEquals("Tues", Weekday.Tuesday.shortName());
		assertEquals("星期六", Weekday.Saturday.nameChs());
		assertEquals(Weekday.Sunday, Weekday.iterator().next());
	}
}
