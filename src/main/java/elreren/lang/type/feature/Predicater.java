/*
 * Declares a single boolean test, evaluate, over a key of type T.
 */
package elreren.lang.type.feature;

/**
 * 判断器，用于各种判断功能
 */
public interface Predicater<T> {
	public boolean evaluate(T key);
}
