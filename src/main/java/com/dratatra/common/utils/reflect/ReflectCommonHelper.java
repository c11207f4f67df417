/*
 * Calls a method declared on an object's runtime class by name, through reflection, either
 * returning its result or discarding it. Each family chains three overloads. The no-argument form
 * passes an empty array. The varargs form works out parameter types from the arguments. The
 * Class[] form looks up and invokes the method. A null or empty type array selects the
 * zero-parameter lookup, and getDeclaredMethod searches only the exact runtime class, not its
 * superclasses.
 */
package com.dratatra.common.utils.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import elreren.lang.ArrayPlayer;

public class ReflectCommonHelper {
    public static Object invokeDeclaredMethodWithReturnedValue(Object targetObj,
								String methodName)
	throws SecurityException, NoSuchMethodException,
		IllegalArgumentException, IllegalAccessException,
		InvocationTargetException {
	return invokeDeclaredMethodWithReturnedValue(
						targetObj, methodName, new Object[0]);
    }
    public static Object invokeDeclaredMethodWithReturnedValue(Object targetObj,
				String methodName, Object... args)
	throws SecurityException, NoSuchMethodException,
	IllegalArgumentException, IllegalAccessException,
	InvocationTargetException {

	Class[] paraTypes = null;
	// Types come from each argument's exact runtime class, so an Integer argument looks for an
	// Integer parameter, not an int or a Number one, and a null argument throws
	// NullPointerException here.
	if (ArrayPlayer.Blank.isNotBlank(args)) {
	    paraTypes = new Class[args.length];
	    for (int i = 0; i < args.length; i++)
		paraTypes[i] = args[i].getClass();
	}
	return invokeDeclaredMethodWithReturnedValue(
				targetObj, methodName, paraTypes, args);
    }
    public static Object invokeDeclaredMethodWithReturnedValue(Object targetObj,
			String methodName, Class[] paraTypes, Object... args)
	throws SecurityException, NoSuchMethodException,
	IllegalArgumentException, IllegalAccessException,
	InvocationTargetException {

	Method method = null;
	// Blank means a null or zero-length array, so new Class[0] and null both select the
	// no-parameter lookup.
	if (ArrayPlayer.Blank.isBlank(paraTypes))
	    method = targetObj.getClass().getDeclaredMethod(methodName);
	else
	    method = targetObj.getClass().getDeclaredMethod(
						methodName, paraTypes);
	Object rv = null;
	// Types and arguments must agree in count: any non-blank args are passed through even if the
	// types were blank, and invoke then rejects the mismatch.
	if (ArrayPlayer.Blank.isBlank(args)) {
	    rv = method.invoke(targetObj);
	} else {
	    rv = method.invoke(targetObj, args);
	}
	return rv;
    }
    public static void invokeDeclaredMethod(Object targetObj, String methodName)
	throws SecurityException, NoSuchMethodException,
		IllegalArgumentException, IllegalAccessException,
		InvocationTargetException {
	invokeDeclaredMethod(targetObj, methodName, new Object[0]);
    }
    public static void invokeDeclaredMethod(Object targetObj, String methodName,
				Object... args)
	throws SecurityException, NoSuchMethodException,
	IllegalArgumentException, IllegalAccessException,
	InvocationTargetException {

	Class[] paraTypes = null;
	if (ArrayPlayer.Blank.isNotBlank(args)) {
	    paraTypes = new Class[args.length];
	    for (int i = 0; i < args.length; i++)
		paraTypes[i] = args[i].getClass();
	}
	invokeDeclaredMethod(targetObj, methodName, paraTypes, args);
    }

    /**
     * Same lookup and call as the returning overload, with the result dropped.
     */
    public static void invokeDeclaredMethod(Object targetObj, String methodName,
				Class[] paraTypes, Object... args)
	throws SecurityException, NoSuchMethodException,
	IllegalArgumentException, IllegalAccessException,
	InvocationTargetException {

	Method method = null;
	if (ArrayPlayer.Blank.isBlank(paraTypes))
	    method = targetObj.getClass().getDeclaredMethod(methodName);
	else
	    method = targetObj.getClass().getDeclaredMethod(
						methodName, paraTypes);
	if (ArrayPlayer.Blank.isBlank(args)) {
	    method.invoke(targetObj);
	} else {
	    method.invoke(targetObj, args);
	}
    }
}
