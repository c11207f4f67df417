/*
 * Checks Calculator.toBigDecimal on a string, double, long, BigInteger and char array, and that
 * Degree2Radian times 180 equals PI to ten decimals.
 */
package org.dravilio.util;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

import org.junit.Test;

/** Number conversion and angle constants. */
public class CalculatorTest {

	@Test
	public void toBigDecimalAndConstants() {
		assertEquals(new BigDecimal("1.25"), Calculator.toBigDecimal("1.25"));
		assertEquals(new BigDecimal("1.25"), Calculator.toBigDecimal(1.25d));
		assertEquals(new BigDecimal(7), Calculator.toBigDecimal(7L));
		assertEquals(new BigDecimal(9), Calculator.toBigDecimal(BigInteger.valueOf(9)));
		assertEquals(new BigDecimal("42"), Calculator.toBigDecimal("42".toCharArray()));
		// Both sides are rounded to scale 10 and compared with compareTo, because
		// BigDecimal.equals would also compare scale.
		assertEquals(0, Calculator.Degree2Radian.multiply(new BigDecimal(180)).setScale(10, RoundingMode.HALF_EVEN)
				.compareTo(Calculator.PI.setScale(10, RoundingMode.HALF_EVEN)));
	}
}
