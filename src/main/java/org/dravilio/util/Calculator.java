/*
 * Converts number-like objects to BigDecimal and holds BigDecimal constants for pi, e and the
 * degree/radian factors.
 */
package org.dravilio.util;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

public abstract class Calculator {
	public final static BigDecimal PI = new BigDecimal(Math.PI);
	public final static BigDecimal E = new BigDecimal(Math.E);
	/**
	 * Both factors are rounded to 20 decimal places with HALF_EVEN rounding, so multiplying
	 * degrees by Degree2Radian yields radians.
	 */
	public final static BigDecimal Degree2Radian = PI.divide(new BigDecimal(180), 20, RoundingMode.HALF_EVEN);
	public final static BigDecimal Radian2Degree = new BigDecimal(180).divide(PI, 20, RoundingMode.HALF_EVEN);
	
	/**
	 * Returns null for null input, and throws IllegalArgumentException for any type not handled
	 * below.
	 */
	public static final BigDecimal toBigDecimal(Object o) {
		if (o == null)
			return null;
		// BigDecimal is returned as is and BigInteger stays exact. Double and Float take the exact
		// binary value, so 0.1f does not become 0.1. Other Number types are truncated through
		// longValue. Text is parsed as a decimal, and malformed text makes the BigDecimal
		// constructor throw NumberFormatException.
		if (o instanceof Number) {
			if (o instanceof BigDecimal)
				return (BigDecimal) o;
			else if (o instanceof BigInteger)
				return new BigDecimal((BigInteger)o);
			else if (o instanceof Double || o instanceof Float)
				return new BigDecimal(((Number)o).doubleValue());
			else
				return new BigDecimal(((Number)o).longValue());
		} else if (o instanceof String)
			return new BigDecimal(o.toString());
		else if (o instanceof char[])
			return new BigDecimal((char[])o);
		else if (o instanceof Character)
			return new BigDecimal(((Character)o).toString());
		else
			throw new IllegalArgumentException("incomprehensible number object:" + o.toString());
	}
}
