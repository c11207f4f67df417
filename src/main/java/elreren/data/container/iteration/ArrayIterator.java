/*
 * Backs a list iterator with an Object array whose live range is start..end inclusive, with any
 * slots past end kept as spare capacity. The base class moves the cursor and calls getElement,
 * remove, set and insert here. Remove shifts later elements left and shrinks end. Insert shifts
 * elements right in place while a slot is free past end, and otherwise reallocates about 1.5 times
 * larger.
 */
package elreren.data.container.iteration;

import java.lang.reflect.Array;

/**
 * ArrayIterator
 *
 * 基于数组的列表枚举器。
 */
public class ArrayIterator<E> extends AbstractListIterator<E>
{
	/**
	 * 数组包含的元素。
	 */
	private Object[] _array = null;

	/**
	 * 提供数组时，原数组的长度。如果提供的是长度，则是数组总长度。
	 */
	private int originSize = 0;

	/**
	 * 构造函数，创建指定长度的数组。
	 */
	public ArrayIterator(int size)
	{
		if (size <= 0) {
			throw new IllegalArgumentException("数组长度应当大于0");
		}
		_array = new Object[size];
		cursor = 0;
		start = 0;
		originSize = size;
		end = originSize - 1;
	}

	/**
	 * 默认构造函数。
	 */
	public ArrayIterator(Object[] array)
	{
		if (array == null) {
			throw new IllegalArgumentException("array不能为空");
		}
		_array = array;
		cursor = 0;
		start = 0;
		originSize = array.length;
		end = originSize - 1;
	}

	/**
	 * 默认构造函数。
	 */
	public ArrayIterator(Object[] array, int fromIndex, int toIndex)
	{
		if (array == null) {
			throw new IllegalArgumentException("array不能为空");
		}
		_array = array;
		cursor = fromIndex;
		start = fromIndex;
		// toIndex is exclusive and also serves as capacity, so originSize equals end + 1 and the
		// first insert after this constructor always reallocates.
		originSize = toIndex;
		end = originSize - 1;
	}


	/**
	 * 取得数组。
	 *
	 * @return 数组。
	 */
	@SuppressWarnings("unchecked")
	public E[] getArray()
	{
		return (E[]) _array;
	}

	@SuppressWarnings("unchecked")
	protected E getElement(int index)
	{
		return (E) _array[index];
	}

	protected void remove(int index)
	{
		// Example: end 4 and index 1 move slots 2..4 down to 1..3, then slot 4 is cleared and end
		// becomes 3.
		int numMoved = end - index;
		if (numMoved > 0) {
			System.arraycopy(_array, index + 1, _array, index, numMoved);
		}
		_array[end--] = null;
	}

	protected void set(int index, Object o)
	{
		_array[index] = o;
	}

	protected void insert(int index, Object o)
	{
		// This is true when at least one slot lies past end, e.g. capacity 10 after one remove has
		// left end at 8.
		if (originSize >= end + 2) {
			//数组仍有空余，先把插入点及之后的部分往后挪动一格。
			System.arraycopy(_array, index, _array, index + 1, end - index + 1);
			//把新插入的内容放进去。
			_array[index] = o;
			end++;
			return;
		}
		//计算新的尺寸。
		int newSize = originSize * 3 / 2 + 1;
		if (newSize < end + 2) {
			//保证新尺寸至少能多容纳一个元素。
			newSize = end + 2;
		}
		Class<?> type = _array.getClass();
		Object[] copy = null;
		if (type == Object[].class) {
			copy = new Object[newSize];
		}
		else {
			//要防止子类不是Object[]的时候
			copy = (Object[]) Array.newInstance(type.getComponentType(), newSize);
		}
		//先完整复制插入点前边部分
		System.arraycopy(_array, 0, copy, 0, index);
		//把新插入的内容放进去。
		copy[index] = o;
		//最后完整复制插入点后面部分
		System.arraycopy(_array, index, copy, index + 1, end - index + 1);
		//复制完成后更新属性供下次用。
		_array = copy;
		end = end + 1;
		originSize = copy.length;
		//把多出来的空位清空。
		for (int i = end + 1; i < copy.length; i++) {
			copy[i] = null;
		}
	}

}
