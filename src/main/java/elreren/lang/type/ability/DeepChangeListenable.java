/*
 * Implementers supply deepHashCode, an int computed by their own code.
 */
package elreren.lang.type.ability;

public interface DeepChangeListenable {
	int deepHashCode();
}
