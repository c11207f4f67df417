/*
 * Wraps commons-httpclient's PostMethod as a Closeable whose close() calls releaseConnection, so
 * it works in try-with-resources.
 */
package org.dravilio.third.apache.commons.httpclient.methods;

import java.io.Closeable;

import org.apache.commons.httpclient.methods.PostMethod;

public class PostMethodx extends PostMethod implements Closeable{
	public PostMethodx(){
		super();
	}
	
	public PostMethodx(String uri){
		super(uri);
	}

	public void close(){
		releaseConnection();
	}
}
