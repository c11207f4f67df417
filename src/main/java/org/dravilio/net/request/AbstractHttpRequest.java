/*
 * Wraps a servlet request and, at implementation level 1 or 2, copies its parameters into an
 * ordered map that can then be read and edited. At level 0 that map stays null, so the standard
 * getters delegate to the wrapped request and every method that needs the copy throws the shared
 * forbiddenFunctionException. Each typed add overload turns its values into strings and passes
 * them to the String[] or Iterator overload, which stores them under the name.
 */
package org.dravilio.net.request;

import com.dratatra.common.data.container.OrderedHashMap;
import com.dratatra.common.data.container.OrderedMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import elreren.data.container.Container;
import elreren.lang.exception.common.ForbiddenFunctionException;

public class AbstractHttpRequest
	extends EntrustHttpRequest
{
	public AbstractHttpRequest()
	{
		this(null, 0);
	}
	
	public AbstractHttpRequest(int implementLevel)
	{
		this(null, implementLevel);
	}
	
	public AbstractHttpRequest(HttpServletRequest request)
	{
		this(request, 0);
	}
	
	@SuppressWarnings("unchecked")
	public AbstractHttpRequest(HttpServletRequest request, int implementLevel)
	{
		super(request);
		
		// Levels outside 0 to 2 are rejected, and levels 1 and 2 behave the same in this class.
		if(implementLevel < 0 || implementLevel > 2)
		{
			throw new IllegalArgumentException("实现层次不合法");
		}
		
		if(implementLevel >= 1) // 参数
		{
			// The map is created before the null check, so an instance without a request at level
			// 1 still gets an empty, editable parameter set.
			parameters = new OrderedHashMap<String, String[]>();
			
			if(request == null)
			{
				return;
			}
			
			// Each name is copied with its whole value array, so names added or removed here later
			// do not change what the wrapped request reports.
			Enumeration<?> paraNames = request.getParameterNames();
			while(paraNames.hasMoreElements())
			{
				String paraName = (String)paraNames.nextElement();
				String[] paraValue = request.getParameterValues(paraName);
				parameters.put(paraName, paraValue);
			}
		}
	}
	
	/* 参数管理 */
	@Override
	public Enumeration<String> getParameterNames()
	{
		// Only level 0 reaches the wrapped request; once the map exists, names come from its key
		// set, which includes added names and leaves out removed ones.
		if(parameters == null)
		{
			return super.getParameterNames();
		}
		
		return Collections.enumeration(parameters.keySet());
	}
	
	public Iterator<String> getParameterNamesIterator()
	{
		if(parameters == null)
		{
			throw forbiddenFunctionException;
		}
		
		return parameters.iterator1();
	}
	
	public List<String> getParameterNamesList()
	{
		if(parameters == null)
		{
			throw forbiddenFunctionException;
		}
		
		return parameters.keyList();
	}
	
	@Override
	public String getParameter(String paraName)
	{
		if(parameters == null)
		{
			return super.getParameter(paraName);
		}
		
		// Returns the first value, or null when the name is absent or maps to an empty array; for
		// example, values {"a","b"} give "a".
		String[] values = getParameterValues(paraName);
		if(values == null || values.length <= 0)
		{
			return null;
		}

		return values[0];
	}
	
	@Override
	public String[] getParameterValues(String paraName)
	{
		if(parameters == null)
		{
			return super.getParameterValues(paraName);
		}
		
		return parameters.get(paraName);
	}
	
	@Override
	public Map<String, String[]> getParameterMap()
	{
		if(parameters == null)
		{
			return super.getParameterMap();
		}
		
		// A read-only view: callers see later changes but must edit through the add and remove
		// methods.
		return Collections.unmodifiableMap(parameters);
	}
	
	public void clearParameters()
	{
		if(parameters == null)
		{
			throw forbiddenFunctionException;
		}
		
		parameters.clear();
	}
	
	public void addParameter(String paraName, boolean paraValue)
	{
		// Booleans, doubles and longs are stored as their String.valueOf text, so true becomes
		// "true" and 2.5 becomes "2.5".
		addParameter(paraName, String.valueOf(paraValue));
	}
	
	public void addParameter(String paraName, double paraValue)
	{
		addParameter(paraName, String.valueOf(paraValue));
	}
	
	public void addParameter(String paraName, long paraValue)
	{
		addParameter(paraName, String.valueOf(paraValue));
	}
	
	public void addParameter(String paraName, String paraValue)
	{
		if(parameters == null)
		{
			throw forbiddenFunctionException;
		}
		
		// A null value is dropped silently and never stored.
		if(paraValue == null)
		{
			return;
		}

		addParameterValues(paraName, new String[]{
				paraValue
			});
	}
	
	public void addParameterValues(String paraName, boolean[] paraValues)
	{
		if(parameters == null)
		{
			throw forbiddenFunctionException;
		}
		
		// Null or empty arrays are ignored, which leaves any existing values for the name in
		// place.
		if(paraValues == null || paraValues.length == 0)
		{
			return;
		}
		
		String[] values = new String[paraValues.length];
		for(int i = 0; i < paraValues.length; i++)
		{
			values[i] = String.valueOf(paraValues[i]);
		}
		
		addParameterValues(paraName, values);
	}
	
	public void addParameterValues(String paraName, char[] paraValues)
	{
		if(parameters == null)
		{
			throw forbiddenFunctionException;
		}
		
		if(paraValues == null || paraValues.length == 0)
		{
			return;
		}
		
		String[] values = new String[paraValues.length];
		for(int i = 0; i < paraValues.length; i++)
		{
			// Each char becomes a one-character string, so {'a','b'} is stored as {"a","b"}.
			values[i] = String.valueOf(paraValues[i]);
		}
		
		addParameterValues(paraName, values);
	}
	
	public void addParameterValues(String paraName, byte[] paraValues)
	{
		if(parameters == null)
		{
			throw forbiddenFunctionException;
		}
		
		if(paraValues == null || paraValues.length == 0)
		{
			return;
		}
		
		String[] values = new String[paraValues.length];
		for(int i = 0; i < paraValues.length; i++)
		{
			// Each byte becomes its signed decimal text, so (byte)65 gives "65" and (byte)-1 gives
			// "-1", not a character.
			values[i] = String.valueOf(paraValues[i]);
		}
		
		addParameterValues(paraName, values);
	}
	
	public void addParameterValues(String paraName, short[] paraValues)
	{
		if(parameters == null)
		{
			throw forbiddenFunctionException;
		}
		
		if(paraValues == null || paraValues.length == 0)
		{
			return;
		}
		
		String[] values = new String[paraValues.length];
		for(int i = 0; i < paraValues.length; i++)
		{
			values[i] = String.valueOf(paraValues[i]);
		}
		
		addParameterValues(paraName, values);
	}
	
	public void addParameterValues(String paraName, int[] paraValues)
	{
		if(parameters == null)
		{
			throw forbiddenFunctionException;
		}
		
		if(paraValues == null || paraValues.length == 0)
		{
			return;
		}
		
		String[] values = new String[paraValues.length];
		for(int i = 0; i < paraValues.length; i++)
		{
			values[i] = String.valueOf(paraValues[i]);
		}
		
		addParameterValues(paraName, values);
	}
	
	public void addParameterValues(String paraName, long[] paraValues)
	{
		if(parameters == null)
		{
			throw forbiddenFunctionException;
		}
		
		if(paraValues == null || paraValues.length == 0)
		{
			return;
		}
		
		String[] values = new String[paraValues.length];
		for(int i = 0; i < paraValues.length; i++)
		{
			values[i] = String.valueOf(paraValues[i]);
		}
		
		addParameterValues(paraName, values);
	}
	
	public void addParameterValues(String paraName, float[] paraValues)
	{
		if(parameters == null)
		{
			throw forbiddenFunctionException;
		}
		
		if(paraValues == null || paraValues.length == 0)
		{
			return;
		}
		
		String[] values = new String[paraValues.length];
		for(int i = 0; i < paraValues.length; i++)
		{
			values[i] = String.valueOf(paraValues[i]);
		}
		
		addParameterValues(paraName, values);
	}
	
	public void addParameterValues(String paraName, double[] paraValues)
	{
		if(parameters == null)
		{
			throw forbiddenFunctionException;
		}
		
		if(paraValues == null || paraValues.length == 0)
		{
			return;
		}
		
		String[] values = new String[paraValues.length];
		for(int i = 0; i < paraValues.length; i++)
		{
			values[i] = String.valueOf(paraValues[i]);
		}
		
		addParameterValues(paraName, values);
	}
	
	public void addParameterValues(String paraName, String[] paraValues)
	{
		if(parameters == null)
		{
			throw forbiddenFunctionException;
		}
		
		if(paraValues == null || paraValues.length == 0)
		{
			return;
		}
		
		// put replaces any earlier array stored under the name instead of appending to it.
		parameters.put(paraName, paraValues);
	}

	public void addParameterValues(String paraName, Object[] paraValues)
	{
		if(parameters == null)
		{
			throw forbiddenFunctionException;
		}
		
		if(paraValues == null || paraValues.length == 0)
		{
			return;
		}
		
		String[] values = new String[paraValues.length];
		for(int i = 0; i < paraValues.length; i++)
		{
			// Null elements stay null in the stored array and do not become the text "null".
			values[i] = paraValues[i] == null? null : paraValues[i].toString();
		}
		
		addParameterValues(paraName, values);
	}
	
	public void addParameterValues(String paraName, Iterable<?> paraValues)
	{
		if(parameters == null)
		{
			throw forbiddenFunctionException;
		}
		
		if(paraValues == null)
		{
			return;
		}
		
		// A size of -1 marks an Iterable of unknown size; a Collection or Container size allows a
		// presized array, and anything else goes through the Iterator overload.
		int size = -1;
		if(paraValues instanceof Collection)
		{
			size = ((Collection<?>)paraValues).size();
		}
		else if(paraValues instanceof Container)
		{
			size = ((Container)paraValues).size();
		}
		
		if(size >= 0)
		{
			Iterator<?> it = paraValues.iterator();
			String[] values = new String[size];
			
			// Fills the array by iteration, so its length is the reported size; a size of 0 gives
			// an empty array, which the String[] overload then ignores.
			for(int i = 0; it.hasNext(); i++)
			{
				Object value = it.next();
				values[i] = value == null? null : value.toString();
			}
			
			addParameterValues(paraName, values);
			return;
		}
		
		addParameterValues(paraName, paraValues.iterator());
	}
	
	public void addParameterValues(String paraName, Iterator<?> paraValues)
	{
		if(parameters == null)
		{
			throw forbiddenFunctionException;
		}
		
		// An empty iterator is ignored; otherwise the values go into a list first, because their
		// count is not known in advance.
		if(paraValues == null || !paraValues.hasNext())
		{
			return;
		}
		
		List<String> values = new ArrayList<String>();
		while(paraValues.hasNext())
		{
			Object value = paraValues.next();
			values.add(value == null? null : value.toString());
		}
		
		// Stored directly rather than through the String[] overload, but it is the same put, which
		// replaces earlier values.
		parameters.put(paraName, values.toArray(new String[values.size()]));
	}
	
	public String[] removeParameter(String paraName)
	{
		if(parameters == null)
		{
			throw forbiddenFunctionException;
		}
		
		// Returns the removed value array, or null when the name was not present.
		return parameters.remove(paraName);
	}
	
	public int indexOfParameter(String paraName)
	{
		if(parameters == null)
		{
			throw forbiddenFunctionException;
		}
		
		return parameters.indexOf(paraName);
	}
	
	public boolean containsParameter(String paraName)
	{
		if(parameters == null)
		{
			throw forbiddenFunctionException;
		}
		
		return parameters.containsKey(paraName);
	}
	
	private static final long serialVersionUID = -4354144495823032272L;
	
	/**
	 * One instance, created when the class is initialised, is thrown by every method that needs
	 * the parameter map.
	 */
	protected static final ForbiddenFunctionException
		forbiddenFunctionException =
			new ForbiddenFunctionException("实现层次不够使用此方法");
	
	/** 参数*/
	protected OrderedMap<String, String[]> parameters;
}
