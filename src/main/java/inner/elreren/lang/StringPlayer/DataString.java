/*
 * Converts text into booleans and primitive numbers, returning a caller-supplied fallback when the
 * text is blank or can't be parsed. toBoolean recognizes y, yes, t and true, and n, no, not, f and
 * false, in any case after trimming. The numeric methods wrap the JDK parse methods, default to
 * radix 10 and a zero fallback, and catch NumberFormatException. checkTrue and checkFalse call
 * toBoolean with opposite fallbacks.
 */
package inner.elreren.lang.StringPlayer;

import elreren.lang.StringPlayer;

public class DataString {
	private static final String Y = "y", YES = "yes";
	private static final String T = "t", TRUE = "true"; 
	private static final String N = "n", NO = "no", NOT = "not";
	private static final String F = "f", FALSE = "false"; 
	/**
	 * A null value_while_fail is returned unchanged, so a caller can tell failure by a null
	 * result.
	 */
	public static final Boolean toBoolean(String value, Boolean value_while_fail){
		if(Blank.isBlank(value)) return value_while_fail;
		// The blank check also trims, and trimming here lets " Yes " parse as true.
		value = value.trim();
		// The cases have no break, so an unmatched value falls through the checks of every later
		// case and reaches default. Those checks compare against longer words and can't match, so
		// "x" still ends with value_while_fail.
		switch(value.length()){
		case 1:
			if(value.equalsIgnoreCase(Y) || value.equalsIgnoreCase(T)) return true;
			else if(value.equalsIgnoreCase(N) || value.equalsIgnoreCase(F)) return false;
		case 2:
			if(value.equalsIgnoreCase(NO)) return false;
		case 3:
			if(value.equalsIgnoreCase(YES)) return true;
			else if(value.equalsIgnoreCase(NOT)) return false;
		case 4:
			if(value.equalsIgnoreCase(TRUE)) return true;
		case 5:
			if(value.equalsIgnoreCase(FALSE)) return false;
		default:
			return value_while_fail;
		}
	}
	/**
	 * Blank or unrecognized text gives false in both: checkTrue is true only for a recognized true
	 * word such as "yes", checkFalse only for a recognized false word such as "no".
	 */
	public static final boolean checkTrue(String value){ return toBoolean(value, false); }
	public static final boolean checkFalse(String value){ return !toBoolean(value, true); }
	public static byte toByte(String value){ return toByte(value, 10, (byte)0); }
	public static byte toByte(String value, byte value_while_fail){ return toByte(value, 10, value_while_fail); }
	public static byte toByte(String value, int radix, byte value_while_fail){
		if(StringPlayer.Blank.isBlank(value)) return value_while_fail;
		// No trimming happens here, so " 5" throws NumberFormatException and gives the fallback,
		// as does an out-of-range value such as "200" in radix 10.
		try{ return Byte.parseByte(value,radix); }
		catch(NumberFormatException e){ return value_while_fail; }
	}
	public static short toShort(String value){ return toShort(value, 10, (short)0); }
	public static short toShort(String value, short value_while_fail){ return toShort(value, 10, value_while_fail); }
	public static short toShort(String value, int radix, short value_while_fail){
		if(StringPlayer.Blank.isBlank(value)) return value_while_fail;
		try{ return Short.parseShort(value,radix); }
		catch(NumberFormatException e){ return value_while_fail; }
	}
	public static int toInt(String value){ return toInt(value, 10, 0); }
	public static int toInt(String value, int value_while_fail){ return toInt(value, 10, value_while_fail); }
	public static int toInt(String value, int radix, int value_while_fail){
		if(StringPlayer.Blank.isBlank(value)) return value_while_fail;
		try{ return Integer.parseInt(value,radix); }
		catch(NumberFormatException e){ return value_while_fail; }
	}
	public static long toLong(String value){ return toLong(value, 10, 0L); }
	public static long toLong(String value, long value_while_fail){ return toLong(value, 10, value_while_fail); }
	public static long toLong(String value, int radix, long value_while_fail){
		if(StringPlayer.Blank.isBlank(value)) return value_while_fail;
		try{ return Long.parseLong(value,radix); }
		catch(NumberFormatException e){ return value_while_fail; }
	}
	public static float toFloat(String value){ return toFloat(value, 0.0F); }
	public static float toFloat(String value, float value_while_fail){
		if(StringPlayer.Blank.isBlank(value)) return value_while_fail;
		// Unlike the integer parsers, Float.parseFloat trims whitespace itself and accepts forms
		// such as "1e3" and "NaN".
		try{ return Float.parseFloat(value); }
		catch(NumberFormatException e){ return value_while_fail; }
	}
	public static double toDouble(String value){ return toDouble(value, 0.0); }
	public static double toDouble(String value, double value_while_fail){
		if(StringPlayer.Blank.isBlank(value)) return value_while_fail;
		try{ return Double.parseDouble(value); }
		catch(NumberFormatException e){ return value_while_fail; }
	}
}
