package elreren.data.container.iteration;

import java.util.NoSuchElementException;

/**
 * AbstractListIterator
 *
 * 实现了{@link ListIterator}接口的某些方法，以便其他类更快的实现此接口。
 */
public abstract class AbstractListIterator<E> implements ListIteratorx<E>
{
	/**
	 * 初始索引。靠近头部。
	 */
	protected int start = Integer.MIN_VALUE;

	/**
	 * 游标位置。初始时设置为start。
	 */
	protected int cursor = start;

	/**
	 * 最后访问到的元素的索引。
	 */
	protected int lastReturned = -1;

	/**
	 * 记录是否记录过lastReturned。
	 *
	 * 有可能是最近一次以来没有使用过next或者previous取数（此时last()方法无法返回正确的元素），或者取数后进行了add或者remove操作可能导致lastReturned错误指向某个元素。
	 */
	protected boolean lastReturnedSet = false;

	/**
	 * 结束索引用于控制边界，而不是(start+size)。在子类设定start边界后，根据实际情况设定，默认值为Integer.MAX_VALUE。
	 */
	protected int end = Integer.MAX_VALUE;

	/**
	 * 只读。
	 */
	protected boolean readonly = false;


	/**
	 * 从容器中获取指定索引的元素。
	 *
	 * @param index 索引
	 * @return 索引为index处的元素。
	 * @throws ArrayIndexOutOfBoundsException 若index越界。
	 */
	protected abstract E getElement(int index);

	/**
	 * 从容器中移除指定索引对应的元素。
	 *
	 * @param index 索引
	 * @throws ArrayIndexOutOfBoundsException 若index越界。
	 */
	protected abstract void remove(int index);

	/**
	 * 从容器中移除指定索引对应的元素，并提供一个新的对象来代替之。
	 *
	 * @param index     索引
	 * @param newObject 新的对象
	 * @throws ArrayIndexOutOfBoundsException 若index越界。
	 */
	protected abstract void set(int index, Object newObject);

	/**
	 * 在容器中插入一点代表指定对象的内容，该点的索引为指定的索引。索引在此点及之后的元素全部向后移动一位。
	 *
	 * @param index     插入点的索引
	 * @param newObject 新的对象
	 * @throws ArrayIndexOutOfBoundsException 若index越界。
	 */
	protected abstract void insert(int index, Object newObject);


	/**
	 * Moves the cursor back to start and clears lastReturnedSet, so last(), remove() and set()
	 * fail until the next next() or previous().
	 */
	public void reset()
	{
		cursor = start;
		lastReturnedSet = false;
	}

	/**
	 * end is inclusive: hasNext() is still true when cursor equals end. The default end of
	 * Integer.MAX_VALUE leaves the range unbounded above.
	 */
	public boolean hasNext()
	{
		//如果需要用(start+size)来作为结束索引，则修改此处代码为(cursor<start+size)
		if (cursor <= end) {
			return true;
		}
		return false;
	}

	public int nextIndex()
	{
		return cursor;
	}

	public E next()
	{
		if (hasNext()) {
			E next = getElement(cursor);
			// lastReturned takes the index before the increment, so it names the element just
			// returned while cursor moves on to the next one.
			lastReturned = cursor++;
			lastReturnedSet = true;
			return next;
		}
		// The range part reads "无" when start is greater than end, as in an empty iterator.
		throw new NoSuchElementException("索引: " + cursor + ", 范围: " + ((start <= end) ? (start + "-" + end) : "无"));
	}

	public boolean hasPrevious()
	{
		if (cursor > start) {
			return true;
		}
		return false;
	}

	public int previousIndex()
	{
		return cursor - 1;
	}

	public E previous()
	{
		if (hasPrevious()) {
			// Decrement first, because the cursor sits one past the element previous() returns.
			// Afterwards lastReturned and cursor are equal.
			E previous = getElement(--cursor);
			lastReturned = cursor;
			lastReturnedSet = true;
			return previous;
		}
		throw new NoSuchElementException("索引: " + cursor + ", 范围: " + ((start <= end) ? (start + "-" + end) : "无"));
	}

	public E last()
	{
		if (!lastReturnedSet) {
			throw new IllegalStateException("没有取过数据，或者在上次取过数据后进行了add/remove操作。");
		}
		return getElement(lastReturned);
	}

	public boolean isReadonly()
	{
		return readonly;
	}

	public ListIteratorx<E> setReadonly(boolean readonly)
	{
		this.readonly = readonly;
		return this;
	}

	public void remove()
	{
		if (this.readonly) {
			throw new IllegalStateException("不允许修改只读枚举器。");
		}
		if (!lastReturnedSet) {
			throw new IllegalStateException("没有取过数据，或者在上次取过数据后进行了add/remove操作。");
		}
		remove(lastReturned);
		// After next(), lastReturned is cursor - 1: removing it shifts the later elements down by
		// one, so the cursor steps back too. After previous() it is the cursor itself, which stays.
		if (lastReturned < cursor) cursor--;
		lastReturnedSet = false;
	}

	public void set(E newObject)
	{
		if (this.readonly) {
			throw new IllegalStateException("不允许修改只读枚举器。");
		}
		if (!lastReturnedSet) {
			throw new IllegalStateException("没有取过数据，或者在上次取过数据后进行了add/remove操作。");
		}
		set(lastReturned, newObject);
	}

	public void add(E newObject)
	{
		if (this.readonly) {
			throw new IllegalStateException("不允许修改只读枚举器。");
		}
		// Inserts at the cursor, then steps past the new element, so a following next() returns
		// the element that was next before. Indices have shifted, so lastReturned is cleared.
		insert(cursor++, newObject);
		lastReturnedSet = false;
	}

}
