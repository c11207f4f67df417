/*
 * Keeps a process-wide registry of singletons keyed by fully qualified class name, in two static
 * maps. One map holds real instances and the other holds ancestors that an Agencyable instance
 * stands in for. addInstance stores an instance and drops any proxy entry under its own name. For
 * an Agencyable it then walks up the superclass chain, registering the instance as proxy for each
 * ancestor without a real instance. getInstance checks real instances before proxies, and
 * removeInstance clears a class plus every proxy entry it fills. Where both locks are held,
 * realInstances is taken before agencyInstances.
 */
package org.dravilio.util.pattern.singleton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * {@code InstanceManager}是单例统一管理器，目前支持注册普通对象与可代理对象（代理链路上的对象）。<p>
 * 在管理器中存储一套真实存在的对象实例和一套代理对象。<p>
 * 针对代理对象，管理器会尽量按照继承关系进行扩展。
 */
public final class InstanceManager implements Cloneable,Serializable
{
	/**
	 * Serial version UID
	 */
	private static final long serialVersionUID = 5514396108357802080L;

	protected static Map<String,Object> realInstances = new HashMap<>();
	protected static Map<String,Object> agencyInstances = new HashMap<>();
	
	/**<div>
	 * 添加一个单例实例对象。<br>
	 * （若本对象是可代理的，那么其祖先类将按其代理规则作为代理实例对象加入{@code agencyInstances}缓存。）<br>
	 * （本对象类名下已有的代理对象将被删除。）<br>
	 * </div>
	 * @param instance
	 */
	public static void addInstance(Object instance)
	{
		// A null instance throws NullPointerException here.
		Class<?> _class = instance.getClass();
		
		// 缓存实例对象
		synchronized (realInstances) {
			realInstances.put(_class.getName(), instance);
		}
		
		// 移除同名的代理对象
		synchronized (agencyInstances) {
			agencyInstances.remove(_class.getName());
		}
		if (!(instance instanceof Agencyable)) return;
		
		// 处理代理关系
		Agencyable realo = (Agencyable) instance;
		int agencyLevel = realo.getAgencyLevel();
		String agencyTopClass = realo.getAgencyTopClass();
		
		// A level of 0 means no limit, so the walk ends only at agencyTopClass or Object. A
		// negative level registers no proxies. For example, level 2 on C extends B extends A
		// registers C's instance for B, then for A, then stops.
		if (agencyLevel==0)
			agencyLevel = Integer.MAX_VALUE;
		
		while (agencyLevel>0)
		{
			// 获得父辈
			_class = _class.getSuperclass();
			
			// 更新缓存关系
			synchronized (realInstances) {
				// Ancestors with a real instance keep it. An existing proxy entry is overwritten,
				// so the last Agencyable added wins.
				if (!realInstances.containsKey(_class.getName()))
					synchronized (agencyInstances) {
						agencyInstances.put(_class.getName(), realo);
					}
			}
			
			// 再次比对结束状况
			if (_class.getName().equals(agencyTopClass)) break;
			if (_class.getName().equals(Object.class.getName())) break;
			
			agencyLevel--;
		}

	}
	
	/**
	 * 根据类全名删除它真实实例和代理关系。<p>
	 * 流程是：先删除其原始实现和同名代理，再删除所有由该类实例充当的代理。<p>
	 * @param className
	 */
	public static void removeInstance(String className)
	{
		List<String> needDelete = new ArrayList<>();
		
		synchronized (realInstances) {
			realInstances.remove(className);
		}
		synchronized (agencyInstances) {
			agencyInstances.remove(className);
			
			// 去除由该类实例充当的代理。
			for (String _className : agencyInstances.keySet()) {
				// Proxy entries are matched by the runtime class name of the stored object. Names
				// are collected first because removing entries while iterating the key set would
				// throw ConcurrentModificationException.
				if (className.equals(agencyInstances.get(_className).getClass().getName()))
					needDelete.add(_className);
			}
			for (String _className : needDelete) {
				agencyInstances.remove(_className);
			}
		}
	}
	
	public static<T> T getInstance(Class<T> theClass)
	{
		// Unchecked cast: the result is either the real instance or a proxy registered by a
		// subclass instance.
		return (T) getInstance(theClass.getName());
	}
	
	/**
	 * @param className 类全名。
	 * @return 返回单例实例。如果不存在实例，将返回空。
	 */
	public static Object getInstance(String className)
	{
		// 尝试获得实现类
		synchronized (realInstances) {
			// A real instance always takes precedence over a proxy of the same name.
			if(realInstances.containsKey(className)) return realInstances.get(className);
		}
		
		// 获得代理实现类
		synchronized (agencyInstances) {
			if(agencyInstances.containsKey(className)) return agencyInstances.get(className);
		}
		
		// 返回不存在实例对象
		return null;
	}
}
