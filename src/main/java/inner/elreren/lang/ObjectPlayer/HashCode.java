/*
 * Combines several values into one hash by multiplying by 31 before adding each value's hash.
 * getDeepHashCode also descends into arrays and asks DeepChangeListenable values for their deep
 * hash.
 */
package inner.elreren.lang.ObjectPlayer;

import java.lang.reflect.Array;

import elreren.lang.type.ability.DeepChangeListenable;

/**@category 对象类
 * <pre>
 * 英文称谓 HashCode Mode
 * </pre>
 * */
public class HashCode{
	
	/**getHashCode
	 * <pre>
	 * 1. 每次迭代中result先累乘后加,后期与内容hash加,若为null加0 
	*/
	public static final int getHashCode(Object... objs) {
		final int PRIME = 31;
	    int result = 1;
		// A null argument list gives 0, while an empty one gives 1, because result starts at 1.
		if(objs==null) return 0;
	    for(Object o: objs){
			// For objs {a, null} the result is 31*(31+hash(a)), and the null adds nothing. int
			// overflow wraps silently.
			result = PRIME*result;
			if(o!=null) result += o.hashCode();
	    }
		return result;
	}
	public static final int getDeepHashCode(Object... objs) {
		final int PRIME = 31;
	    int result = 1;
		if(objs==null) return 0;
	    for(Object o: objs){
			result = PRIME*result;
			if(o!=null){
				if(o instanceof DeepChangeListenable){
					result += ((DeepChangeListenable) o).deepHashCode();
				}else if(o.getClass().isArray()) {
					// hash the array's elements, not the array wrapped again
					Object[] items = new Object[Array.getLength(o)];
					// Array.get boxes primitive elements, so int[]{1,2} hashes the same as
					// Integer[]{1,2}, and nested arrays recurse further.
					for(int j=0;j<items.length;j++) items[j]=Array.get(o, j);
					result += getDeepHashCode(items);
				}else{
					result += o.hashCode();
				}
			}
	    }
		return result;
	}
	
}
