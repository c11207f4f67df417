/*
 * Extends the return value with a mime string giving the content's network type, next to the
 * success flag, content and message. Instances come from the success and fail factories, whose
 * short forms pass null for the message or for both mime and content, because the constructor is
 * package-private. toReturnValue drops the mime and copies the other three fields, the reverse of
 * ReturnValue.toWebReturnValue. equals, hashCode and toString use all four fields.
 */
package org.dravilio.type.container.prog;

import java.io.Serializable;

import elreren.lang.ObjectPlayer;
import elreren.lang.type.ability.DeepChangeListenable;

/**
 * 带返回信息+网络类型的结果
 * <br><b>功能说明</b>:注意该容器类的属性与方法是公共的(public)。
 */
public class WebReturnValue<E> implements Cloneable,Serializable,DeepChangeListenable {
	private static final long serialVersionUID = -4582725518445774178L;
	/**
	 * 执行的结果。
	 */
	public boolean isSuccess = false;
	/**
	 * 网络类型。
	 */
	public String mime = null;
	/**
	 * 执行的结果。
	 */
	public E content = null;
	/**
	 * 执行的消息。说明原因。
	 */
	public String message = null;
	
	WebReturnValue(){
	}
	
	/**
	 * 获得一个成功的执行结果。
	 * @param mime
	 * @param content
	 * @return
	 */
	static public final <T> WebReturnValue<T> success(String mime,T content){
		// The three-argument form takes the message first, so this call fills it with null and
		// passes mime and content through.
		return success(null, mime, content);
	}
	/**
	 * 获得一个成功的执行结果。
	 * @param mime
	 * @param content
	 * @return
	 */
	static public final <T> WebReturnValue<T> success(String message,String mime,T content){
		WebReturnValue<T> rv = new WebReturnValue<T>();
		rv.isSuccess = true;
		rv.mime=mime;
		rv.content = content;
		rv.message = message;
		return rv;
	}
	/**
	 * 获得一个失败的执行结果。
	 * @param message
	 * @return
	 */
	static public final <T> WebReturnValue<T> fail(String message){
		// Mime and content are both left null, so the failure carries only its message.
		return fail(message, null, null);
	}
	/**
	 * 获得一个失败的执行结果。
	 * @param mime
	 * @param content
	 * @return
	 */
	static public final <T> WebReturnValue<T> fail(String message, String mime,T content){
		WebReturnValue<T> rv = new WebReturnValue<T>();
		rv.isSuccess = false;
		rv.mime=mime;
		rv.message = message;
		rv.content = content;
		return rv;
	}
	
	/**
	 * 转成{@link ReturnValue ReturnValue}。
	 * @return
	 */
	public ReturnValue<E> toReturnValue(){
		// The mime is not carried over, so converting back through ReturnValue.toWebReturnValue
		// needs the mime supplied again.
		ReturnValue<E> rv = new ReturnValue<E>();
		rv.isSuccess = this.isSuccess;
		rv.message = this.message;
		rv.content = this.content;
		return rv;
	}
	
	@Override
	public Object clone() {
		// Copies references only, so the clone shares its content object with the original.
		WebReturnValue<E> rv = new WebReturnValue<E>();
		rv.isSuccess = this.isSuccess;
		rv.mime=this.mime;
		rv.message = this.message;
		rv.content = this.content;
		return rv;
	}
	@Override
	public boolean equals(Object o) {
		if(!(o instanceof WebReturnValue))
			return false;
		WebReturnValue realo = (WebReturnValue) o;
		if(realo.isSuccess!=this.isSuccess)
			return false;
		// Mime, content and message are each compared the same way: both null passes, one null
		// fails, otherwise equals decides.
		if(realo.mime==null && this.mime!=null)
			return false;
		if(realo.mime!=null && !realo.mime.equals(mime))
			return false;
		if(realo.content==null && this.content!=null)
			return false;
		if(realo.content!=null && !realo.content.equals(content))
			return false;
		if(realo.message==null && this.message!=null)
			return false;
		if(realo.message!=null && !realo.message.equals(message))
			return false;
		return true;
	}
	@Override
	public int hashCode() {
		// Hashes the same four fields that equals compares.
		return ObjectPlayer.HashCode.getHashCode(isSuccess,mime,content,message);
	}
	public int deepHashCode() {
		return ObjectPlayer.HashCode.getDeepHashCode(isSuccess,mime,content,message);
	}
	@Override
	public String toString() {
		StringBuilder sb=new StringBuilder(123);
		sb.append('{');
		sb.append(isSuccess);
		// Null parts are skipped, so success("text/plain","hi") prints {true,text/plain,hi}.
		if(mime!=null)
			sb.append(',').append(mime);
		if(content!=null)
			sb.append(',').append(content);
		if(message!=null)
			sb.append(',').append(message);
		sb.append('}');
		return sb.toString();
	}
}
