/*
 * Wraps commons-httpclient's GetMethod as a Closeable whose close() calls releaseConnection, so it
 * works in try-with-resources.
 */
package org.dravilio.third.apache.commons.httpclient.methods;

import java.io.Closeable;

import org.apache.commons.httpclient.methods.GetMethod;

public class GetMethodx extends GetMethod implements Closeable{
	public GetMethodx(){
		super();
	}
	
	public GetMethodx(String uri){
		super(uri);
	}
	
	public void close(){
		releaseConnection();
	}
}
