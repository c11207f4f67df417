/*
 * Stores a list of pairs as two parallel column lists, where row i is the pair list1[i] and
 * list2[i]. Reads and searches work on one column or on whole rows, and every write changes both
 * columns at the same index so their lengths stay equal. Bulk add, contains, set, remove and
 * retain accept two iterators read in step, a twin iterator, or a triplet iterator with two chosen
 * columns. Every bulk removal and retain goes through one private helper that buffers the input
 * and deletes rows from the end. Sublists are views over both columns, while clone and
 * subListClone pass column slices through ListPlayer.cloneList.
 */
package org.dravilio.type.container.twin;

import com.dratatra.common.data.player.ListPlayer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import elreren.data.container.TwinValue;
import elreren.data.container.iteration.AbstractListIterator;
import elreren.data.container.iteration.AbstractTwinIterator;
import elreren.data.container.iteration.TripletIterable;
import elreren.data.container.iteration.TripletIterator;
import elreren.data.container.iteration.TwinIterable;
import elreren.data.container.iteration.TwinIterator;
import elreren.data.container.list.TwinList;
import elreren.lang.ObjectPlayer;

import org.dravilio.type.container.readonly.ReadOnlyList;

/**
 * ArrayList风格的TwinList实现.
 * 
 */
public class TwinArrayList<E1, E2> implements TwinList<E1, E2> {
	// ==============================================================================
	// 内部数据:
	// ==============================================================================
	/**两个数据列表*/
	protected List<E1> list1;
	/**
	 * list2 holds the second value of each row at the same index as list1; size() reads list1
	 * alone, so the two columns must always be the same length.
	 */
	protected List<E2> list2;
	protected int position = -1;

	// ==============================================================================
	// 构造函数和初始化函数:
	// ==============================================================================
	//=====
	//构造函数:
	//=====
	/** 初始化一个空的TwinArrayList. */
	public TwinArrayList() {
		// Both columns start as new empty lists created here, so size() is 0.
		this.list1 = new ArrayList<E1>();
		this.list2 = new ArrayList<E2>();
	}
	
	/**
	 * 初始化一个指定初始容量的空TwinArrayList.
	 * 
	 * @param initialCapacity 初始容量(>=0)
	 * @throws IllegalArgumentException 容量小于零
	 */
	public TwinArrayList(int initialCapacity) {
		// Zero is allowed and gives an empty list; a negative capacity is rejected before either
		// column exists.
		if (initialCapacity<0) {
			throw new IllegalArgumentException("非法初始容量: " + initialCapacity);
		}
		// Both columns get the same capacity because every row takes one slot in each.
		this.list1 = new ArrayList<E1>(initialCapacity);
		this.list2 = new ArrayList<E2>(initialCapacity);
	}
	
	/**
	 * 根据已有的两个列表初始化TwinArrayList.
	 * <p>
	 * 参数为null时按空列表处理.
	 * 链接方式下两个列表长度一致时直接使用参数列表; 非链接方式按较短列表的长度复制.
	 * </p>
	 * 
	 * @param isLink 是否使用链接方式构建对象
	 * @param li1 泛型E1/泛型1的列表
	 * @param li2 泛型E2/泛型2的列表
	 */
	@SuppressWarnings("unchecked")
	public TwinArrayList(boolean isLink, List<?> li1, List<?> li2) {
		// A null column counts as an empty one. With isLink true, two nulls link two fresh empty
		// lists, while one null and one non-empty list fail because the sizes differ.
		if (li1==null) {
			li1 = new ArrayList<Object>();
		}
		if (li2==null) {
			li2 = new ArrayList<Object>();
		}
		if (isLink) {
			// Link mode uses the caller's lists themselves as the columns, so later changes made
			// through either side are seen by the other. It is taken only when both sizes match.
			if (li1.size()==li2.size()) {
				try{
					this.list1 = (List<E1>)li1;
					this.list2 = (List<E2>)li2;
				}catch(Exception ex) {
				}
			}
			// When the sizes differ, nothing was assigned above, so the columns still hold their
			// default null and that triggers the exception.
			if (this.list1==null || this.list2==null) {
				throw new IllegalArgumentException("根据已有的数据无法创建链接式TwinArrayList");
			}
		}else {
			// The non-link mode trims to the shorter input: with li1 of 3 elements and li2 of 5,
			// minSize is 3, rows 0 to 2 of each are taken, and the last two of li2 are dropped.
			int minSize = li1.size();
			if (minSize > li2.size()) {
				minSize = li2.size();
			}
			// subList gives a slice of the caller's list, and the result of ListPlayer.cloneList
			// on that slice becomes the column.
			this.list1 = ListPlayer.cloneList((List<E1>)li1.subList(0, minSize));
			this.list2 =  ListPlayer.cloneList((List<E2>)li2.subList(0, minSize));
		}
	}
	
	//==============================================================================
	// 访问元素:
	//==============================================================================
	//======
	//获得元素:
	//======
	@Override
	public TwinValue<E1, E2> get(int inx) {
		// The pair is a new TwinValue; changing it does not change this list.
		return new TwinValue<E1, E2>(list1.get(inx), list2.get(inx));
	}

	@Override
	public E1 get1(int inx) {
		return list1.get(inx);
	}

	@Override
	public E2 get2(int inx) {
		return list2.get(inx);
	}
	
	/**
	 * Finds the first row whose second value equals el2 and returns that row's first value. A null
	 * result can mean no such row or a row whose first value is null; use indexOf2 to tell them
	 * apart. Example: rows (a,1),(b,2),(c,1) give get1(1) = a.
	 */
	@Override
	public E1 get1(E2 el2) {
		int index = indexOf2(el2);
		if (index==-1 || index>=size()) {
			return null;
		}
		return list1.get(index);
	}

	/**
	 * Mirror of get1(E2): rows (a,1),(a,2) give get2(a) = 1, because only the first match counts.
	 */
	@Override
	public E2 get2(E1 el1) {
		int index = indexOf1(el1);
		if (index==-1 || index>=size()) {
			return null;
		}
		return list2.get(index);
	}
	
	/**
	 * Returns a new ReadOnlyList around list1 rather than list1 itself; setList1 is the way to
	 * replace a column.
	 */
	@Override
	public List<E1> getList1() {
		return new ReadOnlyList<E1>(list1);
	}

	@Override
	public List<E2> getList2() {
		return new ReadOnlyList<E2>(list2);
	}
	
	
	//======
	//判断:
	//======
	
	@Override
	public int indexOf(TwinValue<E1, E2> o) {
		// o must not be null, because its fields are read directly and null throws
		// NullPointerException.
		return indexOf(o.value1, o.value2);
	}

	@Override
	public int lastIndexOf(TwinValue<E1, E2> o) {
		return lastIndexOf(o.value1, o.value2);
	}
	
	
	
	//======
	//Items获取 iterator, listIterator, twinIterator:
	//======

	@Override
	public Iterator<TwinValue<E1, E2>> iterator() {
		// The pair iterator is the listIterator below, so a remove through it deletes a whole row.
		return listIterator();
	}

	@Override
	public Iterator<E1> iterator1() {
		return listIterator1();
	}

	@Override
	public Iterator<E1> iterator1(int fromIndex) {
		return listIterator1(fromIndex);
	}

	@Override
	public Iterator<E2> iterator2() {
		return listIterator2();
	}

	@Override
	public Iterator<E2> iterator2(int fromIndex) {
		return listIterator2(fromIndex);
	}
	
	/**
	 * Column iterators walk the wrapper returned by getList1 rather than list1, so ReadOnlyList
	 * decides which changes they allow.
	 */
	@Override
	public ListIterator<E1> listIterator1() {
		return getList1().listIterator();
	}

	@Override
	public ListIterator<E1> listIterator1(int fromIndex) {
		return getList1().listIterator(fromIndex);
	}

	@Override
	public ListIterator<E2> listIterator2() {
		return getList2().listIterator();
	}

	@Override
	public ListIterator<E2> listIterator2(int fromIndex) {
		return getList2().listIterator(fromIndex);
	}

	@Override
	public TwinIterator<E1, E2> twinIterator() {
		return twinIterator(0);
	}

	@Override
	public TwinIterator<E1, E2> twinIterator(final int fromIndex) {
		// The iterator works on list1 and list2 themselves, so remove/set/add through it change
		// this list; end follows the rows it removes or inserts.
		return new AbstractTwinIterator<E1, E2>() {
			{
				start = fromIndex;
				cursor = fromIndex;
				// end is the last valid index, not a count, so an empty list starts with end at
				// -1.
				end = size() - 1;
			}
			protected E1 getElement1(int index) {
				return list1.get(index);
			}
			protected E2 getElement2(int index) {
				return list2.get(index);
			}
			protected void remove(int index) {
				TwinArrayList.this.remove(index);
				end--;
			}
			protected void set(int index, Object newObject1, Object newObject2) {
				TwinArrayList.this.set(index, (E1)newObject1, (E2)newObject2);
			}
			protected void insert(int index, Object newObject1, Object newObject2) {
				TwinArrayList.this.add(index, (E1)newObject1, (E2)newObject2);
				end++;
			}
		};
	}

	@Override
	public ListIterator<TwinValue<E1, E2>> listIterator() {
		// Elements are read through get(int); set and add store the pair's two values in the two
		// lists.
		return new AbstractListIterator<TwinValue<E1, E2>>() {
			{
				start = 0;
				cursor = 0;
				// Unlike twinIterator, this one always starts at row 0. end is the inclusive last
				// index and moves with each removed or inserted row.
				end = size() - 1;
			}
			protected TwinValue<E1, E2> getElement(int index) {
				return TwinArrayList.this.get(index);
			}
			protected void remove(int index) {
				TwinArrayList.this.remove(index);
				end--;
			}
			protected void set(int index, Object newObject) {
				// newObject must be a TwinValue, or the cast throws ClassCastException. Its two
				// fields go into the two columns at the same index.
				TwinValue<E1, E2> tv = (TwinValue<E1, E2>)newObject;
				TwinArrayList.this.set(index, tv.value1, tv.value2);
			}
			protected void insert(int index, Object newObject) {
				TwinValue<E1, E2> tv = (TwinValue<E1, E2>)newObject;
				TwinArrayList.this.add(index, tv.value1, tv.value2);
				end++;
			}
		};
	}
	
	//======
	//判断值:
	//======
	@Override
	public boolean isEmpty() {
		if (size()==0) {
			return true;
		}
		return false;
	}

	@Override
	public int indexOf1(Object el1) {
		// Delegates to list1's indexOf, which matches null only to null and other values by
		// equals, as the loop in indexOf1(int, Object) does.
		return list1.indexOf(el1);
	}

	@Override
	public int indexOf2(Object el2) {
		return list2.indexOf(el2);
	}

	@Override
	public int indexOf(Object el1, Object el2) {
		// Searches rows from 0; both values must match in the same row.
		return indexOf(0, el1, el2);
	}

	@Override
	public int indexOf1(int fromIndex, Object el1) {
		// A negative fromIndex is treated as 0, so indexOf1(-5, x) searches the whole list. A
		// fromIndex at or past size() finds nothing.
		for (int i=Math.max(fromIndex, 0); i<size(); i++) {
			if (el1==null) {
				if (list1.get(i)==null) {
					return i;
				}
			}else {
				if (el1.equals(list1.get(i))) {
					return i;
				}
			}
		}
		return -1;
	}

	@Override
	public int indexOf1(int fromIndex, int toIndex, Object el1) {
		// fromIndex is inclusive and toIndex exclusive; subList checks the range. The result is an
		// index of this list.
		int inx = subList(fromIndex, toIndex).indexOf1(el1);
		// Example: indexOf1(2, 5, x) with x at row 3 finds it at sublist index 1 and returns 3.
		return inx<0 ? -1 : inx+fromIndex;
	}

	@Override
	public int indexOf2(int fromIndex, Object el2) {
		// Same scan as indexOf1(int, Object), run over list2.
		for (int i=Math.max(fromIndex, 0); i<size(); i++) {
			if (el2==null) {
				if (list2.get(i)==null) {
					return i;
				}
			}else {
				if (el2.equals(list2.get(i))) {
					return i;
				}
			}
		}
		return -1;
	}

	@Override
	public int indexOf2(int fromIndex, int toIndex, Object el2) {
		int inx = subList(fromIndex, toIndex).indexOf2(el2);
		return inx<0 ? -1 : inx+fromIndex;
	}

	@Override
	public int indexOf(int fromIndex, Object el1, Object el2) {
		// Unlike indexOf1 and indexOf2 with a start index, a negative fromIndex here throws
		// instead of being raised to 0.
		if (fromIndex<0) {
			throw new IllegalArgumentException("索引不能为负数");
		}
		if (fromIndex >= size()) {
			return -1;
		}
		for (int i=fromIndex; i<size(); i++) {
			// A row is skipped when either column differs, with null matched only by null.
			// Searching (a, null) skips (a,1) and matches (a,null).
			if ((el1==null?list1.get(i)!=null:!el1.equals(list1.get(i))) || (el2==null?list2.get(i)!=null:!el2.equals(list2.get(i)))) {
				continue;
			}
			return i;
		}
		return -1;
	}

	@Override
	public int indexOf(int fromIndex, int toIndex, Object el1, Object el2) {
		// subList throws for a bad range before any search, and the sublist's own indexOf starts
		// at its row 0.
		int inx = subList(fromIndex, toIndex).indexOf(el1, el2);
		return inx<0 ? -1 : inx+fromIndex;
	}

	@Override
	public int lastIndexOf1(Object el1) {
		// Delegates to list1's lastIndexOf, so the scan covers every row from the end.
		return list1.lastIndexOf(el1);
	}

	@Override
	public int lastIndexOf2(Object el2) {
		return list2.lastIndexOf(el2);
	}

	@Override
	public int lastIndexOf(Object el1, Object el2) {
		// The range 0 to size() covers every row, so the result is the last matching row or -1.
		return lastIndexOf(0, size(), el1, el2);
	}

	@Override
	public int lastIndexOf1(int fromIndex, Object el1) {
		// The last match at or after fromIndex, as indexOf1(fromIndex, el1) finds the first one.
		return lastIndexOf1(fromIndex, size(), el1);
	}

	@Override
	public int lastIndexOf1(int fromIndex, int toIndex, Object el1) {
		// Example: lastIndexOf1(1, 4, x) with x at rows 1 and 3 finds sublist index 2 and returns
		// 3.
		int inx = subList(fromIndex, toIndex).lastIndexOf1(el1);
		return inx<0 ? -1 : inx+fromIndex;
	}

	@Override
	public int lastIndexOf2(int fromIndex, Object el2) {
		return lastIndexOf2(fromIndex, size(), el2);
	}

	@Override
	public int lastIndexOf2(int fromIndex, int toIndex, Object el2) {
		int inx = subList(fromIndex, toIndex).lastIndexOf2(el2);
		return inx<0 ? -1 : inx+fromIndex;
	}

	@Override
	public int lastIndexOf(int fromIndex, Object el1, Object el2) {
		return lastIndexOf(fromIndex, size(), el1, el2);
	}

	@Override
	public int lastIndexOf(int fromIndex, int toIndex, Object el1, Object el2) {
		// Scans from toIndex-1 down to fromIndex, matching a row as indexOf does.
		TwinList<E1, E2> sub = subList(fromIndex, toIndex);
		for (int i=sub.size()-1; i>=0; i--) {
			if ((el1==null?sub.get1(i)==null:el1.equals(sub.get1(i))) && (el2==null?sub.get2(i)==null:el2.equals(sub.get2(i)))) {
				// i counts within the sublist, so fromIndex is added back to give a row of this
				// list.
				return i+fromIndex;
			}
		}
		return -1;
	}

	@Override
	public boolean contains1(Object el1) {
		// Matches anywhere in list1, regardless of the second value in that row.
		return list1.contains(el1);
	}

	@Override
	public boolean contains2(Object el2) {
		return list2.contains(el2);
	}

	@Override
	public boolean contains(Object el1, Object el2) {
		// As containsAll does for each pair, this matches el1 and el2 in the same row through indexOf.
		if (indexOf(el1, el2)>=0) {
			return true;
		}
		return false;
	}

	
	/**
	 * An empty input gives true. A null input throws IllegalArgumentException, as in every bulk
	 * method here.
	 */
	@Override
	public boolean containsAll1(Iterable<?> it) {
		if (it==null) {
			throw new IllegalArgumentException("it不能为空");
		}
		return containsAll1(it.iterator());
	}

	@Override
	public boolean containsAll1(Iterator<?> it) {
		if (it==null) {
			throw new IllegalArgumentException("it不能为空");
		}
		// Each element is looked up in list1 on its own, so repeats in the input need only one
		// matching row: [a, a] is contained in rows (a,1),(b,2).
		while(it.hasNext()) {
			Object obj = it.next();
			if (!list1.contains(obj)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean containsAll2(Iterable<?> it) {
		if (it==null) {
			throw new IllegalArgumentException("it不能为空");
		}
		return containsAll2(it.iterator());
	}

	@Override
	public boolean containsAll2(Iterator<?> it) {
		if (it==null) {
			throw new IllegalArgumentException("it不能为空");
		}
		while(it.hasNext()) {
			Object obj = it.next();
			if (!list2.contains(obj)) {
				return false;
			}
		}
		return true;
	}
	
	@Override
	public boolean containsAll(Iterable<?> it1, Iterable<?> it2) {
		if (it1==null) {
			throw new IllegalArgumentException("it1不能为空");
		}
		if (it2==null) {
			throw new IllegalArgumentException("it2不能为空");
		}
		return containsAll(it1.iterator(), it2.iterator());
	}

	@Override
	public boolean containsAll(Iterator<?> it1, Iterator<?> it2) {
		if (it1==null) {
			throw new IllegalArgumentException("it1不能为空");
		}
		if (it2==null) {
			throw new IllegalArgumentException("it2不能为空");
		}
		while(true) {
			// Each pair must stand in one row: with pairs (a,1),(b,2), the inputs [a] and [2]
			// give false.
			if (!(it1.hasNext() && it2.hasNext())) {
				break;
			}
			Object obj1 = it1.next();
			Object obj2 = it2.next();
			if (!contains(obj1, obj2)) {
				return false;
			}
		}
		// Pairs count only when both inputs end together. Inputs [a, b] and [1] stop after one
		// pair with b still in it1, so the result is false even if (a,1) is a row.
		return !it1.hasNext() && !it2.hasNext();
	}
	
	@Override
	public boolean containsAll(TwinIterable<?, ?> it) {
		if (it==null) {
			throw new IllegalArgumentException("it不能为空");
		}
		return containsAll(it.twinIterator());
	}
	
	@Override
	public boolean containsAll(TwinIterator<?, ?> it) {
		if (it==null) {
			throw new IllegalArgumentException("it不能为空");
		}
		while(it.hasNext()) {
			// next() moves the twin input to its next row, and get1 and get2 then read that row,
			// so next must be called first.
			it.next();
			Object obj1 = it.get1();
			Object obj2 = it.get2();
			if (!contains(obj1, obj2)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean containsAll(TripletIterable<?, ?, ?> it, int order1, int order2) {
		if (it==null) {
			throw new IllegalArgumentException("it不能为空");
		}
		return containsAll(it.tripletIterator(), order1, order2);
	}

	@Override
	public boolean containsAll(TripletIterator<?, ?, ?> it, int order1, int order2) {
		if (it==null) {
			throw new IllegalArgumentException("it不能为空");
		}
		// order1 and order2 name which of the triplet's three columns, 1 to 3, supply el1 and el2.
		// Values out of range throw IndexOutOfBoundsException before anything is read.
		if (order1<1 || order1>3) {
			throw new IndexOutOfBoundsException("order1参数不合法(值："+order1+", 允许：1-3)");
		}
		if (order2<1 || order2>3) {
			throw new IndexOutOfBoundsException("order2参数不合法(值："+order2+", 允许：1-3)");
		}
		while(it.hasNext()) {
			it.next();
			Object obj1 = null;
			Object obj2 = null;
			// Only one of the three tests matches each order, and the two orders may be equal.
			// order1 3 with order2 1 checks (get3(), get1()), while order1 = order2 = 2 checks the
			// row (x, x) for each triplet's second value x.
			if (order1==1) {
				obj1 = it.get1();
			}
			if (order1==2) {
				obj1 = it.get2();
			}
			if (order1==3) {
				obj1 = it.get3();
			}
			if (order2==1) {
				obj2 = it.get1();
			}
			if (order2==2) {
				obj2 = it.get2();
			}
			if (order2==3) {
				obj2 = it.get3();
			}
			if (!contains(obj1, obj2)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean add(E1 el1, E2 el2) {
		boolean rv = false;
		// The add call sits left of ||, so it runs whatever rv already holds. rv ends true if
		// either column reports a change.
		rv = list1.add(el1) || rv;
		rv = list2.add(el2) || rv;
		return rv;
	}

	@Override
	public boolean add(int inx, E1 el1, E2 el2) {
		// list1 is changed first, so an index outside 0 to size() makes it throw before list2 is
		// touched and the columns stay paired. The method always returns true.
		list1.add(inx, el1);
		list2.add(inx, el2);
		return true;
	}

	
	@Override
	public boolean addAll(Iterable<?> it1, Iterable<?> it2) {
		// Appends by inserting at size(), the position after the last row.
		return addAll(size(), it1, it2);
	}

	@Override
	public boolean addAll(Iterator<?> it1, Iterator<?> it2) {
		return addAll(size(), it1, it2);
	}
	
	@Override
	public boolean addAll(int fromIndex, Iterable<?> it1, Iterable<?> it2) {
		if (it1==null) {
			throw new IllegalArgumentException("it1不能为空");
		}
		if (it2==null) {
			throw new IllegalArgumentException("it2不能为空");
		}
		return addAll(fromIndex, it1.iterator(), it2.iterator());
	}

	@Override
	public boolean addAll(int fromIndex, Iterator<?> it1, Iterator<?> it2) {
		if (it1==null) {
			throw new IllegalArgumentException("it1不能为空");
		}
		if (it2==null) {
			throw new IllegalArgumentException("it2不能为空");
		}
		// Each pair is inserted after the previous one, so input order is kept. Rows [r0, r1] with
		// fromIndex 1 and inputs [a, b], [x, y] become r0, (a,x), (b,y), r1.
		int inx = fromIndex;
		while(true) {
			// Stops as soon as either input is empty and leaves the rest of the longer one unread.
			// The method returns true even when nothing was inserted.
			if (!(it1.hasNext() && it2.hasNext())) {
				break;
			}
			// For each pair, list1 is inserted into before list2, so a bad index throws on list1
			// before that pair reaches the second column.
			list1.add(inx, (E1)it1.next());
			list2.add(inx, (E2)it2.next());
			inx++;
		}
		return true;
	}

	@Override
	public boolean addAll(TwinIterable<?, ?> it) {
		return addAll(size(), it);
	}

	@Override
	public boolean addAll(TwinIterator<?, ?> it) {
		return addAll(size(), it);
	}

	@Override
	public boolean addAll(int fromIndex, TwinIterable<?, ?> it) {
		if (it==null) {
			throw new IllegalArgumentException("it不能为空");
		}
		return addAll(fromIndex, it.twinIterator());
	}

	@Override
	public boolean addAll(int fromIndex, TwinIterator<?, ?> it) {
		if (it==null) {
			throw new IllegalArgumentException("it不能为空");
		}
		int inx = fromIndex;
		while(it.hasNext()) {
			// next() advances the twin input and get1 and get2 read the current row, as in
			// containsAll(TwinIterator).
			it.next();
			list1.add(inx, (E1)it.get1());
			list2.add(inx, (E2)it.get2());
			inx += 1;
		}
		return true;
	}

	@Override
	public boolean addAll(TripletIterable<?, ?, ?> it, int order1, int order2) {
		return addAll(size(), it, order1, order2);
	}

	@Override
	public boolean addAll(TripletIterator<?, ?, ?> it, int order1, int order2) {
		return addAll(size(), it, order1, order2);
	}

	@Override
	public boolean addAll(int fromIndex, TripletIterable<?, ?, ?> it, int order1, int order2) {
		if (it==null) {
			throw new IllegalArgumentException("it不能为空");
		}
		return addAll(fromIndex, it.tripletIterator(), order1, order2);
	}

	@Override
	public boolean addAll(int fromIndex, TripletIterator<?, ?, ?> it, int order1, int order2) {
		if (it==null) {
			throw new IllegalArgumentException("it不能为空");
		}
		if (order1<1 || order1>3) {
			throw new IndexOutOfBoundsException("order1参数不合法(值："+order1+", 允许：1-3)");
		}
		if (order2<1 || order2>3) {
			throw new IndexOutOfBoundsException("order2参数不合法(值："+order2+", 允许：1-3)");
		}
		// Each triplet becomes one row built from the two chosen columns. order1 2 with order2 3
		// adds (get2(), get3()) and drops the first value.
		int inx = fromIndex;
		while(it.hasNext()) {
			it.next();
			Object obj1 = null;
			Object obj2 = null;
			if (order1==1) {
				obj1 = it.get1();
			}
			if (order1==2) {
				obj1 = it.get2();
			}
			if (order1==3) {
				obj1 = it.get3();
			}
			if (order2==1) {
				obj2 = it.get1();
			}
			if (order2==2) {
				obj2 = it.get2();
			}
			if (order2==3) {
				obj2 = it.get3();
			}
			list1.add(inx, (E1)obj1);
			list2.add(inx, (E2)obj2);
			inx += 1;
		}
		return true;
	}

	@Override
	public boolean removeAll(Iterable<?> it1, Iterable<?> it2) {
		return removeAll(0, it1, it2);
	}

	@Override
	public boolean removeAll(Iterator<?> it1, Iterator<?> it2) {
		return removeAll(0, it1, it2);
	}

	@Override
	public boolean removeAll(int fromIndex, Iterable<?> it1, Iterable<?> it2) {
		if (it1==null) {
			throw new IllegalArgumentException("it1不能为空");
		}
		if (it2==null) {
			throw new IllegalArgumentException("it2不能为空");
		}
		return removeAll(fromIndex, it1.iterator(), it2.iterator());
	}

	@Override
	public boolean removeAll(int fromIndex, Iterator<?> it1, Iterator<?> it2) {
		if (it1==null) {
			throw new IllegalArgumentException("it1不能为空");
		}
		if (it2==null) {
			throw new IllegalArgumentException("it2不能为空");
		}
		// The two inputs are read in step as pairs, and a row matches a pair only as a whole.
		return removeRows(fromIndex, it1, it2, false);
	}

	@Override
	public boolean removeAll1(Iterable<?> it) {
		return removeAll1(0, it);
	}

	@Override
	public boolean removeAll1(Iterator<?> it) {
		return removeAll1(0, it);
	}

	@Override
	public boolean removeAll1(int fromIndex, Iterable<?> it) {
		if (it==null) {
			throw new IllegalArgumentException("it不能为空");
		}
		return removeAll1(fromIndex, it.iterator());
	}

	@Override
	public boolean removeAll1(int fromIndex, Iterator<?> it) {
		if (it==null) {
			throw new IllegalArgumentException("it不能为空");
		}
		// A null second iterator tells removeRows to compare list1 values only.
		return removeRows(fromIndex, it, null, false);
	}

	@Override
	public boolean removeAll2(Iterable<?> it) {
		return removeAll2(0, it);
	}

	@Override
	public boolean removeAll2(Iterator<?> it) {
		return removeAll2(0, it);
	}

	@Override
	public boolean removeAll2(int fromIndex, Iterable<?> it) {
		if (it==null) {
			throw new IllegalArgumentException("it不能为空");
		}
		return removeAll2(fromIndex, it.iterator());
	}

	@Override
	public boolean removeAll2(int fromIndex, Iterator<?> it) {
		if (it==null) {
			throw new IllegalArgumentException("it不能为空");
		}
		// A null first iterator tells removeRows to compare list2 values only.
		return removeRows(fromIndex, null, it, false);
	}

	@Override
	public void remove(int inx) {
		// Both columns drop the same index. list1 goes first, so an out-of-range index throws
		// before anything changes.
		list1.remove(inx);
		list2.remove(inx);
	}

	@Override
	public int remove1(E1 el1) {
		return remove1(0, el1);
	}

	@Override
	public int remove1(int fromIndex, E1 el1) {
		// Only the first match at or after fromIndex is removed. The result is that row's former
		// index, or -1 when nothing matched and the list is unchanged.
		int inx = indexOf1(fromIndex, el1);
		if (inx>-1) {
			this.remove(inx);
		}
		return inx;
	}

	@Override
	public int remove2(E2 el2) {
		return remove2(0, el2);
	}

	@Override
	public int remove2(int fromIndex, E2 el2) {
		int inx = indexOf2(fromIndex, el2);
		if (inx>-1) {
			this.remove(inx);
		}
		return inx;
	}

	@Override
	public int remove(E1 el1, E2 el2) {
		return remove(0, el1, el2);
	}

	@Override
	public int remove(int fromIndex, E1 el1, E2 el2) {
		// Removes the first row equal to the pair. Through indexOf, a negative fromIndex throws
		// here, whereas remove1 and remove2 treat it as 0.
		int inx = indexOf(fromIndex, el1, el2);
		if (inx>-1) {
			this.remove(inx);
		}
		return inx;
	}

	@Override
	public boolean retainAll(Iterable<?> it1, Iterable<?> it2) {
		return retainAll(0, it1, it2);
	}

	@Override
	public boolean retainAll(Iterator<?> it1, Iterator<?> it2) {
		return retainAll(0, it1, it2);
	}

	@Override
	public boolean retainAll(int fromIndex, Iterable<?> it1, Iterable<?> it2) {
		if (it1==null) {
			throw new IllegalArgumentException("it1不能为空");
		}
		if (it2==null) {
			throw new IllegalArgumentException("it2不能为空");
		}
		return retainAll(fromIndex, it1.iterator(), it2.iterator());
	}

	@Override
	public boolean retainAll(int fromIndex, Iterator<?> it1, Iterator<?> it2) {
		if (it1==null) {
			throw new IllegalArgumentException("it1不能为空");
		}
		if (it2==null) {
			throw new IllegalArgumentException("it2不能为空");
		}
		// keep true makes removeRows delete the rows not found among the input pairs and leave the
		// matching ones.
		return removeRows(fromIndex, it1, it2, true);
	}

	@Override
	public boolean retainAll1(Iterable<?> it) {
		return retainAll1(0, it);
	}

	@Override
	public boolean retainAll1(Iterator<?> it) {
		return retainAll1(0, it);
	}

	@Override
	public boolean retainAll1(int fromIndex, Iterable<?> it) {
		if (it==null) {
			throw new IllegalArgumentException("it不能为空");
		}
		return retainAll1(fromIndex, it.iterator());
	}

	@Override
	public boolean retainAll1(int fromIndex, Iterator<?> it) {
		if (it==null) {
			throw new IllegalArgumentException("it不能为空");
		}
		return removeRows(fromIndex, it, null, true);
	}

	@Override
	public boolean retainAll2(Iterable<?> it) {
		return retainAll2(0, it);
	}

	@Override
	public boolean retainAll2(Iterator<?> it) {
		return retainAll2(0, it);
	}

	@Override
	public boolean retainAll2(int fromIndex, Iterable<?> it) {
		if (it==null) {
			throw new IllegalArgumentException("it不能为空");
		}
		return retainAll2(fromIndex, it.iterator());
	}

	@Override
	public boolean retainAll2(int fromIndex, Iterator<?> it) {
		if (it==null) {
			throw new IllegalArgumentException("it不能为空");
		}
		return removeRows(fromIndex, null, it, true);
	}

	/**
	 * Removes the rows at or after fromIndex that are found in the input (keep false) or are not
	 * found in it (keep true). A null it2 compares list1 only, a null it1 compares list2 only, and
	 * otherwise the inputs are read in step as pairs, stopping at the shorter one as addAll does.
	 * Returns whether any row was removed.
	 */
	private boolean removeRows(int fromIndex, Iterator<?> it1, Iterator<?> it2, boolean keep) {
		// The input is buffered first so it can be searched once for each row. A column with no
		// iterator is filled with nulls and never consulted.
		TwinArrayList<Object, Object> values = new TwinArrayList<Object, Object>();
		// Reading stops when any supplied input runs out, so with inputs [a, b] and [1] only (a,1)
		// is buffered.
		while ((it1==null || it1.hasNext()) && (it2==null || it2.hasNext())) {
			values.add(it1==null?null:it1.next(), it2==null?null:it2.next());
		}
		boolean rv = false;
		// The walk goes from the last row down to fromIndex, so removing row i never shifts a row
		// still to be checked. A negative fromIndex is treated as 0.
		for (int i=size()-1; i>=Math.max(fromIndex, 0); i--) {
			// found picks its test by which input is null: list2 against the buffered second
			// values, list1 against the buffered first values, or the whole row against the
			// buffered pairs.
			boolean found = it1==null ? values.contains2(list2.get(i)) : it2==null ? values.contains1(list1.get(i)) : values.contains(list1.get(i), list2.get(i));
			// A row is removed when found differs from keep. With rows (a,1),(b,2),(c,3),
			// removeAll1([b]) removes only (b,2), while retainAll1([b]) removes (c,3) and then
			// (a,1); both return true.
			if (found!=keep) {
				remove(i);
				rv = true;
			}
		}
		return rv;
	}

	@Override
	public void set(int inx, E1 el1, E2 el2) {
		// list1 is set first, so an index outside 0 to size()-1 throws before either column
		// changes.
		list1.set(inx, el1);
		list2.set(inx, el2);
	}

	@Override
	public E1 set1(int inx, E1 el1) {
		// Returns the replaced value, as List.set does; list2 is not touched.
		return list1.set(inx, el1);
	}

	@Override
	public E2 set2(int inx, E2 el2) {
		return list2.set(inx, el2);
	}

	@Override
	public boolean setAll(Iterable<?> it1, Iterable<?> it2) {
		return setAll(0, size(), it1, it2);
	}

	@Override
	public boolean setAll(Iterator<?> it1, Iterator<?> it2) {
		return setAll(0, size(), it1, it2);
	}

	@Override
	public boolean setAll(int fromIndex, int toIndex, Iterable<?> it1, Iterable<?> it2) {
		if (it1==null) {
			throw new IllegalArgumentException("it1不能为空");
		}
		if (it2==null) {
			throw new IllegalArgumentException("it2不能为空");
		}
		return setAll(fromIndex, toIndex, it1.iterator(), it2.iterator());
	}

	@Override
	public boolean setAll(int fromIndex, int toIndex, Iterator<?> it1, Iterator<?> it2) {
		if (it1==null) {
			throw new IllegalArgumentException("it1不能为空");
		}
		if (it2==null) {
			throw new IllegalArgumentException("it2不能为空");
		}
		// Rows fromIndex to toIndex-1 are overwritten in order until either input runs out. The
		// result tells whether any row was set.
		int inx = fromIndex;
		// Example: with 4 rows, setAll(1, 3, [a, b, c], [x, y, z]) sets rows 1 and 2 to (a,x) and
		// (b,y), and c and z stay unread. A toIndex past size() makes set throw once the rows run
		// out while input remains.
		while(inx<toIndex && it1.hasNext() && it2.hasNext()) {
			set(inx++, (E1)it1.next(), (E2)it2.next());
		}
		return inx>fromIndex;
	}

	@Override
	public boolean setAll1(Iterable<?> it) {
		return setAll1(0, size(), it);
	}

	@Override
	public boolean setAll1(Iterator<?> it) {
		return setAll1(0, size(), it);
	}

	@Override
	public boolean setAll1(int fromIndex, int toIndex, Iterable<?> it) {
		if (it==null) {
			throw new IllegalArgumentException("it不能为空");
		}
		return setAll1(fromIndex, toIndex, it.iterator());
	}

	@Override
	public boolean setAll1(int fromIndex, int toIndex, Iterator<?> it) {
		if (it==null) {
			throw new IllegalArgumentException("it不能为空");
		}
		int inx = fromIndex;
		// Only list1 changes. The result is true when at least one value was written, so an empty
		// input or fromIndex >= toIndex gives false.
		while(inx<toIndex && it.hasNext()) {
			list1.set(inx++, (E1)it.next());
		}
		return inx>fromIndex;
	}

	@Override
	public boolean setAll2(Iterable<?> it) {
		return setAll2(0, size(), it);
	}

	@Override
	public boolean setAll2(Iterator<?> it) {
		return setAll2(0, size(), it);
	}

	@Override
	public boolean setAll2(int fromIndex, int toIndex, Iterable<?> it) {
		if (it==null) {
			throw new IllegalArgumentException("it不能为空");
		}
		return setAll2(fromIndex, toIndex, it.iterator());
	}

	@Override
	public boolean setAll2(int fromIndex, int toIndex, Iterator<?> it) {
		if (it==null) {
			throw new IllegalArgumentException("it不能为空");
		}
		int inx = fromIndex;
		while(inx<toIndex && it.hasNext()) {
			list2.set(inx++, (E2)it.next());
		}
		return inx>fromIndex;
	}

	@Override
	public void setList1(List<E1> li) {
		// The column is copied, and it must be as long as list2 to keep the rows paired.
		if (li.size()!=list2.size()) {
			throw new IllegalArgumentException("列表长度(" + li.size() + ")与list2长度(" + list2.size() + ")不一致");
		}
		this.list1 = new ArrayList<E1>(li);
	}

	@Override
	public void setList2(List<E2> li) {
		// Same length rule as setList1, checked against list1; a null li throws
		// NullPointerException at size().
		if (li.size()!=list1.size()) {
			throw new IllegalArgumentException("列表长度(" + li.size() + ")与list1长度(" + list1.size() + ")不一致");
		}
		this.list2 = new ArrayList<E2>(li);
	}

	
	@Override
	public E1[] toArray1() {
		// E1 is erased, so the array's runtime type is Object[]; toArray1(T[]) gives a typed array.
		return (E1[])list1.toArray();
	}

	@Override
	public E2[] toArray2() {
		return (E2[])list2.toArray();
	}
	
	@Override
	public <T> T[] toArray1(T[] a) {
		// Follows List.toArray(T[]): a large enough array is filled and returned, otherwise a new
		// array of the same component type is made.
		return list1.toArray(a);
	}

	@Override
	public <T> T[] toArray2(T[] a) {
		return list2.toArray(a);
	}
	
	
	@Override
	public Map<E1, E2> toMap() {
		// Rows are put in order, so a repeated first value keeps the second value of its last row.
		Map<E1, E2> rv = new LinkedHashMap<E1, E2>();
		for (int i=0; i<size(); i++) {
			rv.put(list1.get(i), list2.get(i));
		}
		return rv;
	}

	@Override
	public Map<E2, E1> toMap2() {
		// Keyed by the second value: rows (a,1),(b,1),(c,2) give {1=b, 2=c}, with keys in the
		// order they first appear.
		Map<E2, E1> rv = new LinkedHashMap<E2, E1>();
		for (int i=0; i<size(); i++) {
			rv.put(list2.get(i), list1.get(i));
		}
		return rv;
	}
	
	//======
	//显示个数等:
	//======

	@Override
	public int size() {
		// list1's size stands for both columns, which every mutator keeps at equal length.
		return list1.size();
	}

	@Override
	public void clear() {
		list1.clear();
		list2.clear();
	}
	
	//==============================================================================
	// 截取操作:
	//==============================================================================
	@Override
	public TwinList<E1, E2> subList(int fromIndex, int toIndex) {
		// fromIndex below 0 or toIndex above size() throws IndexOutOfBoundsException, fromIndex
		// above toIndex throws IllegalArgumentException, and equal indexes give an empty list.
		if (fromIndex<0) {
			throw new IndexOutOfBoundsException("fromIndex(" + fromIndex + ") 不能小于 0");
		}
		if (toIndex>size()) {
			throw new IndexOutOfBoundsException("toIndex(" + toIndex + ") 不能大于 size(" + size() + ")");
		}
		if (fromIndex>toIndex) {
			throw new IllegalArgumentException("fromIndex(" + fromIndex + ") 不能大于  toIndex(" + toIndex + ")");
		}
		TwinArrayList<E1, E2> rv = new TwinArrayList<E1, E2>();
		// The columns are subList views, so writes through the result change this list. subList(1,
		// 3) of four rows exposes rows 1 and 2 as its rows 0 and 1, which the range and
		// lastIndexOf methods above rely on.
		rv.list1 = this.list1.subList(fromIndex, toIndex);
		rv.list2 = this.list2.subList(fromIndex, toIndex);
		return rv;
	}

	@Override
	public TwinList<E1, E2> subListClone(int fromIndex, int toIndex) {
		if (fromIndex<0) {
			throw new IndexOutOfBoundsException("fromIndex(" + fromIndex + ") 不能小于 0");
		}
		if (toIndex>size()) {
			throw new IndexOutOfBoundsException("toIndex(" + toIndex + ") 不能大于 size(" + size() + ")");
		}
		if (fromIndex>toIndex) {
			throw new IllegalArgumentException("fromIndex(" + fromIndex + ") 不能大于  toIndex(" + toIndex + ")");
		}
		TwinArrayList<E1, E2> rv = new TwinArrayList<E1, E2>();
		// Same checks as subList, but each slice is passed through ListPlayer.cloneList before it
		// is stored.
		rv.list1 = ListPlayer.cloneList(this.list1.subList(fromIndex, toIndex));
		rv.list2 = ListPlayer.cloneList(this.list2.subList(fromIndex, toIndex));
		return rv;
	}
	//==============================================================================
	// Object接口方法:
	//==============================================================================
	@Override
	public Object clone() {
		// Goes through the non-link constructor. Both columns have the same length, so its minSize
		// covers every row.
		return new TwinArrayList<E1, E2>(false, list1, list2);
	}
	
	//=================================
	// 两个对象值是否相等:
	@Override
	public boolean equals(Object obj) {
		if (obj==this) {
			return true;
		}
		// Another TwinArrayList is compared column by column with List.equals. Any other TwinList
		// is compared through its getList1 and getList2, and anything else is unequal.
		if (obj instanceof TwinArrayList) {
			if (this.list1.equals(((TwinArrayList<?, ?>)obj).list1) && this.list2.equals(((TwinArrayList<?, ?>)obj).list2)) {
				return true;
			}
			return false;
		}else if (obj instanceof TwinList) {
			if (this.list1.equals(((TwinList<?,?>)obj).getList1()) && this.list2.equals(((TwinList<?,?>)obj).getList2())) {
				return true;
			}
			return false;
		}else {
			return false;
		}
	}
	
	//=================================
	// Hash码:
	@Override
	public int hashCode() {
		return ObjectPlayer.HashCode.getHashCode(list1, list2);
	}
	
	@Override
	public int deepHashCode() {
		return ObjectPlayer.HashCode.getDeepHashCode(list1, list2);
	}
	
	//=================================
	// 对象字符串描述:
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Prints the two columns rather than the pairs: rows (a,1),(b,2) in ArrayList columns give
		// {[a, b],[1, 2]}.
		sb.append('{').append(list1).append(',').append(list2).append('}');
		return sb.toString();
	}

	

	
	
}
