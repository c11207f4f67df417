package elreren.data.container.iteration;

import java.util.NoSuchElementException;

/**
 * AbstractTwinIterator
 *
 * 实现了{@link TwinIterator}接口的某些方法，以便其他类更快的实现此接口。
 */
public abstract class AbstractTwinIterator<E1, E2> implements TwinIterator<E1, E2>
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
	protected abstract E1 getElement1(int index);

	/**
	 * 从容器中获取指定索引的元素。
	 *
	 * @param index 索引
	 * @return 索引为index处的元素。
	 * @throws ArrayIndexOutOfBoundsException 若index越界。
	 */
	protected abstract E2 getElement2(int index);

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
	 * @param index      索引
	 * @param newObject1 第一个新的对象
	 * @param newObject2 第二个新的对象
	 * @throws ArrayIndexOutOfBoundsException 若index越界。
	 */
	protected abstract void set(int index, Object newObject1, Object newObject2);

	/**
	 * 在容器中插入一点代表指定对象的内容，该点的索引为指定的索引。索引在此点及之后的元素全部向后移动一位。
	 *
	 * @param index      插入点的索引
	 * @param newObject1 第一个新的对象
	 * @param newObject2 第二个新的对象
	 * @throws ArrayIndexOutOfBoundsException 若index越界。
	 */
	protected abstract void insert(int index, Object newObject1, Object newObject2);


	/**
	 * Moves the cursor back to start and clears lastReturnedSet, so last1(), last2(), remove() and
	 * set() fail until the next move.
	 */
	public void reset()
	{
		cursor = start;
		lastReturnedSet = false;
	}

	/**
	 * end is inclusive: hasNext() is still true when cursor equals end.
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

	/**
	 * next() only moves the cursor and returns nothing. Values are read through last1()/last2() or
	 * get1()/get2().
	 */
	public void next()
	{
		if (hasNext()) {
			// lastReturned takes the index before the increment, that is, the position just
			// passed.
			lastReturned = cursor++;
			lastReturnedSet = true;
			return;
		}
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

	public void previous()
	{
		if (hasPrevious()) {
			// The cursor is decremented first, so after previous() lastReturned and cursor are
			// equal.
			lastReturned = --cursor;
			lastReturnedSet = true;
			return;
		}
		throw new NoSuchElementException("索引: " + cursor + ", 范围: " + ((start <= end) ? (start + "-" + end) : "无"));
	}

	/**
	 * Reads the element that next() or previous() last moved to.
	 */
	public E1 get1()
	{
		return getElement1(lastReturned);
	}

	/**
	 * Same index rule as get1().
	 */
	public E2 get2()
	{
		return getElement2(lastReturned);
	}

	public E1 last1()
	{
		if (!lastReturnedSet) {
			throw new IllegalStateException("没有取过数据，或者在上次取过数据后进行了add/remove操作。");
		}
		return getElement1(lastReturned);
	}

	public E2 last2()
	{
		if (!lastReturnedSet) {
			throw new IllegalStateException("没有取过数据，或者在上次取过数据后进行了add/remove操作。");
		}
		return getElement2(lastReturned);
	}

	public boolean isReadonly()
	{
		return readonly;
	}

	public TwinIterator<E1, E2> setReadonly(boolean readonly)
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

	public void set(E1 newObject1, E2 newObject2)
	{
		if (this.readonly) {
			throw new IllegalStateException("不允许修改只读枚举器。");
		}
		if (!lastReturnedSet) {
			throw new IllegalStateException("没有取过数据，或者在上次取过数据后进行了add/remove操作。");
		}
		set(lastReturned, newObject1, newObject2);
	}

	public void add(E1 newObject1, E2 newObject2)
	{
		if (this.readonly) {
			throw new IllegalStateException("不允许修改只读枚举器。");
		}
		// Inserts at the cursor and moves past the new pair. lastReturned is cleared because
		// indices have shifted.
		insert(cursor++, newObject1, newObject2);
		lastReturnedSet = false;
	}

}
