/*
 * Shared zero-length arrays for Object, Class, String, every primitive type and every boxed
 * wrapper, which callers can return instead of allocating an empty array each time. A zero-length
 * array has no elements to change, so one instance per type can be handed out to any number of
 * callers.
 */
package inner.elreren.lang.Const;

import java.io.Serializable;

/**@category 空白内容类
 * <pre>
 * 英文称谓 Blank content
 * 构成    1. 空数组
 * </pre>
 * */
public class BlankArray implements Serializable{
	private static final long serialVersionUID = -5556056285543211365L;
	
	public static final Object[]Object=new Object[0];
	public static final Class[]Class=new Class[0];
	public static final String[] String=new String[0];
	public static final boolean[] Boolean=new boolean[0];
	public static final char[] Char=new char[0];
	public static final byte[] Byte=new byte[0];
	public static final short[] Short=new short[0];
	public static final int[] Int=new int[0];
	public static final long[] Long=new long[0];
	public static final float[] Float=new float[0];
	public static final double[] Double=new double[0];
	
	public static final Boolean[] BooleanObject=new Boolean[0];
	public static final Character[] CharacterObject=new Character[0];
	public static final Byte[] ByteObject=new Byte[0];
	public static final Short[] ShortObject=new Short[0];
	public static final Integer[] IntegerObject=new Integer[0];
	public static final Long[] LongObject=new Long[0];
	public static final Float[] FloatObject=new Float[0];
	public static final Double[] DoubleObject=new Double[0];
	
}
