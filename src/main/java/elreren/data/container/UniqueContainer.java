package elreren.data.container;

/**
 * 线性结构，元素总是唯一的
 */
public interface UniqueContainer<E> extends Container<E>
{
	
}
