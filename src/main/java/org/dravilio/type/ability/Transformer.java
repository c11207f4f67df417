package org.dravilio.type.ability;

/**
 * 转移者。
 */
public interface Transformer {
	/**
	 * 转换。
	 * @param value 原始数据。
	 * @param args 如有需要的辅助数据。
	 * @return 如果变换失败则返回原始数据，否则返回变换后的数据。
	 */
	<T> T transform(T value, final Object... args);
}
