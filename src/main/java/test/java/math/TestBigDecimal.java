/*
 * Computes 279541132.0143589 × 512 ÷ 3600 with BigDecimal and prints the result.
 */
package test.java.math;

import java.math.BigDecimal;
import java.math.RoundingMode;

import test.TestObject;

public class TestBigDecimal extends TestObject{
	public static void main(String[] args) {
		BigDecimal b1 = new BigDecimal("279541132.0143589");
		
		// The scale 20 and HALF_EVEN are needed because dividing by 3600 may not terminate, and
		// divide without a scale would then throw ArithmeticException.
		println(b1.multiply(new BigDecimal(512)).divide(new BigDecimal(3600), 20, RoundingMode.HALF_EVEN));
	}
}
