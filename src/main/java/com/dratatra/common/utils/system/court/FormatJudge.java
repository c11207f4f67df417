/*
 * Classifies a file location or a text snippet as XML, HTML or UNKNOWN. doJudge picks the check by
 * case name, ignoring case, and wraps the single result in an array. fileTypeJudge tries the text
 * before the first colon, then the extension, and finally reads the file's opening text and hands
 * it to dataTypeJudge.
 */
package com.dratatra.common.utils.system.court;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import elreren.lang.StringPlayer;

import org.dravilio.lang.DravilioConstants;

public class FormatJudge {
	Object[] doJudge(String caseName, Object... paras){
		if(caseName.equalsIgnoreCase("fileType")){
			// Only the first parameter is used, and a missing one throws
			// ArrayIndexOutOfBoundsException.
			return new Object[]{fileTypeJudge(paras[0].toString())};
		}
		if(caseName.equalsIgnoreCase("dataType")){
			return new Object[]{dataTypeJudge(paras[0].toString())};
		}
		
		throw new UnsupportedOperationException(new StringBuilder()
				.append(getClass().getName())
				.append(" cannot judge case '")
				.append(caseName)
				.append("'.").toString());
	}
	/**
	 * 判断指定文件的类型
	 * 判断时可以从文件名或文件内容入手
	 */
	DravilioConstants.FileType fileTypeJudge(String domFileLoc){
		domFileLoc = StringPlayer.Transformer.trim(domFileLoc);
		if(domFileLoc.length()==0){ return DravilioConstants.FileType.UNKNOWN; }
		
		// The prefix wins over the extension, so "xml:page.html" gives XML, while "C:\a.htm" has
		// prefix "c" and falls through to the extension check.
		int pre_index = domFileLoc.indexOf(':');
		if(pre_index>-1){
			String pre = domFileLoc.substring(0, pre_index).toLowerCase();
			if(pre.equals("xml")){ return DravilioConstants.FileType.XML; }
			if(pre.equals("html")){ return DravilioConstants.FileType.HTML; }
			if(pre.equals("htm")){ return DravilioConstants.FileType.HTML; }
		}
		
		// Takes text after the last dot, so "a.b.HTM" gives HTML.
		int post_index = domFileLoc.lastIndexOf('.');
		if(post_index>-1){
			String post = domFileLoc.substring(post_index+1).toLowerCase();
			if(post.equals("xml")){ return DravilioConstants.FileType.XML; }
			if(post.equals("html")){ return DravilioConstants.FileType.HTML; }
			if(post.equals("htm")){ return DravilioConstants.FileType.HTML; }
		}
		
		//读取文件内容
		BufferedReader reader = null;
		try {
			StringBuffer sb = new StringBuffer();
			reader = new BufferedReader(new FileReader(domFileLoc));
			String sCurrentLine = "";
			// Skips blank lines and stops at the first line with content.
			while((sCurrentLine=reader.readLine()) != null){
				if(sCurrentLine.trim().length() > 0)break;
			}
			if (sCurrentLine == null || sCurrentLine.length() == 0) {
				return DravilioConstants.FileType.UNKNOWN;
			}
            // Appends whole lines without separators until at least 100 characters are gathered or
            // the file ends: lines of 60 and 50 characters leave len at -10 and give 110
            // characters.
            int len = 100;
            while (len > 0) {
                sb.append(sCurrentLine);
                len -= sCurrentLine.length();
                sCurrentLine = reader.readLine();
                if (sCurrentLine == null) break;
            }
            return dataTypeJudge(sb.toString());
		} catch (Exception e) {
			return DravilioConstants.FileType.UNKNOWN;
		} finally{
			if(reader!=null){
				try { reader.close();
				} catch (IOException e) {
				}
			}
		}
	}
	/**
	 * 判断指定字符串的数据类型
	 */
	DravilioConstants.FileType dataTypeJudge(String domString){
		domString = StringPlayer.Transformer.trim(domString);
		if(domString.length()==0){ return DravilioConstants.FileType.UNKNOWN; }
		
		String tempString = domString;
		// Strips leading comments one after another, so "<!--a--><?xml v" gives XML. An unclosed
		// comment gives UNKNOWN, and text after a comment is not trimmed again.
		while(tempString.startsWith("<!--")){
			int inx = tempString.indexOf("-->");
			if(inx==-1){
				return DravilioConstants.FileType.UNKNOWN;
			}
			tempString = tempString.substring(inx+3);
		}
		
		// Matching is case-sensitive and needs a space after the tag name, so "<html>" gives
		// UNKNOWN.
		if(tempString.startsWith("<?xml ")){ return DravilioConstants.FileType.XML; }
		if(tempString.startsWith("<html ")){ return DravilioConstants.FileType.HTML; }
		
		return DravilioConstants.FileType.UNKNOWN;
	}
}
