/*
 * Declares conversion of an object, with or without a String key.
 */
package elreren.lang.type.feature;

/**
 * 转换器
 */
public interface Transformer {
	public Object trans(Object from);

	public Object trans(String key, Object from);
}
