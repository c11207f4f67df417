/*
 * Builds tile addresses from templates in which %level% is replaced once per run, %y% once per row
 * and %x% once per tile. Rows run over ymin up to but not including ymax, and columns over xmin up
 * to but not including xmax. Callers set the fields through the setters, then call genList or
 * startDownload. genList writes the source addresses, one per line, into numbered list files of at
 * most maxList entries. startDownload fetches each tile over HTTP into the substituted dest path
 * and prints one progress mark per tile. Both skip any tile whose destIgnore path already exists
 * as a file.
 */
package org.dravilio.gis.maintenance.source.map;

import java.io.FileOutputStream;
import java.net.URL;

import elreren.lang.Const;
import elreren.lang.StringPlayer;

import org.dravilio.data.file.FileTool;
import org.dravilio.net.http.SimpleHttpConnection;

import org.apache.commons.io.IOUtils;

/**
 * 分块地图抓取器。<br/>
 * 按地图级别与行列号生成地图块列表，或直接下载地图块。<br/>
 * 地址模板中可使用 %level%、%x%、%y% 占位符。
 * 
 *
 */
public class TiledMapGetter {


	public static void main(String[] args) {
		TiledMapGetter hz = new TiledMapGetter();
		
		hz.setLevel(3);
		// Gives 70 columns by 42 rows, 2940 tiles, which is more than maxList of 300, so genList
		// writes numbered list files.
		hz.setXY(-15, 55, -2, 40);
		
		hz.setSrc("http://cpic2.edushi.com/cn/hz/zh-chs/mappic/png%level%/%x%,%y%.png");
		hz.setDest("E:\\edushi\\hangzhou\\%level%\\_list.lst");
		hz.setDestIgnore("D:\\download\\edushi-hz\\%x%,%y%.png");
		hz.setMaxList(300);
		hz.genList();
	}
	
	
	private int level = 0;
	private int xmin = 0;
	private int xmax = 0;
	private int ymin = 0;
	private int ymax = 0;
	private String src = null;
	private String dest = null;
	private String destIgnore = null;
	/**
	 * Lines per list file in genList; setMaxList ignores zero or negative values, keeping the
	 * current limit.
	 */
	private int maxList = 100;

	
	public void setLevel(int level) {
		this.level = level;
	}

	public void setXY(int xmin, int xmax, int ymin, int ymax) {
		this.xmin = xmin;
		this.xmax = xmax;
		this.ymin = ymin;
		this.ymax = ymax;
	}

	public void setSrc(String src) {
		this.src = src;
	}

	public void setDest(String dest) {
		this.dest = dest;
	}

	public void setDestIgnore(String destIgnore) {
		this.destIgnore = destIgnore;
	}

	public void setMaxList(int maxList) {
		if(maxList>0){
			this.maxList = maxList;
		}
	}
	
	


	public void genList(){
		System.out.println("Tiled Map Getter: 开始生成地图级别 "+level+"列表...");
		String srcLevel = StringPlayer.Transformer.replace(src, "%level%", String.valueOf(level), false);
		// In genList only %level% is replaced in dest, because dest names the list file rather
		// than a tile.
		String destLevel = StringPlayer.Transformer.replace(dest, "%level%", String.valueOf(level), false);
		String destIgnoreLevel = destIgnore==null? null: StringPlayer.Transformer.replace(destIgnore, "%level%", String.valueOf(level), false);
		int fileCounter = 0;
		String fileName = destLevel;
		//列表可能分多个文件时，文件名追加序号
		if((xmax-xmin)*(ymax-ymin)>maxList){
			fileName += ++fileCounter;
		}
		byte[] Line = Const.Separator.Line.getBytes();
		int itemCounter = 0;
		FileOutputStream fos = null;
		try{
			fos = new FileOutputStream(fileName);
			for(int y=ymin; y<ymax; y++){
				String srcY = StringPlayer.Transformer.replace(srcLevel, "%y%", String.valueOf(y), false);
				String destIgnoreY = destIgnoreLevel==null? null: StringPlayer.Transformer.replace(destIgnoreLevel, "%y%", String.valueOf(y), false);
				for(int x=xmin; x<xmax; x++){
					String srcXY = StringPlayer.Transformer.replace(srcY, "%x%", String.valueOf(x), false);
					String destIgnoreXY = destIgnoreY==null? null: StringPlayer.Transformer.replace(destIgnoreY, "%x%", String.valueOf(x), false);
					// Without a destIgnore template every tile is listed. With one, only tiles
					// whose ignore file is absent are listed.
					if(destIgnoreXY==null || !FileTool.isExist(destIgnoreXY)){
						fos.write((srcXY).getBytes());
						fos.write(Line);
						itemCounter++;
						// Once a file holds maxList lines, it is closed and the next suffix is
						// opened, e.g. destLevel + "2" after the first 300 entries.
						if(itemCounter>=maxList){
							itemCounter = 0;
							fos.flush();
							fos.close();
							fileName = destLevel + (++fileCounter);
							fos = new FileOutputStream(fileName);
						}
					}
				}
			}
			fos.flush();
			fos.close();
		}catch(Exception e){
			// A failure is only printed. Lines already written stay in the current file, and the
			// method still reports completion.
			e.printStackTrace();
		}finally{
			IOUtils.closeQuietly(fos);
		}
		System.out.println("Tiled Map Getter: 地图级别 "+level+" 列表生成完毕.");
	}

	public void startDownload(){
		System.out.println("Tiled Map Getter: 开始下载地图级别 "+level+"...");
		String srcLevel = StringPlayer.Transformer.replace(src, "%level%", String.valueOf(level), false);
		String destLevel = StringPlayer.Transformer.replace(dest, "%level%", String.valueOf(level), false);
		String destIgnoreLevel = destIgnore==null? null: StringPlayer.Transformer.replace(destIgnore, "%level%", String.valueOf(level), false);
		// When ymax is not above ymin the row loop never runs, so the percentage below never
		// divides by zero.
		int totalY = ymax-ymin;
		String totalYStr = StringPlayer.DataString.intString(totalY, 4, ' ');
		System.out.print("共"+totalYStr+"行，进度标尺：");
		// Prints one dash per column as a ruler, so each row's marks line up under it.
		for(int x=xmin; x<xmax; x++){
			System.out.print('-');
		}
		System.out.println('|');
		for(int y=ymin; y<ymax; y++){
			String srcY = StringPlayer.Transformer.replace(srcLevel, "%y%", String.valueOf(y), false);
			String destY = StringPlayer.Transformer.replace(destLevel, "%y%", String.valueOf(y), false);
			String destIgnoreY = destIgnoreLevel==null? null: StringPlayer.Transformer.replace(destIgnoreLevel, "%y%", String.valueOf(y), false);
			int countY = y-ymin+1;
			String countYStr = StringPlayer.DataString.intString(countY, 4, ' ');
			// Integer percentage of rows begun, e.g. row 21 of 42 gives 100*21/42 = 50.
			String countYPerStr = StringPlayer.DataString.intString(100*countY/totalY, 3, ' ');
			
			System.out.print(' '+countYStr+'/'+totalYStr+'('+countYPerStr+"%)：");
			for(int x=xmin; x<xmax; x++){
				String srcXY = StringPlayer.Transformer.replace(srcY, "%x%", String.valueOf(x), false);
				String destXY = StringPlayer.Transformer.replace(destY, "%x%", String.valueOf(x), false);
				String destIgnoreXY = destIgnoreY==null? null: StringPlayer.Transformer.replace(destIgnoreY, "%x%", String.valueOf(x), false);
				// Marks: '*' for an existing ignore file, '-' for a saved tile, 'X' for any
				// failure while connecting, reading or writing.
				if(destIgnoreXY!=null && FileTool.isExist(destIgnoreXY)){
					System.out.print('*');
				}else{
					SimpleHttpConnection con = null;
					FileOutputStream fos = null;
					try{
						con = new SimpleHttpConnection(new URL(srcXY));
						con.setAllowCaches(true);
						con.connect();
						fos = new FileOutputStream(destXY);
						fos.write(con.getByteArray());
						fos.flush();
						fos.close();
						con.close();
						// Cleared after a normal close so the finally block does not close the
						// connection a second time. That block only cleans up after failures.
						con = null;
						System.out.print('-');
					}catch(Exception e){
						System.out.print('X');
					}finally{
						IOUtils.closeQuietly(fos);
						if(con!=null){
							try{ con.close(); }catch(Exception e){}
						}
					}
				}
			}
			System.out.println('|');
		}
		System.out.println("Tiled Map Getter: 地图级别 "+level+" 下载完毕.");
	}
	
}
