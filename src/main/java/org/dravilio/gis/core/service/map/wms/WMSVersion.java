/*
 * Picks which WMS protocol version a request will use, given a list of supported version strings
 * ordered from highest to lowest. The three-argument judgeVersion does the work and the other two
 * overloads feed it the default tables or a null minimum. It returns an exact match if there is
 * one, otherwise the lowest entry for requests below the minimum and the highest entry for
 * everything else. The two getMutuallyUnderstoodVersion overloads negotiate a version that both
 * sides accept, counting only versions listed in allVersionsSet.
 */
package org.dravilio.gis.core.service.map.wms;

import java.util.List;
import java.util.Set;

import elreren.lang.ArrayPlayer;
import elreren.lang.StringPlayer;

/**
 * WMS包内部通用类；主要涉及版本问题
 * 
 *
 */
public class WMSVersion {

	/**
	 * Default minimum as major, minor and patch digits; it equals the last entry of allVersions,
	 * "1.0.0", so a request is below the minimum only when it is lower than every default version.
	 */
	private static final int[] minVersion = new int[] {1, 0, 0}; 
	
	//从高到低排列，需注意保持高低关系
	public static final String[] allVersions = new String[] {"1.3.0", "1.1.1", "1.1.0", "1.0.7", "1.0.0"};
	
	/**
	 * allVersions的转置集合对象，仅用于快速查询某一版本是否被支持。
	 */
	public static final Set<String> allVersionsSet = ArrayPlayer.Transformer.toSet(allVersions, true);
	
	
	/**
	 * 判断请求版本；如果请求版本与某一支持版本一致，则使用请求版本；如果版本低于最低版，则使用支持版本列表中的最后一个；否则使用支持版本列表中的第一个。<br/>
	 *  此方法请求必须基于本WMSVersion类中静态定义的版本列表
	 * @param requestVersion 请求版本
	 * @return String
	 */
	public static final String judgeVersion(String requestVersion){
		// Uses the built-in tables, so results are always one of the five strings in allVersions.
		return judgeVersion(allVersions, minVersion, requestVersion);
	}
	
	/**
	 * 判断请求版本；如果请求版本与某一支持版本一致，则使用请求版本；如果版本低于最低版，则使用支持版本列表中的最后一个；否则使用支持版本列表中的第一个。<br/>
	 * 最低版取支持版本列表中的最后一个
	 * @param supportVersions 支持的版本列表
	 * @param requestVersion 请求版本
	 * @return String
	 */
	public static final String judgeVersion(String[] supportVersions, String requestVersion){
		// Passing null makes the three-argument overload derive the minimum from the last entry of
		// supportVersions, e.g. "1.1.0" becomes {1, 1, 0}.
		return judgeVersion(supportVersions, null, requestVersion);
	}
	
	/**
	 * 判断请求版本；如果请求版本与某一支持版本一致，则使用请求版本；如果版本低于最低版，则使用支持版本列表中的最后一个；否则使用支持版本列表中的第一个。<br/>
	 * 请求版本为空或无法解析时，使用支持版本列表中的第一个
	 * @param supportVersions 支持的版本列表
	 * @param minVersion 最低版本号各位
	 * @param requestVersion 请求版本
	 * @return String
	 */
	public static final String judgeVersion(String[] supportVersions, int[] minVersion, String requestVersion){
		//首先排除特殊情况
		if(supportVersions==null || supportVersions.length==0){
			throw new IllegalArgumentException("支持的版本不能为空");
		}
		//其次验证最低版本号的正确性
		if(minVersion==null || minVersion.length==0){//如果没有设置最低版，则用支持的版本表的最后一个（一般是最低的）作为最低版
			// Missing minor and patch parts are filled with "0", so "2" becomes {2, 0, 0}; more
			// than three parts or a non-numeric part makes the list itself invalid.
			List<String> minVersionDigit = StringPlayer.ListString.toList(supportVersions[supportVersions.length-1], ".");
			if(minVersionDigit.size()>3){
				throw new IllegalArgumentException("不正确的WMS协议版本号"+ supportVersions[supportVersions.length-1]);
			}
			if(minVersionDigit.size() == 1){
				minVersionDigit.add("0");
			}
			if(minVersionDigit.size() == 2){
				minVersionDigit.add("0");
			}
			minVersion = new int[3];
			try{
				minVersion[0] = Integer.parseInt(minVersionDigit.get(0));
				minVersion[1] = Integer.parseInt(minVersionDigit.get(1));
				minVersion[2] = Integer.parseInt(minVersionDigit.get(2));
			}catch(Exception e){//版本号无法解析
				throw new IllegalArgumentException("不正确的WMS协议版本号"+ supportVersions[supportVersions.length-1]);
			}
		}
		// A caller-supplied minimum is zero-padded the same way, e.g. {1, 1} becomes {1, 1, 0}, so
		// the comparison below can always read three digits.
		if(minVersion.length > 3){
			throw new IllegalArgumentException("不正确的WMS协议版本号"+ supportVersions[supportVersions.length-1]);
		}
		if(minVersion.length == 1){
			int[] temp = new int[3];
			temp[0] = minVersion[0];
			minVersion = temp;
		}
		if(minVersion.length == 2){
			int[] temp = new int[3];
			temp[0] = minVersion[0];
			temp[1] = minVersion[1];
			minVersion = temp;
		}
		
		//验证成功，开始判断
		if(requestVersion==null){
			return supportVersions[0];
		}
		requestVersion = requestVersion.trim();
		if(requestVersion.length()==0){
			return supportVersions[0];
		}
		// The match is exact after trimming, so "1.3" does not match "1.3.0" and goes on to the
		// numeric comparison.
		for(String supportVersion: supportVersions){
			if(requestVersion.equals(supportVersion)){
				return requestVersion;
			}
		}
		//以上都失败，说明不在支持版本范围内，需判断大小关系
		List<String> vs = StringPlayer.ListString.toList(requestVersion, ".");
		// A request with more than three parts, or one that fails to parse below, gets the highest
		// supported version instead of an exception.
		if(vs.size()>3){
			return supportVersions[0];
		}
		if(vs.size() == 1){
			vs.add("0");
		}
		if(vs.size() == 2){
			vs.add("0");
		}
		int[] vi = new int[3];
		try{
			vi[0] = Integer.parseInt(vs.get(0));
			vi[1] = Integer.parseInt(vs.get(1));
			vi[2] = Integer.parseInt(vs.get(2));
		}catch(Exception e){//版本号无法解析
			return supportVersions[0];
		}
		//判断大小关系...
		if(vi[0] < minVersion[0]){
			return supportVersions[supportVersions.length-1];
		}else if(vi[0] == minVersion[0] && vi[1] < minVersion[1]){
			return supportVersions[supportVersions.length-1];
		}else if(vi[0] == minVersion[0] && vi[1] == minVersion[1] && vi[2] < minVersion[2]){
			return supportVersions[supportVersions.length-1];
		}else{
			return supportVersions[0];
		}
	}

	/**
	 * 服务器与客户端均支持的最高版本。
	 * @param supportVersionsServer
	 * @param supportVersionsClient
	 * @return
	 */
	public static final String getMutuallyUnderstoodVersion(String[] supportVersionsServer, String[] supportVersionsClient){
		if(supportVersionsServer==null || supportVersionsServer.length==0){
			throw new IllegalArgumentException("服务器支持的版本不能为空");
		}
		if(supportVersionsClient==null || supportVersionsClient.length==0){
			throw new IllegalArgumentException("客户端支持的版本不能为空");
		}
		//从最高版本开始搜
		for(String version: supportVersionsServer){
			if(allVersionsSet.contains(version)){
				for(String clientVersion: supportVersionsClient){
					if(version.equals(clientVersion)){
						return version;
					}
				}
			}
		}
		return null;
	}

	/**
	 * 服务器版本检测器接口.
	 * 
	 *
	 */
	public static interface ServerVersionChecker {
		
		/**
		 * 检测与请求版本号“基本”一致（比如第四个版本位与请求版本号不一样，其他一致）的实际服务器版本号。
		 * @param version
		 * @return
		 */
		public String check(String version);
		
	}
	
	/**
	 * 服务器与客户端均支持的最高版本。
	 * @param serverVersionChecker
	 * @param supportVersionsClient
	 * @return
	 */
	public static String getMutuallyUnderstoodVersion(ServerVersionChecker serverVersionChecker, String[] supportVersionsClient){
		if(serverVersionChecker==null){
			throw new IllegalArgumentException("服务器版本检测器不能为空");
		}
		if(supportVersionsClient==null || supportVersionsClient.length==0){
			throw new IllegalArgumentException("客户端支持的版本不能为空");
		}
		//从最高版本开始搜
		for(String version: supportVersionsClient){
			if(allVersionsSet.contains(version)){
				String respondVersion = serverVersionChecker.check(version);
				for(String clientVersion: supportVersionsClient){
					if(respondVersion.equals(clientVersion)){
						return respondVersion;
					}
				}
			}
		}
		return null;
	}

}
