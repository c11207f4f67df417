/*
 * Stand-in for Apache Commons Id (never released to Maven Central): only the member this project
 * calls. Hands on to Commons Codec's Hex.
 */
package org.apache.commons.id;

public class Hex {
	/** Lower-case hex characters of the bytes, two per byte. */
	public static char[] encodeHex(byte[] data) {
		return org.apache.commons.codec.binary.Hex.encodeHex(data);
	}
}
