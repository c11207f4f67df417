/*
 * Common base for containers: reports element count and whether it holds none.
 */
package elreren.data.container;

public interface Container<E>
{
	public int size();

	public boolean isEmpty();
}
