package elreren.data.container.iteration;

/**
 * ListIterable
 *
 * 实现了{@link ListIterable}的集合，能通过{@link #listIterator()}取得包含添加和删除操作的以及可重置的枚举器{@link ListIteratorx}。
 */
public interface ListIterable<T> extends Iterable<T>
{
	/**
	 * 返回列表中的元素的列表枚举器（按适当顺序）。
	 *
	 * @return 列表枚举器。
	 */
	public ListIteratorx<T> listIterator();

}
