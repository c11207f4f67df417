package org.dravilio.type.ability;

import java.io.IOException;

/**
 * 响应者。
 * 
 */
public interface Responser {

	/**
	 * 执行响应动作的发送动作。
	 * @throws java.io.IOException 如果出现 I/O 错误。
	 */
	void doResponse() throws IOException;

	/**
	 * 在响应结束前完成缓存的数据发送。
	 * <p>事实上 {@link #doResponse()} 方法是一个特殊的 {@link #flush()} 方法。
	 * 所以，在实现类中请勿在响应执行完毕前调用本方法。
	 * 本方法的设计只是作为必要的补救措施、和特殊的与响应创建时有前后关联的发送手段。
	 * <b>注意，具备幂等性（idempotent := reentrant）</b>。</p>
	 * @throws java.io.IOException 如果出现 I/O 错误。
	 */
	void flush() throws IOException;
}
