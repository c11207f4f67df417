/*
 * Finds the first occurrence of word whose neighbours are not ASCII letters or digits. The
 * position is counted in the trimmed string, and -1 means none or an empty string.
 */
package melveTra.dravilio.data.player.StringPlayer;

import elreren.lang.StringPlayer;

public class Searcher {
	
	/**
	 * 搜索整字
	 *
	 * @param s      字符串
	 * @param word   词句
	 * @return 词在句子中开始的位置
	 */
	public final int searchWholeWord(String s,String word){
		s=StringPlayer.Transformer.trim(s);
		if(s.length()==0)
			return -1;
		int inx=0;
		while(true){
			inx=s.indexOf(word,inx);
			if(inx<0)
				return inx;
			if(inx>0){
				char left=s.charAt(inx-1);
				if(left >= 'a' && left <= 'z' || left >= 'A' && left <= 'Z'|| left >= '0' && left <= '9'){
					// Advancing by one rather than by the word's length lets overlapping
					// occurrences still be tried.
					inx++;
					continue;
				}
			}
			// A match that ends at the string's end has no right neighbour to check.
			if(inx+word.length()>=s.length())
				return inx;
			char right=s.charAt(inx+word.length());
			if(right >= 'a' && right <= 'z' || right >= 'A' && right <= 'Z'|| right >= '0' && right <= '9'){
				inx++;
				continue;
			}
			return inx;
		}
		
	}
	
	

}
