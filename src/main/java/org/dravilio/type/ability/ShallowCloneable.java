package org.dravilio.type.ability;

/** 
 * 浅度复制接口。
 * <p>本接口为克隆能力的基接口。
 * 事实上接口 {@link Cloneable} 是具备浅复制能力的类的接口。
 * 目前设计上使用本接口，而 {@link org.dravilio.type.ability.DeepCloneable} 则设计成它的子接口。
 * 显然，深度复制依赖于浅度复制，而浅度复制则不尽然依赖于深度复制。</p>
 * 
 */
public interface ShallowCloneable<T> extends Cloneable {

	/**
	 * 浅度复制。
	 * @return 本身的一个浅度复制实例。
	 * @throws CloneNotSupportedException 如果您不愿本成员被虚拟机以外的对象浅度复制。
	 */
	T shallowClone() throws CloneNotSupportedException;
}
