/*
 * Bounds 0..0 give end -1 and cursor 0, so neither direction has an element.
 */
package elreren.data.container.iteration;

/**
 * EmptyIterator
 *
 * 元素为空的枚举器。区别于{@link NullIterator}。
 */
public class EmptyIterator<E> extends NullIterator<E>
{
	public EmptyIterator()
	{
		super(0, 0, 0);
	}

}
