package org.dravilio.net.response;

import javax.servlet.ServletResponse;

import org.dravilio.type.ability.Responser;

/**
 * 网络响应服务
 */
public interface ServletResponser<RES extends ServletResponse> extends Responser {
	/**
	 * 是否使用Writer
	 * 	@return boolean
	 */
	boolean useWriter();

	/**
	 * 获取response，包含响应头信息，与请求的返回码等信息，如不适用，则为null
	 * 	@return RES
	 */
	RES getResponse();
}
