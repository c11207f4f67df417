/*
 * Walks two parallel arrays with one shared index, pairing array1[i] with array2[i] for the twin
 * iterator base class. Either array may be null or shorter than the other, and reading past a
 * shorter array's length yields null. Every write (remove, set, insert) first pads both arrays to
 * originSize with fit, so both can be written at the same index. Insert works as in the
 * single-array iterator: in place while a slot is free past end, otherwise both arrays are
 * reallocated about 1.5 times larger.
 */
package elreren.data.container.iteration;

import java.lang.reflect.Array;
import java.util.Arrays;

/**
 * TwinArrayIterator
 *
 * 有两个数组，都是从头到尾遍历。
 */
public class TwinArrayIterator<E1, E2> extends AbstractTwinIterator<E1, E2>
{
	/**
	 * 数组包含的元素。
	 */
	private Object[] _array1 = null;

	/**
	 * 数组包含的元素。
	 */
	private Object[] _array2 = null;

	/**
	 * 提供数组时，原数组的长度。如果提供的是长度，则是数组总长度。
	 */
	private int originSize = 0;


	/**
	 * 构造函数，创建两个指定长度的数组。
	 */
	public TwinArrayIterator(int size)
	{
		if (size <= 0) {
			throw new IllegalArgumentException("数组长度应当大于0");
		}
		_array1 = new Object[size];
		_array2 = new Object[size];
		cursor = 0;
		start = 0;
		originSize = size;
		end = originSize - 1;
	}

	/**
	 * 默认构造函数。array1和array2的长度应当一致，若不一致，以最大的为准，缺失部分当成null来处理。
	 */
	public TwinArrayIterator(Object[] array1, Object[] array2)
	{
		if (array1 == null && array2 == null) {
			throw new IllegalArgumentException("array");
		}
		_array1 = array1;
		_array2 = array2;
		cursor = 0;
		start = 0;
		int size1 = array1 == null ? 0 : array1.length;
		int size2 = array2 == null ? 0 : array2.length;
		// Example: lengths 3 and 5 give originSize 5 and end 4, and indexes 3 and 4 then read null
		// from the first array.
		originSize = size1 > size2 ? size1 : size2;
		end = originSize - 1;
	}

	/**
	 * 默认构造函数。array1和array2的长度应当一致，若不一致，以最大的为准，缺失部分当成null来处理。
	 */
	public TwinArrayIterator(Object[] array1, Object[] array2, int fromIndex, int toIndex)
	{
		if (array1 == null && array2 == null) {
			throw new IllegalArgumentException("array");
		}
		_array1 = array1;
		_array2 = array2;
		cursor = fromIndex;
		start = fromIndex;
		// toIndex is exclusive and becomes the capacity, so the range is fromIndex..toIndex-1 and
		// the first insert always reallocates, since originSize equals end + 1.
		originSize = toIndex;
		end = originSize - 1;
	}


	/**
	 * 取得数组。
	 *
	 * @return 数组。
	 */
	@SuppressWarnings("unchecked")
	public E1[] getArray1()
	{
		return (E1[]) _array1;
	}

	/**
	 * 取得数组。
	 *
	 * @return 数组。
	 */
	@SuppressWarnings("unchecked")
	public E2[] getArray2()
	{
		return (E2[]) _array2;
	}

	@SuppressWarnings("unchecked")
	protected E1 getElement1(int index)
	{
		if (_array1 != null && _array1.length > index) {
			return (E1) _array1[index];
		}
		//数组1自己没值，或者数组1越界
		//若索引仍在数组2范围内，缺失部分当成null
		if (_array2.length > index) {
			return null;
		} else {
			//两个都越界
			int size1 = _array1 == null ? 0 : _array1.length;
			int size2 = _array2 == null ? 0 : _array2.length;
			int size = size1 > size2 ? size1 : size2;
			// The reported range uses the longer array's length.
			throw new ArrayIndexOutOfBoundsException("索引: " + index + ", 范围: 0～" + size);
		}
	}

	@SuppressWarnings("unchecked")
	protected E2 getElement2(int index)
	{
		if (_array2 != null && _array2.length > index) {
			return (E2) _array2[index];
		}
		//数组2自己没值，或者数组2越界
		//若索引仍在数组1范围内，缺失部分当成null
		if (_array1.length > index) {
			return null;
		} else {
			//两个都越界
			int size1 = _array1 == null ? 0 : _array1.length;
			int size2 = _array2 == null ? 0 : _array2.length;
			int size = size1 > size2 ? size1 : size2;
			throw new ArrayIndexOutOfBoundsException("索引: " + index + ", 范围: 0～" + size);
		}
	}

	private static Object[] fit(Object[] array, int size)
	{
		if (array == null) {
			return new Object[size];
		}
		// Returns the same array when it is already long enough; otherwise Arrays.copyOf returns a
		// null-padded copy of length size with the same runtime component type, and a null array
		// becomes a fresh Object[size].
		return array.length >= size ? array : Arrays.copyOf(array, size);
	}

	protected void remove(int index)
	{
		// Padding both arrays first keeps the shifts and the clear at end inside both arrays, even
		// if one was shorter or null.
		_array1 = fit(_array1, originSize);
		_array2 = fit(_array2, originSize);
		int numMoved = end - index;
		if (numMoved > 0) {
			System.arraycopy(_array1, index + 1, _array1, index, numMoved);
			System.arraycopy(_array2, index + 1, _array2, index, numMoved);
		}
		_array2[end] = null;
		// Both arrays give up the same last live slot, and end is decremented once, on the second
		// write.
		_array1[end--] = null;
	}

	protected void set(int index, Object newObject1, Object newObject2)
	{
		_array1 = fit(_array1, originSize);
		_array2 = fit(_array2, originSize);
		_array1[index] = newObject1;
		_array2[index] = newObject2;
	}

	protected void insert(int index, Object newObject1, Object newObject2)
	{
		_array1 = fit(_array1, originSize);
		_array2 = fit(_array2, originSize);
		// Example: capacity 10 with end 8 leaves slot 9 free, so both arrays shift in place and
		// end becomes 9.
		if (originSize >= end + 2) {
			//数组仍有空余，先把插入点及之后的部分往后挪动一格。
			System.arraycopy(_array1, index, _array1, index + 1, end - index + 1);
			System.arraycopy(_array2, index, _array2, index + 1, end - index + 1);
			//把新插入的内容放进去。
			_array1[index] = newObject1;
			_array2[index] = newObject2;
			end++;
			return;
		}
		//计算新的尺寸。
		int newSize = originSize * 3 / 2 + 1;
		if (newSize < end + 2) {
			//保证新尺寸至少能多容纳一个元素。
			newSize = end + 2;
		}
		// The first array's copy keeps its runtime component type, so a String[] stays a String[].
		Class<?> type = _array1.getClass();
		Object[] copy = null;
		if (type == Object[].class) {
			copy = new Object[newSize];
		}
		else {
			//要防止子类不是Object[]的时候
			copy = (Object[]) Array.newInstance(type.getComponentType(), newSize);
		}
		//先完整复制插入点前边部分
		System.arraycopy(_array1, 0, copy, 0, index);
		//把新插入的内容放进去。
		copy[index] = newObject1;
		//最后完整复制插入点后面部分
		System.arraycopy(_array1, index, copy, index + 1, end - index + 1);
		//第二个数组同样扩容（保留其元素类型）后挪动并放入新内容。
		_array2 = Arrays.copyOf(_array2, newSize);
		// Arrays.copyOf has already grown _array2 to newSize with the same component type, so this
		// shift of index..end up by one stays inside it.
		System.arraycopy(_array2, index, _array2, index + 1, end - index + 1);
		_array2[index] = newObject2;
		//复制完成后更新属性供下次用。
		_array1 = copy;
		end = end + 1;
		// originSize now tracks the new capacity, so later inserts fit in place until end reaches
		// originSize - 1.
		originSize = copy.length;
		//把多出来的空位清空。
		for (int i = end + 1; i < copy.length; i++) {
			copy[i] = null;
		}
	}

}
