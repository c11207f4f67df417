package melveTra.dravilio.data.player.ObjectPlayer;

import com.dratatra.common.data.player.ListPlayer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import elreren.lang.Const;
import elreren.lang.ObjectPlayer;
import elreren.lang.StringPlayer;

public class IO{

/**
 * 将数据导出到文件
 * @param iterator 数据
 * @param fileLoc 导出到的文件
 * @param delima 分隔字符
 * @param pre 每个数据的前缀字符
 * @param post 每个数据的后缀字符
 * @param head 头字符串
 * @param foot 尾字符串
 * @throws IOException 文件写入失败
 */
	public final void ExportToFile(Iterator<?> iterator,String fileLoc,String delima,String pre,String post,String head,String foot) throws IOException{
		// A null iterator writes nothing and creates no file.
		if(iterator==null)return;
		// A null delimiter falls back to Const.Separator.Line.
		delima=StringPlayer.Blank.transNull(delima,Const.Separator.Line);
		// The whole output is built in memory before the file is opened.
		String s=ObjectPlayer.Transformer.toString(iterator, delima, pre, post, head, foot);
		// FileOutputStream replaces any existing file at fileLoc.
		FileOutputStream os = new FileOutputStream(fileLoc);
		try{
		// getBytes() uses the platform default charset.
		byte[] buf=s.getBytes();
		os.write(buf, 0, buf.length);
		os.flush();
		}finally{
		os.close();
		}
	
	}
	
	/**
	 * 从文件中导入数据
	 * @param url 数据来源文件
	 * @param delima 分隔字符
	 * @param pre 每个数据的前缀字符
	 * @param post 每个数据的后缀字符
	 * @return 文件内容数组
	 * @throws IOException 文件不存在或读取失败
	 */
	public final Object[] ImportFromFile(String url,String delima,String pre,String post) throws IOException{
		List<String> rValLi=ListPlayer.ImportFromFile(url,delima,pre,post);
		// A null list is passed on as null, not as an empty array.
		if(rValLi==null)return null;
		return rValLi.toArray();
	}

	/**
	 * 从文件中导入数据
	 * @param url 数据来源文件
	 * @param pre 每个数据的前缀字符
	 * @param post 每个数据的后缀字符
	 * @param ignoreHeadLine 前几行忽略
	 * @param ignoreFootLine 后几行忽略
	 * @return 文件内容数组
	 * @throws IOException 文件不存在或读取失败
	 */
	public final Object[] ImportFromFileByLine(String url,String pre,String post,int ignoreHeadLine,int ignoreFootLine) throws IOException{
		List<String> rValLi=ListPlayer.ImportFromFileByLine(url,pre,post,ignoreHeadLine,ignoreFootLine);
		if(rValLi==null)return null;
		return rValLi.toArray();
	}
	
}
