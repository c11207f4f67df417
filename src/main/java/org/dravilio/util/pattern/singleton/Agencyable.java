package org.dravilio.util.pattern.singleton;

/**
 * {@code Agencyable}是可代理对象。有特殊含义，代表它可以作为继承链路上的父辈和祖辈代理来使用。<p>
 * 在单例的属性中，这具有具体的含义，我们可以将对象作为其父类的单例来进行缓存，并提供该单例实例的获取。
 */
public interface Agencyable {
	/**
	 * @return {@code int}是可代理的继承链路代理级别，为0时代表直到{@link Object}对象都可代理，此方法范围可以控制其边界。
	 */
	public int getAgencyLevel();
	
	/**
	 * @return {@code String}是<strong>全限定类名</strong>，代表可代理的链路的链头（此对象的某个祖先类名）。<p>
	 * 返回null时，链头为{@link Object}。
	 */
	public String getAgencyTopClass();
}
