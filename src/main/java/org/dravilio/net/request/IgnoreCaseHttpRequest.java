/*
 * Keeps parameter names in lower case so lookups ignore case: the constructor lowercases every key
 * already in the inherited parameters container, and each name-taking method below lowercases its
 * argument before delegating, so stored and requested names meet in one form. Null names pass
 * through to the parent unchanged. For example addParameter("UserId", 5L) stores under "userid",
 * and getParameter("USERID") then finds it.
 */
package org.dravilio.net.request;

import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

/**
 * 参数大小写不敏感HttpServletRequest
 * <br/><i>该包装类通过将所有有关参数的传入名称都转换为小写实现功能，例如设置参数‘TEST’，即实际为‘test’
 */
public class IgnoreCaseHttpRequest extends AbstractHttpRequest {

	private static final long serialVersionUID = 8156329517249037541L;
	
	/**
	 * 新建一个参数大小写不敏感请求
	 */
	public IgnoreCaseHttpRequest(HttpServletRequest request) {
		// The parent fills parameters first; this pass then rewrites each key in place by index,
		// so order is kept, and keys differing only in case end up with the same name.
		super(request, 2);
		String paraName;
		for (int i = 0; i < parameters.size(); i ++) {
			paraName = parameters.getKey(i);
			// toLowerCase() uses the default locale, so stored and looked-up names match only when
			// lowered under the same locale.
			parameters.replaceKey(i, paraName.toLowerCase());
		}
    }

	public String getParameter(String paraName) {
		paraName = paraName == null ? null : paraName.toLowerCase();
		return super.getParameter(paraName);
	}
    
	public String[] getParameterValues(String paraName) {
		paraName = paraName == null ? null : paraName.toLowerCase();
    	return super.getParameterValues(paraName);
	}
	
    /**
     * Every add overload follows this pattern: only the name is lowered, the value passes through
     * untouched.
     */
    public void addParameter(String paraName, boolean paraValue) {
		paraName = paraName == null ? null : paraName.toLowerCase();
		super.addParameter(paraName, paraValue);
    }
    
    public void addParameter(String paraName, double paraValue) {
		paraName = paraName == null ? null : paraName.toLowerCase();
    	super.addParameter(paraName, paraValue);
    }
    
    public void addParameter(String paraName, long paraValue) {
		paraName = paraName == null ? null : paraName.toLowerCase();
    	super.addParameter(paraName, paraValue);
    }
    
    public void addParameter(String paraName, String paraValue) {
		paraName = paraName == null ? null : paraName.toLowerCase();
    	super.addParameter(paraName, paraValue);
    }
    
    
    /**
     * The array, iterable and iterator forms add several values under one name; that single name
     * is lowered once.
     */
    public void addParameterValues(String paraName, boolean[] paraValues) {
		paraName = paraName == null ? null : paraName.toLowerCase();
    	super.addParameterValues(paraName, paraValues);
    }
    
    
    public void addParameterValues(String paraName, char[] paraValues) {
		paraName = paraName == null ? null : paraName.toLowerCase();
    	super.addParameterValues(paraName, paraValues);
    }
    
    
    public void addParameterValues(String paraName, byte[] paraValues) {
		paraName = paraName == null ? null : paraName.toLowerCase();
    	super.addParameterValues(paraName, paraValues);
    }
    
    
    public void addParameterValues(String paraName, short[] paraValues) {
		paraName = paraName == null ? null : paraName.toLowerCase();
    	super.addParameterValues(paraName, paraValues);
    }
    
    
    public void addParameterValues(String paraName, int[] paraValues) {
		paraName = paraName == null ? null : paraName.toLowerCase();
    	super.addParameterValues(paraName, paraValues);
    }
    
    
    public void addParameterValues(String paraName, long[] paraValues) {
		paraName = paraName == null ? null : paraName.toLowerCase();
    	super.addParameterValues(paraName, paraValues);
    }
    
    
    public void addParameterValues(String paraName, float[] paraValues) {
		paraName = paraName == null ? null : paraName.toLowerCase();
    	super.addParameterValues(paraName, paraValues);
    }
    
    
    public void addParameterValues(String paraName, double[] paraValues) {
		paraName = paraName == null ? null : paraName.toLowerCase();
    	super.addParameterValues(paraName, paraValues);
    }
    
    
    public void addParameterValues(String paraName, String[] paraValues) {
		paraName = paraName == null ? null : paraName.toLowerCase();
    	super.addParameterValues(paraName, paraValues);
    }
    
    
    public void addParameterValues(String paraName, Object[] paraValues) {
		paraName = paraName == null ? null : paraName.toLowerCase();
    	super.addParameterValues(paraName, paraValues);
    }
    
    
    public void addParameterValues(String paraName, Iterable<?> paraValues) {
		paraName = paraName == null ? null : paraName.toLowerCase();
    	super.addParameterValues(paraName, paraValues);
    }

    
    public void addParameterValues(String paraName, Iterator<?> paraValues) {
		paraName = paraName == null ? null : paraName.toLowerCase();
    	super.addParameterValues(paraName, paraValues);
    }
    
    /**
     * Returns whatever the parent returns for the lowered name.
     */
    public String[] removeParameter(String paraName) {
		paraName = paraName == null ? null : paraName.toLowerCase();
    	return super.removeParameter(paraName);
    }

    public int indexOfParameter(String paraName) {
		paraName = paraName == null ? null : paraName.toLowerCase();
    	return super.indexOfParameter(paraName);
    }

    /**
     * Thanks to the constructor pass, a name from the original request such as "Page" is found
     * here as "page" or "PAGE".
     */
    public boolean containsParameter(String paraName) {
		paraName = paraName == null ? null : paraName.toLowerCase();
    	return super.containsParameter(paraName);
    }
}
