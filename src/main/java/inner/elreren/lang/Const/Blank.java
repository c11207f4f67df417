package inner.elreren.lang.Const;

import java.io.Serializable;

/**@category 空白内容类
 * <pre>
 * 英文称谓 Blank content
 * 构成    1. 空识别码
 * </pre>
 * */
public class Blank implements Serializable{
	private static final long serialVersionUID = -7664565116662541754L;
	
	public static final String Invalid="-";
	public static final String Blank="";
	public static final String NullString="null";
	public static final String UndefinedString="undefined";
	
	/**
	 * -1 matches the not-found result of String.indexOf and similar searches.
	 */
	public static final int NotFound=-1;
}
