/*
 * Implements the name-to-data store on a single map chosen at construction. An unordered map is
 * used by default; an insertion-ordered one is used on request. Every mutator changes that one map
 * and returns this for chaining. Each bulk put converts source keys to names with toString, keeps
 * a null key as null, and casts values to T without checking them. Later entries with the same
 * name overwrite earlier ones.
 */
package elreren.data.container.carrier;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import elreren.data.container.iteration.TwinIterator;

/**
 *<pre>
 * 一个默认实现方案
 * </pre>
 */
public class DefaultCarrier<T> implements Carrier<T>, Serializable
{
	private static final long serialVersionUID = 509859831176112261L;

	/**
	 * Created once per instance and never reassigned; it holds all of the carrier's state.
	 */
	protected final Map<String, T> contexts;

	public DefaultCarrier()
	{
		this(false);
	}
	
	public DefaultCarrier(boolean isOrdered)
	{
		// LinkedHashMap keeps insertion order for getContextNames iteration; HashMap gives no
		// ordering guarantee.
		if (isOrdered)
		{
			contexts = new LinkedHashMap<String, T>();
		} else
		{
			contexts = new HashMap<String, T>();
		}
	}
	
	public DefaultCarrier(boolean isOrdered, int initialCapacity)
	{
		if (isOrdered)
		{
			contexts = new LinkedHashMap<String, T>(initialCapacity);
		} else
		{
			contexts = new HashMap<String, T>(initialCapacity);
		}
	}
	
	public DefaultCarrier(boolean isOrdered, int initialCapacity, float loadFactor)
	{
		if (isOrdered)
		{
			contexts = new LinkedHashMap<String, T>(initialCapacity, loadFactor);
		} else
		{
			contexts = new HashMap<String, T>(initialCapacity, loadFactor);
		}
	}
	
	public int getContextSize()
	{
		return contexts.size();
	}
	
	public Set<String> getContextNames()
	{
		// Returns the map's live key view, not a copy, so removing names through it also removes
		// the contexts.
		return contexts.keySet();
	}
	
	public boolean containsContext(String context_name)
	{
		return contexts.containsKey(context_name);
	}
	
	public T getContext(String context_name)
	{
		return contexts.get(context_name);
	}
	
	public Carrier<T> putContext(String context_name, T context)
	{
		contexts.put(context_name, context);
		return this;
	}
	
	public Carrier<T> removeContext(String context_name)
	{
		contexts.remove(context_name);
		return this;
	}
	
	public Carrier<T> clearContexts()
	{
		contexts.clear();
		return this;
	}
	
	/**
	 * 从另一个携带者里拷贝上下文，如果存在同名上下文，则替换为指定内容，赋值为浅拷贝
	 * @param carrier 携带者对象
	 */
	public Carrier<T> putContexts(Carrier<?> carrier)
	{
		for (String name : carrier.getContextNames())
		{
			this.contexts.put(name, (T) carrier.getContext(name));
		}
		return this;
	}
	
	public Carrier<T> putContexts(Map<?, ?> map)
	{
		// Distinct keys whose toString results match collapse into one name; whichever comes last
		// in the map's iteration wins.
		for (Object name : map.keySet())
		{
			if (name == null)
			{
				this.contexts.put(null, (T)map.get(null));
			} else
			{
				this.contexts.put(name.toString(), (T)map.get(name));
			}
		}
		return this;
	}
	
	public Carrier<T> putContexts(TwinIterator<?, ?> it)
	{
		while (it.hasNext())
		{
			// next() is called before get1/get2, so the pair is read only after the iterator has
			// been advanced.
			it.next();
			Object name = it.get1();
			if (name == null)
			{
				this.contexts.put(null, (T)it.get2());
			} else
			{
				this.contexts.put(name.toString(), (T)it.get2());
			}
		}
		return this;
	}
	
	public Carrier<T> putContexts(Iterator<?> it1, Iterator<?> it2)
	{
		// Pairs are taken in step, name then value, and stop when either iterator runs out;
		// leftover elements of the longer one are left unconsumed.
		while (it1.hasNext() && it2.hasNext())
		{
			Object name = it1.next();
			if (name == null)
			{
				this.contexts.put(null, (T)it2.next());
			} else
			{
				this.contexts.put(name.toString(), (T)it2.next());
			}
		}
		return this;
	}
	
}
