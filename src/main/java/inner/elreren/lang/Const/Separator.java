/*
 * Separator strings: the platform line ending, an HTML line break, file and path separators taken
 * from Systemx, and single punctuation marks for records, lists, sets, items and variable markers.
 */
package inner.elreren.lang.Const;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;

import elreren.lang.Systemx;

/**@category 分隔符
 * <pre>
 * 英文称谓 Separator
 * </pre>
 * */
public class Separator implements Serializable{
	private static final long serialVersionUID = 5510833847109230612L;
	
	/**
	 * Prints an empty line into a StringWriter, which captures exactly the line ending that
	 * PrintWriter.println emits on this platform. The capacity of 4 is only a size hint.
	 */
	private static final String getLine(){
		StringWriter sb=new StringWriter(4);
		new PrintWriter(sb).println();
		return sb.toString();
	}
	
	public static final  String Line=getLine();
	public static final  String Line_HTML="<br />";
	public static final  String File=Systemx.FileSeparator;
	public static final  String Path=Systemx.PathSeparator;
	public static final  String Record=";";
	public static final  String Comma=",";
	public static final  String Colon=":";
	public static final  String Minus="-";
	public static final  String RadixPoint=".";
	public static final  String Equal="=";
	public static final  String ListLeft="[";
	public static final  String ListRight="]";
	public static final  String SetLeft="{";
	public static final  String SetRight="}";
	public static final  String ItemLeft="(";
	public static final  String ItemRight=")";
	/**
	 * Builds "${" from SetLeft, and VarRight reuses "}".
	 */
	public static final  String VarLeft="$"+SetLeft;
	public static final  String VarRight=SetRight;
	
}
