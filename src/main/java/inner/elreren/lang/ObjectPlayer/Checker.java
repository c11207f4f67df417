/*
 * Null-tolerant checks: equality where two nulls match, membership among candidate values, and a
 * test for values that can hold elements.
 */
package inner.elreren.lang.ObjectPlayer;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;

import elreren.lang.ArrayPlayer;

/**@category 对象检验类
 * */
public class Checker{

	public static final boolean equals(Object obj1,Object obj2) {
		if(obj1==obj2) return true;
		if(obj1==null||obj2==null) return false;
		return obj1.equals(obj2);
	}
	
	public static final boolean in(Object obj_to_check,Object...objs){
		// With no candidates, only a null value counts as contained, so in(null) is true and in(x)
		// is false.
		if(objs==null||objs.length==0)if(obj_to_check==null) return true;else return false;
		for(Object o:objs) {
			if(o==null&&obj_to_check==null) return true;
			// Uses the candidate's equals, o.equals(obj_to_check), not the checked value's equals.
			if(o!=null&&o.equals(obj_to_check)) return true;
		}
		return false;
	}
	
	public static final boolean isContainer(Object obj) {
		if(obj==null) return false;
		if(obj instanceof Iterable<?>) return true;
		if(obj instanceof Iterator<?>) return true;
		if(obj instanceof Enumeration<?>) return true;
		if(obj instanceof Map<?,?>) return true;
		if(ArrayPlayer.Checker.isArray(obj)) return true;
		return false;
	}
	
	
}
