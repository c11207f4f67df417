package org.dravilio.type.ability;

/**
 * 自深度复制接口。
 * <p>定义允许复制者监测是否支持深度复制。</p>
 * 
 */
public interface DeepCloneable<T> extends ShallowCloneable<T> {

	/**
	 * 监测是否支持深度复制。
	 * <p>一般而言，如果对象自有抽象字段为支持深度复制的类型，则本方法应返回 <i>true</i>。</p>
	 * @return 如果本方法返回 <i>true</i>，则使用 {@link #deepClone()}，否则使用 {@link #shallowClone()}。
	 */
	boolean isSupportDeepClone();

	/**
	 * 深度复制。
	 * @return 本身的一个深度复制实例。
	 * @exception CloneNotSupportedException 如果您不愿本成员被虚拟机以外的对象深度复制。
	 */
	T deepClone() throws CloneNotSupportedException;
}
