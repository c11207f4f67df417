/*
 * Declares a list of rows with three typed columns, read as whole rows through Container and
 * TripletIterable or one column at a time through the methods numbered 1, 2 and 3. The string
 * constants are selectors for the indexOf and addAll overloads that take one.
 */
package com.dratatra.common.data.container;

import java.util.Collection;
import java.util.List;

import elreren.data.container.Container;
import elreren.data.container.TripletValue;
import elreren.data.container.iteration.TripletIterable;
import elreren.data.container.iteration.TwinIterable;

public interface TripletList<E1, E2, E3>  extends Container<TripletValue<E1,E2,E3>>,
												  TripletIterable<E1, E2, E3>
{
	/**
	 * Selectors for indexOf(Object, Object, String): in TripletArrayList each one names the two
	 * columns that o1 and o2 are compared against, in that order.
	 */
	public static String SEARCHWHICH_12 = "12";
	public static String SEARCHWHICH_13 = "13";
	public static String SEARCHWHICH_23 = "23";
	/**
	 * Selectors for the TwinIterable addAll overloads: the first digit is the column filled from
	 * iterator1 and the second the column filled from iterator2, while the third column takes the
	 * extra iterable or nulls.
	 */
	public static String FILLWHICH_12 = "12";
	public static String FILLWHICH_13 = "13";
	public static String FILLWHICH_21 = "21";
	public static String FILLWHICH_23 = "23";
	public static String FILLWHICH_31 = "31";
	public static String FILLWHICH_32 = "32";
	
	public E1 get1(int index);
	public E2 get2(int index);
	public E3 get3(int index);
	public List<E1> getList1();
	public List<E2> getList2();
	public List<E3> getList3();
	public int indexOf1(Object o);
	public int indexOf2(Object o);
	public int indexOf3(Object o);
	public int indexOf(Object o1, Object o2, String searchWhich);
	public int indexOf(Object o1, Object o2, Object o3);
	public boolean contains1(Object o);
	public boolean contains2(Object o);
	public boolean contains3(Object o);
	public boolean contains(Object o1, Object o2, Object o3);
	public boolean containsAll1(Collection<?> c);
	public boolean containsAll2(Collection<?> c);
	public boolean containsAll3(Collection<?> c);
	public boolean containsAll(Collection<?>c1, Collection<?>c2, Collection<?>c3);

	public boolean equals(Object o);

	/**
	 * In TripletArrayList, add returns true if any column changed, and the indexed form always
	 * returns true.
	 */
	public boolean add(E1 o1, E2 o2, E3 o3);
	public boolean add(int index, E1 o1, E2 o2, E3 o3);
	
	public boolean addAll(Iterable<? extends E1> it1, 
						  Iterable<? extends E2> it2, 
						  Iterable<? extends E3> it3);
	public boolean addAll(int index, 
						  Iterable<? extends E1> it1, 
						  Iterable<? extends E2> it2, 
						  Iterable<? extends E3> it3);

	public boolean addAll(TwinIterable<?,?> it, String fillWhich);
	public boolean addAll(int index, TwinIterable<?,?> it, String fillWhich);
	public boolean addAll(TwinIterable<?,?> it12, Iterable<?> it3, String fillWhich);
	public boolean addAll(int index, TwinIterable<?,?> it12, Iterable<?> it3, String fillWhich);
	
	public boolean addAll(TripletIterable<? extends E1, ? extends E2, ? extends E3> it);
	public boolean addAll(int index, TripletIterable<? extends E1, ? extends E2, ? extends E3> it);
	
	public void remove(int index);
	public void clear();
	
	public int size();
	
	/**
	 * In TripletArrayList, subList shares its columns with this list, while subListClone builds
	 * its columns with ListPlayer.cloneArrayList.
	 */
	public TripletList<E1, E2, E3> subList(int fromIndex, int toIndex);
	public TripletList<E1, E2, E3> subListClone(int fromIndex, int toIndex);

	/**
	 * 交换任意两列
	 */
	public void swapList(int inx1, int inx2);
}
