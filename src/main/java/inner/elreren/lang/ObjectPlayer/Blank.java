package inner.elreren.lang.ObjectPlayer;

/**@category Blank Object类
 * <pre>
 * 1. transNull
 * </pre>
 * */
@SuppressWarnings("unchecked")
public class Blank{

	/**
	 * Returns obj unless it is null; the result is typed as a common supertype of both arguments.
	 */
	public static final<T,E1 extends T,E2 extends T> T transNull(E1 obj,E2 value_if_null) {
		if(obj==null) return value_if_null;
		return obj;
	}
	
}
