/*
 * Iterates a virtual list in which every element reads as null. Only the bounds change: remove
 * lowers end, insert raises it, and set does nothing.
 */
package elreren.data.container.iteration;

/**
 * NullIterator
 *
 * 元素全部为null的枚举器。
 */
public class NullIterator<E> extends AbstractListIterator<E>
{
	public NullIterator()
	{
		this(Integer.MIN_VALUE, Integer.MAX_VALUE, 0);
	}

	public NullIterator(int fromIndex, int toIndex, int cursor)
	{
		this.start = fromIndex;
		this.cursor = cursor;
		// toIndex is exclusive, so the no-argument constructor stops at MAX_VALUE - 1.
		this.end = toIndex - 1;
	}

	protected E getElement(int index)
	{
		return null;
	}

	protected void remove(int index)
	{
		this.end--;
	}

	protected void set(int index, Object newObject)
	{
	}

	protected void insert(int index, Object newObject)
	{
		if (this.end < Integer.MAX_VALUE) {
			//若小于上限，则扩大上限。
			this.end++;
		}
	}

}
