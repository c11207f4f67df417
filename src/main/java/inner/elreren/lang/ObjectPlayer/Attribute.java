/*
 * Gives an iterator for an Iterable and returns an Iterator itself unchanged, so the caller
 * consumes the same iterator. It returns null for null and throws IllegalArgumentException for
 * anything else, including arrays and maps.
 */
package inner.elreren.lang.ObjectPlayer;

import java.util.Iterator;

/**@category 属性
 * */
public class Attribute{
	
	public static final Iterator<?> iterator(Object o) {
		if(o==null) return null;
		if(o instanceof Iterable) {
			return ((Iterable<?>)o).iterator();
		}else if(o instanceof Iterator) {
			return (Iterator<?>)o;
		}else {
			throw new IllegalArgumentException("无法枚举的对象");
		}
	} 

}
