package elreren.lang.type.ability;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * 具备流化能力
 * 
 *
 */
public interface Streamable<T> {
	/**
	 * 将其自身对象转换为流输出
	 * 
	 * @return
	 */
	public OutputStream toStream();

	/**
	 * 将指定来源对象转换为流输出
	 * 
	 * @param t
	 * @return
	 */
	public OutputStream toStream(T t);

	/**
	 * 将流数据转换为对象
	 * 
	 * @param inputStream
	 * @return
	 */
	public T fromStream(InputStream inputStream);

	/**
	 * 将流数据填充到指定对象中
	 * 
	 * @param inputStream
	 * @param result
	 * @return
	 */
	public T fromStream(InputStream inputStream, T result);
}
