/*
 * Declares a list of pairs stored as two parallel columns: each position n holds a first-column
 * value of type E1 and a second-column value of type E2, and iterating the list as an Iterable
 * yields each pair as a TwinValue. Many queries, bulk changes and conversions come in three forms:
 * one for column 1, one for column 2, and one for both columns. Bulk forms accept Iterables,
 * Iterators, paired TwinIterable or TwinIterator sources, or triplet sources with two chosen
 * columns. Start indexes and fromIndex/toIndex ranges are passed as leading int parameters.
 */
package elreren.data.container.list;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import elreren.data.container.OrderedContainer;
import elreren.data.container.TwinValue;
import elreren.data.container.iteration.TripletIterable;
import elreren.data.container.iteration.TripletIterator;
import elreren.data.container.iteration.TwinIterable;
import elreren.data.container.iteration.TwinIterator;
import elreren.lang.type.ability.DeepChangeListenable;

/**
 * 双值列表，本列表与常规列表接口不兼容。
 */
public interface TwinList<E1, E2> extends OrderedContainer<TwinValue<E1, E2>>, TwinIterable<E1, E2>,
		Iterable<TwinValue<E1, E2>>, DeepChangeListenable {
	int size();

	boolean isEmpty();

	/**
	 * This is the position overload. A primitive int argument selects it, but a boxed Integer
	 * selects get1(E2 base) when E2 is Integer, because Java prefers an overload that needs no
	 * unboxing. For example, get1(0) reads position 0, while get1(Integer.valueOf(0)) passes 0 as
	 * a second-column value.
	 */
	E1 get1(int n);

	E2 get2(int n);

	/**
	 * Takes a value of the second column's type and returns a value of the first column's type.
	 */
	E1 get1(E2 base);

	/**
	 * The same overload rule as get1 applies here: when E1 is Integer, get2(5) uses the position
	 * form and get2(Integer.valueOf(5)) uses this one.
	 */
	E2 get2(E1 base);

	List<E1> getList1();

	List<E2> getList2();

	/**
	 * Keys are typed Object, so any value can be searched for without a cast. The longer overloads
	 * below add a fromIndex, or a fromIndex and toIndex, in front of the keys.
	 */
	int indexOf1(Object key);

	int indexOf2(Object key);

	int indexOf(Object key1, Object key2);

	int indexOf1(int fromIndex, Object key);

	int indexOf2(int fromIndex, Object key);

	int indexOf(int fromIndex, Object key1, Object key2);

	int indexOf1(int fromIndex, int toIndex, Object key);

	int indexOf2(int fromIndex, int toIndex, Object key);

	int indexOf(int fromIndex, int toIndex, Object key1, Object key2);

	int lastIndexOf1(Object key);

	int lastIndexOf2(Object key);

	int lastIndexOf(Object key1, Object key2);

	int lastIndexOf1(int fromIndex, Object key);

	int lastIndexOf2(int fromIndex, Object key);

	int lastIndexOf(int fromIndex, Object key1, Object key2);

	int lastIndexOf1(int fromIndex, int toIndex, Object key);

	int lastIndexOf2(int fromIndex, int toIndex, Object key);

	int lastIndexOf(int fromIndex, int toIndex, Object key1, Object key2);

	boolean contains1(Object value);

	boolean contains2(Object value);

	boolean contains(Object value1, Object value2);

	/**
	 * A TwinList is itself an Iterable of TwinValue, and there is no single-column overload that
	 * takes a TwinIterable. Passing a TwinList here therefore hands over TwinValue pairs, not
	 * first-column values.
	 */
	boolean containsAll1(Iterable<?> values);

	boolean containsAll1(Iterator<?> values);

	boolean containsAll2(Iterable<?> values);

	boolean containsAll2(Iterator<?> values);

	boolean containsAll(Iterable<?> values1, Iterable<?> values2);

	boolean containsAll(Iterator<?> values1, Iterator<?> values2);

	boolean containsAll(TwinIterable<?, ?> values);

	boolean containsAll(TwinIterator<?, ?> values);

	/**
	 * order1 and order2 name the triplet columns (1 to 3) compared with the first and second column.
	 */
	boolean containsAll(TripletIterable<?, ?, ?> values, int order1, int order2);

	/**
	 * order1 and order2 mean the same as in the TripletIterable overload above.
	 */
	boolean containsAll(TripletIterator<?, ?, ?> values, int order1, int order2);

	Iterator<E1> iterator1();

	Iterator<E2> iterator2();

	ListIterator<E1> listIterator1();

	ListIterator<E2> listIterator2();

	/**
	 * The unsuffixed list iterator yields whole TwinValue pairs, while listIterator1 and
	 * listIterator2 each yield a single column.
	 */
	ListIterator<TwinValue<E1, E2>> listIterator();

	TwinIterator<E1, E2> twinIterator();

	Iterator<E1> iterator1(int n);

	Iterator<E2> iterator2(int n);

	ListIterator<E1> listIterator1(int n);

	ListIterator<E2> listIterator2(int n);

	TwinIterator<E1, E2> twinIterator(int n);

	boolean add(E1 value1, E2 value2);

	boolean add(int n, E1 value1, E2 value2);

	boolean addAll(TwinIterable<?, ?> values);

	boolean addAll(TwinIterator<?, ?> values);

	boolean addAll(Iterable<?> values1, Iterable<?> values2);

	boolean addAll(Iterator<?> values1, Iterator<?> values2);

	boolean addAll(int n, Iterable<?> values1, Iterable<?> values2);

	boolean addAll(int n, Iterator<?> values1, Iterator<?> values2);

	boolean addAll(int n, TwinIterable<?, ?> values);

	boolean addAll(int n, TwinIterator<?, ?> values);

	/**
	 * order1 and order2 select triplet columns (1 to 3) for the first and second column, as in
	 * containsAll.
	 */
	boolean addAll(TripletIterable<?, ?, ?> values, int order1, int order2);

	boolean addAll(TripletIterator<?, ?, ?> values, int order1, int order2);

	boolean addAll(int n, TripletIterable<?, ?, ?> values, int order1, int order2);

	boolean addAll(int n, TripletIterator<?, ?, ?> values, int order1, int order2);

	void remove(int n);

	int remove1(E1 value);

	int remove2(E2 value);

	int remove(E1 value1, E2 value2);

	int remove1(int fromIndex, E1 value);

	int remove2(int fromIndex, E2 value);

	int remove(int fromIndex, E1 value1, E2 value2);

	/**
	 * The removeAll and retainAll families take only a start index, whereas setAll takes a
	 * fromIndex/toIndex range.
	 */
	boolean removeAll(Iterable<?> values1, Iterable<?> values2);

	boolean removeAll(Iterator<?> values1, Iterator<?> values2);

	boolean removeAll(int fromIndex, Iterable<?> values1, Iterable<?> values2);

	boolean removeAll(int fromIndex, Iterator<?> values1, Iterator<?> values2);

	boolean removeAll1(Iterable<?> values);

	boolean removeAll1(Iterator<?> values);

	boolean removeAll1(int fromIndex, Iterable<?> values);

	boolean removeAll1(int fromIndex, Iterator<?> values);

	boolean removeAll2(Iterable<?> values);

	boolean removeAll2(Iterator<?> values);

	boolean removeAll2(int fromIndex, Iterable<?> values);

	boolean removeAll2(int fromIndex, Iterator<?> values);

	boolean retainAll(Iterable<?> values1, Iterable<?> values2);

	boolean retainAll(Iterator<?> values1, Iterator<?> values2);

	boolean retainAll(int fromIndex, Iterable<?> values1, Iterable<?> values2);

	boolean retainAll(int fromIndex, Iterator<?> values1, Iterator<?> values2);

	boolean retainAll1(Iterable<?> values);

	boolean retainAll1(Iterator<?> values);

	boolean retainAll1(int fromIndex, Iterable<?> values);

	boolean retainAll1(int fromIndex, Iterator<?> values);

	boolean retainAll2(Iterable<?> values);

	boolean retainAll2(Iterator<?> values);

	boolean retainAll2(int fromIndex, Iterable<?> values);

	boolean retainAll2(int fromIndex, Iterator<?> values);

	void clear();

	/**
	 * The pair setter returns nothing, while set1 and set2 each return a value of their column's
	 * type.
	 */
	void set(int n, E1 value1, E2 value2);

	E1 set1(int n, E1 value);

	E2 set2(int n, E2 value);

	boolean setAll(Iterable<?> values1, Iterable<?> values2);

	boolean setAll(Iterator<?> values1, Iterator<?> values2);

	boolean setAll(int fromIndex, int toIndex, Iterable<?> values1, Iterable<?> values2);

	boolean setAll(int fromIndex, int toIndex, Iterator<?> values1, Iterator<?> values2);

	boolean setAll1(Iterable<?> values);

	boolean setAll1(Iterator<?> values);

	boolean setAll1(int fromIndex, int toIndex, Iterable<?> values);

	boolean setAll1(int fromIndex, int toIndex, Iterator<?> values);

	boolean setAll2(Iterable<?> values);

	boolean setAll2(Iterator<?> values);

	boolean setAll2(int fromIndex, int toIndex, Iterable<?> values);

	boolean setAll2(int fromIndex, int toIndex, Iterator<?> values);

	void setList1(List<E1> values);

	void setList2(List<E2> values);

	E1[] toArray1();

	E2[] toArray2();

	<T> T[] toArray1(T[] t);

	<T> T[] toArray2(T[] t);

	/**
	 * By its Map<E1, E2> type, toMap keys on first-column values; toMap2 swaps the key and value
	 * roles.
	 */
	Map<E1, E2> toMap();

	Map<E2, E1> toMap2();

	TwinList<E1, E2> subList(int fromIndex, int toIndex);

	TwinList<E1, E2> subListClone(int fromIndex, int toIndex);

}
