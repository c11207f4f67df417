/*
 * Keeps rows of three values as three parallel lists, one per column, where row i is element i of
 * each list. Row operations (add, insert, remove, clear) apply the same change to all three
 * columns. size() is the length of the shortest column, and iteration and toStringBuffer stop
 * there. Bulk adds insert each column's new values at one index, then pad the shorter columns with
 * nulls so the rows stay aligned. The column lists are handed out through getList1..3, the
 * single-column iterators and subList, so changes made through those reach this list directly.
 */
package com.dratatra.common.data.container;

import com.dratatra.common.data.player.ListPlayer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import elreren.data.container.TripletValue;
import elreren.data.container.iteration.AbstractListIterator;
import elreren.data.container.iteration.AbstractTripletIterator;
import elreren.data.container.iteration.TripletIterable;
import elreren.data.container.iteration.TripletIterator;
import elreren.data.container.iteration.TwinIterable;
import elreren.lang.StringPlayer;

/**
 * 三列的 List
 */
public class TripletArrayList<E1, E2, E3> 
implements TripletList<E1, E2, E3> {

	
	/***********************************************************************************
	 * 几个重要的类属性方法
	 ***********************************************************************************/
	public static String comment(){ return "三列的 List";}
	
	public static String codeVersion(){ return "1.0";}
	
	public static String classUID(){ return "1.2@"+codeVersion();}
	
	
	
	/***********************************************************************************
	 * 内部结构及初始化
	 ***********************************************************************************/
	private static final long serialVersionUID = -5623504082022673104L;
	/**
	 * The three columns. Row methods rely on them having equal lengths, and init, clone, subList
	 * and swapList replace these references as a whole rather than changing their contents.
	 */
	protected List<E1> list1;
	protected List<E2> list2;
	protected List<E3> list3;
	
	public TripletArrayList() { init(); }
	/**
	 * The raw lists are cut to the shortest one: with sizes 4, 2 and 3 the new list has 2 rows,
	 * built from the first two elements of each. If any argument is null, the result stays empty.
	 */
	public TripletArrayList(List li1, List li2, List li3) {
		init();
		if (li1 == null) return;
		if (li2 == null) return;
		if (li3 == null) return;
		
		int minSize = li1.size();
		if (minSize > li2.size()) minSize = li2.size();
		if (minSize > li3.size()) minSize = li3.size();
		
		list1 = ListPlayer.cloneArrayList(li1.subList(0, minSize));
		list2 = ListPlayer.cloneArrayList(li2.subList(0, minSize));
		list3 = ListPlayer.cloneArrayList(li3.subList(0, minSize));
	}
	/**
	 * Reads the array three items at a time as rows, and a trailing partial row is filled with
	 * null: 5 items give rows (a0,a1,a2) and (a3,a4,null). The casts are unchecked, so a wrong
	 * element type shows up only when the value is later read as its type.
	 */
	public TripletArrayList(Object[] objs) {
		init();
		if (objs == null) return;
		
		for (int i = 0; i < objs.length; i += 3) {
			E1 o1;
			E2 o2 = null;
			E3 o3 = null;
			
			o1 = (E1)objs[i];
			if (objs.length >= i + 2) o2 = (E2)objs[i + 1];
			if (objs.length >= i + 3) o3 = (E3)objs[i + 2];
			
			add(o1,o2,o3);
			
		}
	}
	/**
	 * Puts in fresh empty columns and returns this, cast to whatever type the caller expects.
	 * Every constructor calls it first, so the columns are not null even when the constructor
	 * returns early.
	 */
	public <T> T init() {
		list1 = new ArrayList();
		list2 = new ArrayList();
		list3 = new ArrayList();
		return (T)this;
	}
	
	
	
	/***********************************************************************************
	 * 序列化
	 ***********************************************************************************/
	public StringBuffer toStringBuffer() {
		// Writes the rows up to size() as "[a|b|c,d|e|f]". String concatenation prints null cells
		// as "null".
		StringBuffer rv = new StringBuffer();
		rv.append("[");
		for (int i = 0; i < size(); i++) {
			if (i > 0) rv.append(",");
			rv.append(list1.get(i) + "|" + list2.get(i) + "|" + list3.get(i));
		}
		rv.append("]");
		return rv;
	}
	
	
	
	/***********************************************************************************
	 * 克隆
	 ***********************************************************************************/
	public Object clone() {
		TripletArrayList<E1, E2, E3> rv = 
				new TripletArrayList<E1, E2, E3>();
		// Copying into a new ArrayList copies the column but not its elements, so both lists share the same
		// element objects.
		rv.list1 = new ArrayList(list1);
		rv.list2 = new ArrayList(list2);
		rv.list3 = new ArrayList(list3);
		return rv;
	}
	
	
	
	/***********************************************************************************
	 * 属性
	 ***********************************************************************************/
	protected int position = -1;
	public E1 get1(int index) { return list1.get(index); }
	public E2 get2(int index) { return list2.get(index); }
	public E3 get3(int index) { return list3.get(index); }
	public List<E1> getList1() { return list1; }
	public List<E2> getList2() { return list2; }
	public List<E3> getList3() { return list3; }
	
	public int indexOf1(Object o) { return list1.indexOf(o); }
	public int indexOf2(Object o) { return list2.indexOf(o); }
	public int indexOf3(Object o) { return list3.indexOf(o); }
	/**
	 * Finds the first row whose two chosen columns equal o1 and o2, where null matches only null.
	 * The selector is trimmed and compared ignoring case: "13" checks o1 against column 1 and o2
	 * against column 3. Any other text throws IllegalArgumentException. Returns -1 when no row
	 * matches.
	 */
	public int indexOf(Object o1, Object o2, String searchWhich) {
		List li1,li2;
		
		searchWhich = StringPlayer.Transformer.trim(searchWhich);
		if (searchWhich.equalsIgnoreCase(SEARCHWHICH_12)) {
			li1 = list1;
			li2 = list2;
		} else if (searchWhich.equalsIgnoreCase(SEARCHWHICH_13)) {
			li1 = list1;
			li2 = list3;
		} else if (searchWhich.equalsIgnoreCase(SEARCHWHICH_23)) {
			li1 = list2;
			li2 = list3;
		} else {
			throw new IllegalArgumentException("不能识别的搜索对象指令");
		}
		
		for (int i = 0; i < size(); i++) {
			boolean eq1 = o1 == null ? li1.get(i) == null : o1.equals(li1.get(i));
			boolean eq2 = o2 == null ? li2.get(i) == null : o2.equals(li2.get(i));
			
			if (!eq1) continue; 
			if (!eq2) continue; 
			return i;
		}
		
		return -1;
	}
	/**
	 * Same row scan over all three columns. The first matching row wins, so later duplicates are
	 * never reported.
	 */
	public int indexOf(Object o1, Object o2, Object o3) {
		for (int i = 0; i < size(); i++) {
			boolean eq1 = o1 == null ? list1.get(i) == null : o1.equals(list1.get(i));
			boolean eq2 = o2 == null ? list2.get(i) == null : o2.equals(list2.get(i));
			boolean eq3 = o3 == null ? list3.get(i) == null : o3.equals(list3.get(i));
			
			if (!eq1) continue;
			if (!eq2) continue;
			if (!eq3) continue;
			return i;
		}
		
		return -1;
	}
	public boolean contains1(Object o) { return list1.contains(o); }
	public boolean contains2(Object o) { return list2.contains(o); }
	public boolean contains3(Object o) { return list3.contains(o); }
	public boolean contains(Object o1, Object o2, Object o3) {
		if (indexOf(o1, o2, o3) >= 0) return true;
		return false;
	}
	public boolean containsAll1(Collection<?> c) { return list1.containsAll(c); }
	public boolean containsAll2(Collection<?> c) { return list2.containsAll(c); }
	public boolean containsAll3(Collection<?> c) { return list3.containsAll(c); }
	/**
	 * Walks the three collections in step, taking one value from each to form a row that must
	 * occur somewhere in this list. Collections of different lengths give false, as does any null
	 * argument, while three empty collections give true.
	 */
	public boolean containsAll(Collection<?>c1, Collection<?>c2, Collection<?>c3) {
		if (c1 == null) return false;
		if (c2 == null) return false;
		if (c3 == null) return false;
		
		Iterator it1 = c1.iterator();
		Iterator it2 = c2.iterator();
		Iterator it3 = c3.iterator();
		
		while (true) {
			if (!it1.hasNext()) {
				if (it2.hasNext()) return false;
				if (it3.hasNext()) return false;
				return true;
			}
			
			if (!it2.hasNext()) return false;
			if (!it3.hasNext()) return false;
			
			if (indexOf(it1.next(), it2.next(), it3.next()) == -1) return false;
		}
	}

	
	/***********************************************************************************
	 * equals
	 ***********************************************************************************/
	public boolean equals(Object o) {
		// Equal only to another TripletArrayList whose three columns are equal in order, using
		// List.equals on each pair.
		if (o == null) return false;
		if (!(o instanceof TripletArrayList)) return false;
		
		TripletArrayList realo = (TripletArrayList)o;
		
		if (list1.equals(realo.list1) &&
			list2.equals(realo.list2) &&
			list3.equals(realo.list3)
			) {
			return true;
		}
		
		return false;
	}
	
	public int hashCode() {
		// Combines the column hashes with 31 in column order, using the same three lists that
		// equals compares.
		return (list1.hashCode() * 31 + list2.hashCode()) * 31 + list3.hashCode();
	}
	
	
	
	/***********************************************************************************
	 * 操作
	 ***********************************************************************************/
	public boolean add(E1 o1, E2 o2, E3 o3) {
		// Appends one value to each column; the result is true if any column's add reported a
		// change.
		boolean rv = false;
		rv |= list1.add(o1);
		rv |= list2.add(o2);
		rv |= list3.add(o3);
		return rv;
	}
	public boolean add(int index, E1 o1, E2 o2, E3 o3) {
		// If the index is out of range, list1 throws first, before any column has changed.
		list1.add(index, o1);
		list2.add(index, o2);
		list3.add(index, o3);
		return true;
	}
	
	public boolean addAll(Iterable<? extends E1> it1, 
						  Iterable<? extends E2> it2, 
						  Iterable<? extends E3> it3) {
		return addAll(size(), it1, it2, it3);
	}
	public boolean addAll(int index, 
						  Iterable<? extends E1> it1, 
						  Iterable<? extends E2> it2, 
						  Iterable<? extends E3> it3) {
		return addAll(index, it1 == null ? null : it1.iterator(), it2 == null ? null : it2.iterator(), it3 == null ? null : it3.iterator());
	}
	/**
	 * Returns false only when all three iterators are null; otherwise it returns true even if they
	 * yielded no values. Each column's insertion point starts at index and moves forward with
	 * every value, so the new values keep their iteration order.
	 */
	private boolean addAll(int index, Iterator<?> it1, Iterator<?> it2, Iterator<?> it3) {
		
		if(it1 == null && it2 == null && it3 == null) return false;

		int index1 = index;
		if (it1 != null) {
			Iterator<E1> it = (Iterator)it1;
			while(it.hasNext()) {
				E1 cur = it.next();
				list1.add(index1++, cur);
			}
		}
		
		int index2 = index;
		if (it2 != null) {
			Iterator<E2> it = (Iterator)it2;
			while(it.hasNext()) {
				E2 cur = it.next();
				list2.add(index2++, cur);
			}
		}
		
		int index3 = index;
		if (it3 != null) {
			Iterator<E3> it = (Iterator)it3;
			while(it.hasNext()) {
				E3 cur = it.next();
				list3.add(index3++, cur);
			}
		}
		
		// 列长度不一致时，用 null 补齐较短的列
		int added1 = index1 - index;
		int added2 = index2 - index;
		int added3 = index3 - index;
		// The shorter columns are then padded up to the largest count, right after their own new
		// values so the rows stay aligned. If it1 gives 3, it2 gives 1 and it3 is null, column 2
		// gets 2 nulls and column 3 gets 3.
		int maxAdd = added1;
		if (maxAdd < added2) maxAdd = added2;
		if (maxAdd < added3) maxAdd = added3;
		list1.addAll(index1, Collections.<E1>nCopies(maxAdd - added1, null));
		list2.addAll(index2, Collections.<E2>nCopies(maxAdd - added2, null));
		list3.addAll(index3, Collections.<E3>nCopies(maxAdd - added3, null));
		
		return true;
	}
	
	public boolean addAll(TwinIterable<?,?> it, String fillWhich) {
		return addAll(size(), it, fillWhich);
	}
	public boolean addAll(int index, TwinIterable<?,?> it, String fillWhich) {
		// No third iterable is passed, so the column not named by fillWhich gets only nulls for
		// the new rows.
		return addAll(index, it, null, fillWhich);
	}
	public boolean addAll(TwinIterable<?,?> it12, Iterable<?> it3, String fillWhich) {
		return addAll(size(), it12, it3, fillWhich);
	}
	public boolean addAll(int index, TwinIterable<?,?> it12, Iterable<?> it3, String fillWhich) {
		// The two-digit selector names the column for iterator1, then the column for iterator2,
		// and the remaining column takes it3. For example, "31" puts iterator2 in column 1, it3 in
		// column 2 and iterator1 in column 3. Unlike indexOf, matching after trimming is exact.
		fillWhich = StringPlayer.Transformer.trim(fillWhich);
		Iterator<?> iter3 = it3 == null ? null : it3.iterator();
		if (fillWhich.equals(FILLWHICH_12)) {
			return addAll(index, it12.iterator1(), it12.iterator2(), iter3);
		} else if (fillWhich.equals(FILLWHICH_13)) {
			return addAll(index, it12.iterator1(), iter3, it12.iterator2());
		} else if (fillWhich.equals(FILLWHICH_21)) {
			return addAll(index, it12.iterator2(), it12.iterator1(), iter3);
		} else if (fillWhich.equals(FILLWHICH_23)) {
			return addAll(index, iter3, it12.iterator1(), it12.iterator2());
		} else if (fillWhich.equals(FILLWHICH_31)) {
			return addAll(index, it12.iterator2(), iter3, it12.iterator1());
		} else if (fillWhich.equals(FILLWHICH_32)) {
			return addAll(index, iter3, it12.iterator2(), it12.iterator1());
		} else {
			throw new IllegalArgumentException("不能识别的位置指示：" + fillWhich);
		}
	}
	public boolean addAll(TripletIterable<? extends E1, ? extends E2, ? extends E3> it) {
		return addAll(size(), it);
	}
	public boolean addAll(int index, TripletIterable<? extends E1, ? extends E2, ? extends E3> it) {
		return addAll(index, it.iterator1(), it.iterator2(), it.iterator3());
	}
	
	public void remove(int index) {
		// Removes the element at index from all three columns, so the later rows shift up
		// together.
		list1.remove(index);
		list2.remove(index);
		list3.remove(index);
	}
	
	public void clear() {
		list1.clear();
		list2.clear();
		list3.clear();
	}
	
	
	
	/***********************************************************************************
	 * 访问
	 ***********************************************************************************/
	public Iterator<TripletValue<E1, E2, E3>> iterator() {
		return listIterator();
	}
	/**
	 * These return each column's own iterator, so a remove or add through one changes only that
	 * column. size() then follows the shortest column.
	 */
	public Iterator<E1> iterator1() { return listIterator1(); }
	public Iterator<E2> iterator2() { return listIterator2(); }
	public Iterator<E3> iterator3() { return listIterator3(); }
	/**
	 * Each element is a new TripletValue of one row; set and add store its three values in the
	 * three columns, and remove takes the row out of this list.
	 */
	public ListIterator<TripletValue<E1, E2, E3>> listIterator() {
		return new AbstractListIterator<TripletValue<E1, E2, E3>>() {
			{ start = 0; cursor = 0; end = size() - 1; }
			protected TripletValue<E1, E2, E3> getElement(int index) {
				return new TripletValue<E1, E2, E3>(list1.get(index), list2.get(index), list3.get(index));
			}
			// end holds the index of the last row, so removing or inserting through the iterator
			// moves it to keep iteration inside the list.
			protected void remove(int index) { TripletArrayList.this.remove(index); end--; }
			protected void set(int index, Object newObject) {
				TripletValue<E1, E2, E3> v = (TripletValue)newObject;
				list1.set(index, v.value1);
				list2.set(index, v.value2);
				list3.set(index, v.value3);
			}
			protected void insert(int index, Object newObject) {
				TripletValue<E1, E2, E3> v = (TripletValue)newObject;
				TripletArrayList.this.add(index, v.value1, v.value2, v.value3);
				end++;
			}
		};
	}
	/**
	 * Works on the three columns themselves, so remove, set and add through it change this list.
	 */
	public TripletIterator<E1, E2, E3> tripletIterator() {
		return new AbstractTripletIterator<E1, E2, E3>() {
			{ start = 0; cursor = 0; end = size() - 1; }
			protected E1 getElement1(int index) { return list1.get(index); }
			protected E2 getElement2(int index) { return list2.get(index); }
			protected E3 getElement3(int index) { return list3.get(index); }
			// Same bookkeeping of end as the row iterator above.
			protected void remove(int index) { TripletArrayList.this.remove(index); end--; }
			protected void set(int index, Object newObject1, Object newObject2, Object newObject3) {
				list1.set(index, (E1)newObject1);
				list2.set(index, (E2)newObject2);
				list3.set(index, (E3)newObject3);
			}
			protected void insert(int index, Object newObject1, Object newObject2, Object newObject3) {
				TripletArrayList.this.add(index, (E1)newObject1, (E2)newObject2, (E3)newObject3);
				end++;
			}
		};
	}
	public ListIterator<E1> listIterator1() { return list1.listIterator(); }
	public ListIterator<E2> listIterator2() { return list2.listIterator(); }
	public ListIterator<E3> listIterator3() { return list3.listIterator(); }
	
	/**
	 * Shortest column length. It equals every column's length as long as rows change only through
	 * this class's row methods.
	 */
	public int size() {
		int rv = 0;
		rv = list1.size();
		if (rv > list2.size()) rv = list2.size();
		if (rv > list3.size()) rv = list3.size();
		return rv;
	}
	public boolean isEmpty() {
		if (size() == 0) return true;
		return false;
	}
	public int deepHashCode() { return 0; }
	
	/**
	 * Checks the bounds against size(), then builds a list whose columns are List.subList views of
	 * these. Writes through either list therefore show in the other, and structural changes made
	 * directly to this list invalidate the view as List.subList describes.
	 */
	public TripletList<E1, E2, E3> subList(int fromIndex, int toIndex) {
		if (fromIndex < 0)
			throw new IndexOutOfBoundsException(
					"fromIndex = " + fromIndex);
		if (toIndex > size())
			throw new IndexOutOfBoundsException(
					"toIndex = " + toIndex);
		if (fromIndex > toIndex)
			throw new IllegalArgumentException(
					"fromIndex(" + fromIndex +
					") > toIndex(" + toIndex + ")");
		
		//这个列表对子列表存在弱联系，这没啥不好，只不过要注意内存的释放
		TripletArrayList<E1, E2, E3> rv = new TripletArrayList<E1, E2, E3>();
		// These replace the empty columns that the constructor made.
		rv.list1 = list1.subList(fromIndex, toIndex);
		rv.list2 = list2.subList(fromIndex, toIndex);
		rv.list3 = list3.subList(fromIndex, toIndex);
		
		return rv;
	}
	public TripletList<E1, E2, E3> subListClone(int fromIndex, int toIndex) {
		if (fromIndex < 0)
			throw new IndexOutOfBoundsException(
					"fromIndex = " + fromIndex);
		if (toIndex > size())
			throw new IndexOutOfBoundsException(
					"toIndex = " + toIndex);
		if (fromIndex > toIndex)
			throw new IllegalArgumentException(
					"fromIndex(" + fromIndex +
					") > toIndex(" + toIndex + ")");
		
		// Passes the three range views to the list constructor, which builds the new columns with
		// ListPlayer.cloneArrayList.
		TripletArrayList<E1, E2, E3> rv = new TripletArrayList<E1, E2, E3>(
				list1.subList(fromIndex, toIndex),
				list2.subList(fromIndex, toIndex),
				list3.subList(fromIndex, toIndex)
				);
		
		return rv;
	}
	
	/**
	 * Swaps which list object serves as each column, not the elements themselves. The arguments
	 * are ordered first, so (3,1) acts as (1,3), and both must be in 1..3 or
	 * IllegalArgumentException is thrown; equal positions do nothing. The type parameters stay as
	 * declared, so after swapList(1,2), get1 returns what get2 returned before.
	 */
	public void swapList(int inx1, int inx2) {
		if (inx1 > inx2) {
			int tmp = inx1;
			inx1 = inx2;
			inx2 = tmp;
		}
		
		if (!(inx1 >= 1 && inx2 <= 3))
				throw new IllegalArgumentException("指定的位置参数不合法!(" + inx1 + "," + inx2 + ")");
		if (inx1 == inx2) return; 
		
		List li;
		if (inx1 == 1) {
			li = list1;
			if (inx2 == 2) {
				list1 = (List)list2;
				list2 = li;
			} else {
				list1 = (List)list3;
				list3 = li;
			}
			return;
		}
	
		// Reached only for the pair (2,3).
		li = list2;
		list2 = (List)list3;
		list3 = li;
	}
	
}
