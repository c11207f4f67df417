/*
 * Routes judgement requests by case type: only "format" goes to the one static FormatJudge, and
 * any other type throws UnsupportedOperationException.
 */
package com.dratatra.common.utils.system.court;

/**
 * 法庭
 * 用于判断事务的各种属性
 */
public class DravilioCourt {
	private static FormatJudge formatJudge=new FormatJudge();
	
	public static Object[] askJudge(String caseType, String caseName, Object... paras){
		if(caseType.equals("format")){
			return formatJudge.doJudge(caseName, paras);
		}
		
		throw new UnsupportedOperationException(new StringBuilder()
					.append("Court not apply this case type: ")
					.append(caseType).toString());
	}
}
