/*
 * Stores data by string name, like a name-to-object map. Each mutator returns the carrier itself
 * so calls can be chained. Bulk puts copy name/value pairs from another carrier, a map, a pair
 * iterator or two parallel iterators.
 */
package elreren.data.container.carrier;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import elreren.data.container.iteration.TwinIterator;

/**
 * <pre>携带者</pre><br>
 * 将一组数据及其简单指针作为一个对象，因此可以在数据之上创建操作、进行基于这些数据的进一步操作<br>
 * 在这之中，上下文是基于名称而检索和定位的，即map::name->obj<br>
 */
public interface Carrier<T>
{
	/**
	 * 上下文个数
	 */
	int getContextSize();
	
	Set<String> getContextNames();
	
	/**
	 * 是否包括此上下文
	 */
	boolean containsContext(String context_name);
	
	/**
	 * 获取一个上下文数据
	 * @param context_name 上下文名称
	 */
	T getContext(String context_name);
	
	/**
	 * 放入一个上下文
	 */
	Carrier<T> putContext(String context_name, T context);
	
	/**
	 * 移除一个上下文
	 */
	Carrier<T> removeContext(String context_name);
	
	/**
	 * 清空上下文
	 */
	Carrier<T> clearContexts();
	
	/**
	 * 放入另一个携带者的上下文，执行浅复制
	 */
	Carrier<T> putContexts(Carrier<?> carrier);
	
	/**
	 * 放入一个Map中的上下文，执行浅复制
	 */
	Carrier<T> putContexts(Map<?, ?> map);
	
	/**
	 * 迭代器放入，执行浅复制
	 */
	Carrier<T> putContexts(TwinIterator<?, ?> iterator);
	
	/**
	 * 顺序放入，执行浅复制
	 */
	Carrier<T> putContexts(Iterator<?> context_name_iterator, Iterator<?> context_iterator);
	
}
