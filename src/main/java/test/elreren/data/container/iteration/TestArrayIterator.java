/*
 * Exercises ArrayIterator over a 26-letter array. It walks the whole array forward and back with
 * it1. It then does the same with it2, built on the same array with the bounds 7 and 20, and
 * changes the array through it2's reset, remove, set and add. After each change, it1 is reset and
 * walked again to print a1 as it now stands. At the end, it3 walks the array returned by it2's
 * getArray after an add past the array's length.
 */
package test.elreren.data.container.iteration;

import elreren.data.container.iteration.ArrayIterator;
import elreren.data.container.iteration.ListIteratorx;

import test.TestObject;

public class TestArrayIterator extends TestObject{
	public static void main(String[] args) {
		test1();
	}
	
	public static void test1(){
		final String[] a1 = new String[]{
				"a","b","c","d","e","f","g","h","i","j","k","l","m","n","o","p","q","r","s","t","u","v","w","x","y","z"
		};
		ListIteratorx<String> it1 = new ArrayIterator<String>(a1);
		print("正向全部：　　　　");
		while(it1.hasNext())
			print(it1.nextIndex(),":", it1.next()," ");
		println();
		print("反向全部：　　　　");
		while(it1.hasPrevious())
			print(it1.previousIndex(),":", it1.previous()," ");
		println();
		
		ListIteratorx<String> it2 = new ArrayIterator<String>(a1,7,20);
		print("正向部分：　　　　****************************");
		while(it2.hasNext())
			print(it2.nextIndex(),":", it2.next()," ");
		println();
		print("反向部分：　　　　****************************");
		while(it2.hasPrevious())
			print(it2.previousIndex(),":", it2.previous()," ");
		println();
		
		it2.reset();
		print("重置后：　　　　　****************************");
		// Stops once nextIndex exceeds 15, which leaves it2's cursor just past index 15 for the
		// remove calls that follow.
		while(it2.nextIndex()<=15)
			print(it2.nextIndex(),":", it2.next()," ");
		println();
		
		print("删除后：　　　　　");
		// Each remove comes right after an element was returned by next, and the second remove
		// comes after another next.
		it2.remove();
		print(it2.nextIndex(),":", it2.next()," ");
		it2.remove();
		println(it2.previousIndex(),":", it2.previous()," ");
		
		it2.set("-");
		it2.reset();
		print("删除／更改后：　　****************************");
		while(it2.hasNext())
			print(it2.nextIndex(),":", it2.next()," ");
		println();
		
		//从末尾向前退到索引14处
		while(it2.previousIndex()>=14)
			it2.previous();
		it2.set("o");
		it2.add("p");
		
		it1.reset();
		print("反向添加后：　　　");
		while(it1.hasNext())
		print(it1.nextIndex(),":", it1.next()," ");
		println();
		
		it2.reset();
		while(it2.nextIndex()<=14)
			it2.next();
		it2.set("o");
		it2.next();
		it2.set("p");
		it2.add("q");
		// it1 is reset rather than created anew, so its walk shows a1 after it2's changes.
		it1.reset();
		print("正向添加后：　　　");
		while(it1.hasNext())
		print(it1.nextIndex(),":", it1.next()," ");
		println();
		
		it2.add("-");//继续在当前位置添加超出数组长度的元素
		it1.reset();
		print("超量添加后原数组：");
		while(it1.hasNext())
			print(it1.nextIndex(),":", it1.next()," ");
		println();
		
		// it3 walks whatever array it2's getArray now returns, for comparison with a1 as printed
		// just above.
		ListIteratorx<String> it3 = new ArrayIterator<String>(((ArrayIterator<String>)it2).getArray());
		print("超量添加后新数组：****************************");
		while(it3.hasNext())
			print(it3.nextIndex(),":", it3.next()," ");
		println();
	}
}
