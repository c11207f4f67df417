/*
 * Runs the same sequence of queries, steps and changes on two NullIterator objects and passes each
 * result to println. The first is built with no arguments and the second with -4, -1 and -3. The
 * calls have no guards, so an exception from any of them ends the run.
 */
package test.elreren.data.container.iteration;

import elreren.data.container.iteration.ListIteratorx;
import elreren.data.container.iteration.NullIterator;

import test.TestObject;

public class TestNullIterator extends TestObject{
	public static void main(String[] args) {
		ListIteratorx<String> it = new NullIterator<String>();
		println(it.hasNext());;println(it.nextIndex());	println(it.next());
		println(it.hasPrevious());println(it.previousIndex()); println(it.previous());
		println(it.last());
		it.remove();it.next();it.set(null);
		// add is called three times in a row on the same iterator.
		it.add(null);it.add(null);it.add(null);
		
		println("*************************");
		it = new NullIterator<String>(-4,-1,-3);
		println(it.hasNext());;println(it.nextIndex());	println(it.next());
		println(it.hasPrevious());println(it.previousIndex()); println(it.previous());
		println(it.last());
		it.remove();it.next();it.set(null);
		it.add(null);it.add(null);it.add(null);
	}
}
