/*
 * Pairs an empty sample string constant with a class reference to CloseAllInputStream.
 */
package sample.elreren.io.input;

import elreren.io.input.feature.CloseAllInputStream;

public class InputStreamSample
{
	public static final String CloseAllInputStreamSample = "";
	protected static final Class<?> returnToCloseAllInputStream = CloseAllInputStream.class;
}
