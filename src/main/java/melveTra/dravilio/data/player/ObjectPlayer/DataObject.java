/*
 * Converts an arbitrary object into an Integer, Long, Double, Boolean, Date or Calendar, and
 * returns a caller-supplied fallback instead of throwing. The primitive-typed overloads box their
 * fallback and delegate to the wrapper overload. The String-fallback date overloads parse their
 * fallback text first, then delegate. Each main converter checks for null first, then for a
 * matching or compatible type, and otherwise parses toString(); an exception inside its try
 * becomes the fallback. Date and Calendar text parsing is done by DatePlayer.Transformer.
 */
package melveTra.dravilio.data.player.ObjectPlayer;

import java.util.Calendar;
import java.util.Date;

import elreren.lang.StringPlayer;
import elreren.lang.time.DatePlayer;

public class DataObject{
	
	/**
	 * The boxed fallback is non-null, and the wrapper overload only returns its fallback or a
	 * non-null Integer, so unboxing the result cannot fail.
	 */
	public final int parseInt(final Object o,final int value_if_fail)
	{
		return this.parseInt(o, (Integer)value_if_fail);
	}
	/**
	 *解析对象为整型
	 * @param o 需解析得对象
	 * @param value_if_fail 解析失败返回结果
	 * @return 需解析得对象,如果解析结果为整型并且不发生精度丢失,则结果为解析所得值；否则为解析失败返回结果
	 */
	public final Integer parseInt(final Object o,final Integer value_if_fail)
	{
		if(o==null)return value_if_fail;
		try{
			if(o instanceof Integer)
			{
				return (Integer)o;
			}
			if(o instanceof Byte || o instanceof Short)
			{
				return new Integer(((Number)o).intValue());
			}
			// A Long, Float or Double is accepted only when intValue round-trips exactly: Long 5
			// gives 5, while Long 2147483648 wraps to -2147483648 and fails the check. Double 2.5
			// truncates to 2 and fails, and Double 3.0 gives 3. Other Number subclasses such as
			// BigDecimal reach the fallback.
			if(o instanceof Number)
			{
				Number realo = (Number)o;
				int v=realo.intValue();
				if(o instanceof Long && v==((Long)o).longValue())
				{
					return new Integer(v);
				}
				if(o instanceof Float && v==((Float)o).floatValue())
				{
					return new Integer(v);
				}
				if(o instanceof Double && v==((Double)o).doubleValue())
				{
					return new Integer(v);
				}
				return value_if_fail;
			}
			// Integer.parseInt does not trim and rejects decimals, so " 12" or "12.0" throw
			// NumberFormatException and yield the fallback.
			String realo = o.toString();
			return new Integer(Integer.parseInt(realo));
		}catch(Exception e)
		{
			return value_if_fail;
		}
	}

	public final long parseLong(final Object o,final long value_if_fail)
	{
		return this.parseLong(o, (Long)value_if_fail);
	}
	/**
	 *解析对象为长整型
	 * @param o 需解析得对象
	 * @param value_if_fail 解析失败返回结果
	 * @return 需解析得对象,如果解析结果为长整型并且不发生精度丢失,则结果为解析所得值；否则为解析失败返回结果
	 */
	public final Long parseLong(final Object o,final Long value_if_fail)
	{
		if(o==null)return value_if_fail;
		try{
			if(o instanceof Long)
			{
				return (Long)o;
			}
			if(o instanceof Byte || o instanceof Short || o instanceof Integer)
			{
				return new Long(((Number)o).longValue());
			}
			// A Float or Double must equal its long truncation when compared in floating point:
			// 7.0 gives 7, while 7.5 truncates to 7 and fails.
			if(o instanceof Number)
			{
				Number realo = (Number)o;
				long v = realo.longValue();
				if(o instanceof Float && v==((Float)o).floatValue())
				{
					return new Long(v);
				}
				if(o instanceof Double && v==((Double)o).doubleValue())
				{
					return new Long(v);
				}
				return value_if_fail;
			}
			String realo = o.toString();
			return new Long(Long.parseLong(realo));
		}catch(Exception e)
		{
			return value_if_fail;
		}
	}

	public final double parseDouble(final Object o,final double value_if_fail)
	{
		return this.parseDouble(o, (Double)value_if_fail);
	}
	/**
	 *解析对象为浮点型
	 * @param o 需解析得对象
	 * @param value_if_fail 解析失败返回结果
	 * @return 需解析得对象,如果解析为数值则结果为解析所得值；否则为解析失败返回结果
	 */
	public final Double parseDouble(final Object o,final Double value_if_fail)
	{
		if(o==null)return value_if_fail;
		try{
			if(o instanceof Double)
			{
				return (Double)o;
			}
			// Any other Number widens through doubleValue with no exactness check, unlike the int
			// and long parsers, so a Long above 2^53 can lose low digits.
			if(o instanceof Number)
			{
				return new Double(((Number)o).doubleValue());
			}
			String realo = o.toString();
			return new Double(Double.parseDouble(realo));
		}catch(Exception e)
		{
			return value_if_fail;
		}
	}

	public final boolean parseBoolean(final Object o,final boolean value_if_fail)
	{
		return this.parseBoolean(o, (Boolean)value_if_fail);
	}
	/**
	 *解析对象为布尔型
	 * @param o 需解析得对象
	 * @param value_if_fail 解析失败返回结果
	 * @return 需解析得对象,如果原始对象是布尔型，则结果为包装布尔型；如果原始是数字，则0为false,非零为true，如果不能转换即返回失败时返回结果
	 */
	public final Boolean parseBoolean(final Object o,final Boolean value_if_fail)
	{
		if(o==null)return value_if_fail;
		try{	
			if(o instanceof Boolean)
			{
				return (Boolean)o;
			}
			// A number is true when its doubleValue differs from zero: 0 and -0.0 give false,
			// while 2 and NaN give true.
			if(o instanceof Number)
			{
				return new Boolean(((Number)o).doubleValue()!=0);
			}
			// Text is passed to elreren's StringPlayer.DataString.ToBoolean with the fallback as
			// its default. The fallback is unboxed here, so a null fallback throws inside the try
			// and the method returns that null.
			String realo = o.toString();
			return new Boolean(StringPlayer.DataString.ToBoolean(realo, Boolean.valueOf(value_if_fail.booleanValue())).booleanValue());
		}catch(Exception e)
		{
			return value_if_fail;
		}
	}
	
	public final Date parseDate(Object o,Date value_if_fail){
		return parseDate(o,value_if_fail,null);
	}
	
	public final Date parseDate(Object o,String value_if_fail){
		return parseDate(o,value_if_fail,null);
	}
	
	/**
	 * Both a null parse result and an exception give the fallback; the separator is used only for
	 * the toString() path.
	 */
	public final Date parseDate(Object o,Date value_if_fail,String char_separate_if_String){
		if(o==null)return value_if_fail;
		try {
			if(o instanceof Date)
			{
				return (Date)o;
			}
			if(o instanceof Calendar)
			{
				return ((Calendar)o).getTime();
			}
			String realo = o.toString();
			Calendar rv=DatePlayer.Transformer.parse(realo, (Calendar)null, char_separate_if_String);
			if(rv==null)return value_if_fail;
			return rv.getTime();
		} catch (Exception e) {
			return value_if_fail;
		}
	}

	public final Date parseDate(Object o,String value_if_fail,String char_separate_if_String){
		// The fallback text is converted before o is inspected and outside any try, so it is
		// parsed even when o is a Date, and any exception from that parse reaches the caller.
		return parseDate(o,DatePlayer.Transformer.ToDate(DatePlayer.Transformer.parse(value_if_fail)),char_separate_if_String);
	}
	

	public final Calendar parseCalendar(Object o,Calendar value_if_fail){
		return parseCalendar(o,value_if_fail,null);
	}
	
	public final Calendar parseCalendar(Object o,String value_if_fail){
		return parseCalendar(o,value_if_fail,null);
	}

	public final Calendar parseCalendar(Object o,Calendar value_if_fail,String char_separate_if_String){
		if(o==null)return value_if_fail;
		try {
			if(o instanceof Date)
			{
				return DatePlayer.Transformer.ToCalendar((Date)o);
			}
			if(o instanceof Calendar)
			{
				// The same Calendar instance is returned, so changes the caller makes to the
				// result also change o.
				return (Calendar)o;
			}
			String realo = o.toString();
			// Unlike parseDate, the fallback is given to the parser itself rather than applied
			// after a null result, so the result for text that cannot be parsed is decided by
			// DatePlayer.Transformer.parse.
			return DatePlayer.Transformer.parse(realo, value_if_fail, char_separate_if_String);
		} catch (Exception e) {
			return value_if_fail;
		}
	}
	
	public final Calendar parseCalendar(Object o,String value_if_fail,String char_separate_if_String){
		return parseCalendar(o,DatePlayer.Transformer.parse(value_if_fail),char_separate_if_String);
	}

}
