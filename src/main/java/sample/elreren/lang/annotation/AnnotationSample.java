/*
 * Pairs an empty sample string constant with a reference to Sample.
 */
package sample.elreren.lang.annotation;

import elreren.lang.annotation.Sample;

public class AnnotationSample
{
	public static final String SampleTagSample = "";
	protected static final Class<?> returnToSample = Sample.class;
}
