/*
 * Joins values into delimited text, either from two iterators paired element by element or from a
 * TwinIterator read through get1 and get2 after each next. It also repeats a string and makes a
 * hex UUID string. Each pair renders as pre, first value, delima_in, second value, post, with
 * delima_between between pairs. The delimiters and affixes are passed through
 * StringPlayer.Blank.transNull before use. The given iterators are consumed by the call.
 */
package inner.elreren.lang.StringPlayer;

import java.util.Iterator;

import elreren.data.container.iteration.TwinIterator;
import elreren.lang.StringPlayer;

import org.apache.commons.id.Hex;
import org.apache.commons.id.uuid.UUID;

public class Builder {
	//# READY Build String
	public static final String repeat(String s, int n){
		// A null s gives null, while n of zero or less gives an empty string.
		if(s == null) return null;
		StringBuilder sb = new StringBuilder();
		for(int i=0; i<n; i++) sb.append(s);
		return sb.toString();
	}
	public static final String toString(Iterator<?> firstIt, Iterator<?> secondIt){ return toString(firstIt, secondIt, ":", ",", null, null); }
	public static final String toString(Iterator<?> firstIt, Iterator<?> secondIt, String delima_in, String delima_between, String pre, String post){
		delima_in = StringPlayer.Blank.transNull(delima_in);
		delima_between = StringPlayer.Blank.transNull(delima_between);
		pre = StringPlayer.Blank.transNull(pre);
		post = StringPlayer.Blank.transNull(post);
		if(firstIt == null && secondIt ==null) return "";
		StringBuilder sb = new StringBuilder();
		// When only one side has elements, the missing side prints as the literal text null; first
		// a,b with second empty gives a:null,b:null under the default delimiters.
		if(firstIt == null || !firstIt.hasNext()){
			while(secondIt != null && secondIt.hasNext()){
				// The separator is added only once sb already holds text, so an entry that renders
				// empty suppresses the separator after it.
				if(sb.length() > 0) sb.append(delima_between);
				sb.append(pre).append("null").append(delima_in).append(secondIt.next()).append(post);
			}
			return sb.toString();
		}
		if(secondIt == null || !secondIt.hasNext()){
			while(firstIt.hasNext()){
				if(sb.length() > 0) sb.append(delima_between);
				sb.append(pre).append(firstIt.next()).append(delima_in).append("null").append(post);
			}
			return sb.toString();
		}
		// Pairs come first, then the longer iterator continues alone with null on the other side,
		// so first [a] and second [x,y] give a:x,null:y.
		while(firstIt.hasNext() && secondIt.hasNext()){
			if(sb.length() > 0) sb.append(delima_between);
			sb.append(pre).append(firstIt.next()).append(delima_in).append(secondIt.next()).append(post);
		}
		while(firstIt.hasNext()){
			if(sb.length() > 0) sb.append(delima_between);
			sb.append(pre).append(firstIt.next()).append(delima_in).append("null").append(post);
		}
		while(secondIt.hasNext()){
			if(sb.length() > 0) sb.append(delima_between);
			sb.append(pre).append("null").append(delima_in).append(secondIt.next()).append(post);
		}
		return sb.toString();
	}
	public static final String toString(TwinIterator<?, ?> it){ return toString(it, ":", ",", null, null); }
	public static final String toString(TwinIterator<?, ?> it, String delima_in, String delima_between, String pre, String post){
		delima_in = StringPlayer.Blank.transNull(delima_in);
		delima_between = StringPlayer.Blank.transNull(delima_between);
		pre = StringPlayer.Blank.transNull(pre);
		post = StringPlayer.Blank.transNull(post);
		if(it == null) return "";
		StringBuilder sb = new StringBuilder();
		while(it.hasNext()){
			// next() only advances the twin iterator; its return value is ignored and the current
			// pair is read through get1 and get2.
			it.next();
			if(sb.length() > 0) sb.append(delima_between);
			sb.append(pre).append(it.get1()).append(delima_in).append(it.get2()).append(post);
		}
		return sb.toString();
	}
	/**
	 * Hex-encodes the sixteen raw bytes of a random UUID, so the result has no dashes.
	 */
	public static final String getUUID(){ return new String(Hex.encodeHex(UUID.randomUUID().getRawBytes())); }
}
