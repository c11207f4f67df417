/*
 * Holds a cursor with an inclusive end and resets it to start; next and previous only read the
 * cursor, so callers move it with setCursor.
 */
package elreren.lang.type.feature;

import elreren.lang.type.ability.Resettable;

/**
 * 顺序增长的索引
 * 
 *
 */
public class IndexSequence implements Resettable {

	protected int start = 0;
	protected int end = Integer.MAX_VALUE;
	protected int cursor = start;

	public IndexSequence(int start, int end, int cursor) {
		super();
		this.start = start;
		this.end = end;
		this.cursor = cursor;
	}

	public boolean hasNext() {
		// With end 5, a cursor of 5 still has a next.
		return cursor <= end ? true : false;
	}

	public boolean hasPrevious() {
		return cursor > start ? true : false;
	}

	public int previous() {
		return cursor - 1;
	}

	public int next() {
		return cursor;
	}

	public void reset() {
		this.cursor = start;
	}
	
	public int getStart() {
		return start;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public int getEnd() {
		return end;
	}

	public void setEnd(int end) {
		this.end = end;
	}

	public void setCursor(int cursor) {
		this.cursor = cursor;
	}
}
