/*
 * Builds a JSONObject from an object's public no-argument methods whose names start with "get" or
 * "is", calling each one and using the name minus its prefix as the key. The public entry points
 * choose which prefixes count and an optional key case, and all delegate to the private
 * parseObjectByMethod. Only methods declared on the object's own runtime class are reflected,
 * entries whose key or value is null are left out, and any failure while calling a method aborts
 * the whole conversion.
 */
package melveTra.dravilio.data.json.JsonPlayer;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import elreren.lang.Const;
import elreren.lang.StringPlayer;
import elreren.lang.exception.RuntimeExceptionx;

import org.json.JSONObject;

public class Transformer {
	
	/**
	 * Matched with startsWith and removed with substring(3) for "get" and substring(2) for "is",
	 * so "getName" becomes "Name" and "isActive" becomes "Active".
	 */
	private final static String GET = "get";
	private final static String IS = "is";
	
	//----------------------------------------------------------------------------------------------
	
	public final JSONObject parseObjectByMethod(Object object) {
		// Accepts both prefixes and keeps the key exactly as cut from the method name.
		return this.parseObjectByMethod(object, null, true, true);
	} // parseObjectByMethod
	
	public final JSONObject parseObjectByMethodUpperCase(Object object) {
		return this.parseObjectByMethod(object, Const.StringCase.Upper, true, true);
	} // parseObjectByMethodUpperCase
	
	public final JSONObject parseObjectByMethodLowerCase(Object object) {
		return this.parseObjectByMethod(object, Const.StringCase.Lower, true, true);
	} // parseObjectByMethodLowerCase
	
	public final JSONObject parseObjectByMethodInitialCase(Object object) {
		return this.parseObjectByMethod(object, Const.StringCase.Initial, true, true);
	} // parseObjectByMethodInitialCase

	//----------------------------------------------------------------------------------------------
	
	/**
	 * 根据存取成员方法生成 Json 对象
	 * 
	 */
	public final JSONObject parseObjectByGetMethod(Object object) {
		// Only get-prefixed methods are read; is-prefixed ones are ignored.
		return this.parseObjectByMethod(object, null, true, false);
	} // parseObjectByGetMethod
	
	public final JSONObject parseObjectByGetMethodUpperCase(Object object) {
		return this.parseObjectByMethod(object, Const.StringCase.Upper, true, false);
	} // parseObjectByGetMethodUpperCase
	
	public final JSONObject parseObjectByGetMethodLowerCase(Object object) {
		return this.parseObjectByMethod(object, Const.StringCase.Lower, true, false);
	} // parseObjectByGetMethodLowerCase
	
	public final JSONObject parseObjectByGetMethodInitialCase(Object object) {
		return this.parseObjectByMethod(object, Const.StringCase.Initial, true, false);
	} // parseObjectByGetMethodInitialCase

	//----------------------------------------------------------------------------------------------
	
	/**
	 * 根据存取成员方法生成 Json 对象
	 * 
	 */
	public final JSONObject parseObjectByIsMethod(Object object) {
		// Only is-prefixed methods are read; get-prefixed ones are ignored.
		return this.parseObjectByMethod(object, null, false, true);
	} // parseObjectByIsMethod
	
	public final JSONObject parseObjectByIsMethodUpperCase(Object object) {
		return this.parseObjectByMethod(object, Const.StringCase.Upper, false, true);
	} // parseObjectByIsMethodUpperCase
	
	public final JSONObject parseObjectByIsMethodLowerCase(Object object) {
		return this.parseObjectByMethod(object, Const.StringCase.Lower, false, true);
	} // parseObjectByIsMethodLowerCase
	
	public final JSONObject parseObjectByIsMethodInitialCase(Object object) {
		return this.parseObjectByMethod(object, Const.StringCase.Initial, false, true);
	} // parseObjectByIsMethodInitialCase
	
	//----------------------------------------------------------------------------------------------

	private final JSONObject parseObjectByMethod(Object object, Const.StringCase theCase, boolean byGet, boolean byIs) {
		if (object == null) {
			return null;
		} // if
		
		JSONObject rv = new JSONObject();

		// getDeclaredMethods excludes inherited methods, so getters defined only in a superclass
		// do not appear in the result.
		Method[] methods = object.getClass().getDeclaredMethods();
		for (Method method : methods) {
			String methodName = method.getName();
			// Methods are invoked with an empty argument array, so any method that needs
			// parameters, or is not public, is skipped before invoke is reached.
			if (method.getParameterTypes().length != 0 || !Modifier.isPublic(method.getModifiers())) {
				continue;
			} // if
			
			String key = null;
			Object value = null;
			
			try {
				// Matching is by prefix only, so every public no-argument method whose name begins
				// with these letters is called, along with any side effects it has.
				if (byGet && methodName.startsWith(GET)) {
					value = method.invoke(object, Const.BlankArray.Object);

					key = method.getName().substring(3);
				} // if

				// No name can start with both "get" and "is", so at most one of the two blocks
				// sets key and value.
				if (byIs && methodName.startsWith(IS)) {
					value = method.invoke(object, Const.BlankArray.Object);

					key = method.getName().substring(2);
				} // if

			} catch (Exception e) {
				// Both reflection errors and exceptions thrown by the called method end up here
				// and are rethrown wrapped, so no partial object is returned.
				throw new RuntimeExceptionx(e);
			} // try

			if (theCase != null) {
				switch (theCase) {
				case Lower:
					key = StringPlayer.Transformer.toLowerCase(key);
					break;
				case Upper:
					key = StringPlayer.Transformer.toUpperCase(key);
					break;
				case Initial:
					key = StringPlayer.Transformer.toInitialCase(key);
					break;
				default:
					break;
				} // switch
			} // if
			
			// Methods matching neither enabled prefix leave key null, and a getter returning null
			// is omitted rather than stored as a JSON null.
			if (key == null || value == null) {
				continue;
			} // if

			// put overwrites existing keys, so with lower case "getID" and "getId" both map to
			// "id" and whichever comes later in reflection order wins.
			rv.put(key, value);
		} // for

		return rv;
	} // parseObjectByMethod
	
} // type
