/*
 * Named defaults: a "default" marker, the GBK charset name, ";" as the delimiter and "=" as the
 * sign between a key and its value.
 */
package inner.elreren.lang.Const;

import java.io.Serializable;

/**@category 缺省值
 * <pre>
 * 英文称谓 Default
 * </pre>
 * */
public class Default implements Serializable{
	private static final long serialVersionUID = 5991934190494118603L;
	
	public static final String DEFAULT="default";
	public static final String defaultCharset="GBK";
	public static final String defaultDelima=";";
	public static final String defaultEqual="=";
}
