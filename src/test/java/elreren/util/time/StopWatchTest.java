/*
 * Checks StopWatch splits and laps, its named global registry, and its error on a lap past the
 * end. It also checks stopping straight from the suspended state. Each split closes a lap under
 * its own description, and the lap still open at stop takes the watch's description. The test
 * names a global watch and removes it at the end so that it leaves nothing behind in the registry.
 */
package elreren.util.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/** Splits and laps, the global registry, and stopping from Suspended. */
public class StopWatchTest {

	@Test
	public void lapsAndGlobalRegistry() throws Exception {
		StopWatch w = StopWatch.getOrCreateGlobal("StopWatchTest").setDescription("rest").start();
		assertSame(w, StopWatch.getGlobal("StopWatchTest"));
		// The short sleeps keep each lap's duration from being zero.
		Thread.sleep(2);
		w.split("s1", "lap1");
		Thread.sleep(2);
		w.split("s2", "lap2");
		w.stop();
		// Two splits plus stop make three laps, and lap 3 takes the watch's own description
		// "rest".
		assertEquals(3, w.getSplitSize());
		assertEquals("lap2", w.getLapDescription(2));
		assertEquals("rest", w.getLapDescription(3));
		// The lap times add up to the total time, and split 2 is the time elapsed up to the second
		// split, which is laps 1 and 2 together.
		assertEquals(w.getNanoTime(), w.getLapNanoTime(1) + w.getLapNanoTime(2) + w.getLapNanoTime(3));
		assertEquals(w.getSplitNanoTime(2), w.getLapNanoTime(1) + w.getLapNanoTime(2));
		assertTrue(w.getFormattedLapTimes(), w.getFormattedLapTimes().matches("1\\.lap1=.*,2\\.lap2=.*,3\\.rest=.*"));
		assertSame(w, StopWatch.removeGlobal("StopWatchTest"));
	}

	@Test
	public void lapPastTheEndWithoutSplitsIsRefused() {
		StopWatch w = new StopWatch().start();
		try {
			// With no splits, only one lap exists, so asking for lap 3 throws
			// IllegalArgumentException with the message checked below.
			w.getLapTime(3);
			fail("lap 3 of 1");
		} catch (IllegalArgumentException e) {
			assertEquals("总共只记录了1次分段时间", e.getMessage());
		}
		try {
			w.getLapDescription(3);
			fail("lap 3 of 1");
		} catch (IllegalArgumentException e) {
		}
	}

	@Test
	public void stopFromSuspendedRecordsTheEnd() {
		// Stopping while suspended still records a stop time no earlier than the start time, and
		// toString includes that stop time.
		StopWatch w = new StopWatch().start().suspend().stop();
		assertTrue(w.getStopTime() >= w.getStartTime());
		assertTrue(w.toString(), w.toString().contains("结束:" + w.getStopTime() + ","));
	}
}
