package elreren.lang.type.ability;

/**
 * 具有复位功能的对象
 * 
 *
 */
public interface Resettable {
	/**
	 * 复位
	 */
	public void reset();
}
