/*
 * Prints each Weekday constant with its ordinal and shortName on one line, then walks
 * Weekday.listIterator() printing each nameChs on a second line, as a manual check of the enum.
 */
package test.elreren.lang.time;

import java.util.Iterator;

import elreren.lang.time.Weekday;

import test.TestObject;

public class TestWeekday extends TestObject {

	public static void main(String[] args) {

		for (Weekday d : Weekday.values()) {
			print  (" " + (d + ":" + d.ordinal() + ":" + d.shortName()));
		} // for
		println();

		Iterator<Weekday> iterator = Weekday.listIterator();
		while (iterator.hasNext()) {
			Weekday current = iterator.next();
			print(" " + current.nameChs());
		} // while
		println();

	} // main

} // type
