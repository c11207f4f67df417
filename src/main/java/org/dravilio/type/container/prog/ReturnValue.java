/*
 * Holds an operation outcome that adds a typed content object to the success flag and message,
 * created through the static success and fail factories because the constructor is
 * package-private. success(content) and fail(message) delegate to the two-argument forms, passing
 * null for the missing field. toWebReturnValue copies all three fields into a WebReturnValue
 * together with a supplied mime, and equals, hashCode and toString all use flag, content and
 * message.
 */
package org.dravilio.type.container.prog;

import java.io.Serializable;

import elreren.lang.ObjectPlayer;
import elreren.lang.type.ability.DeepChangeListenable;

/**
 * 带返回结果的结果
 * <br><b>功能说明</b>:注意该容器类的属性与方法是公共的(public)。
 */
public class ReturnValue<E> implements Cloneable,Serializable,DeepChangeListenable {
	private static final long serialVersionUID = 333334365224663987L;
	/**
	 * 执行的结果。
	 */
	public boolean isSuccess = false;
	/**
	 * 执行的结果。
	 */
	public E content = null;
	/**
	 * 执行的消息。说明原因。
	 */
	public String message = null;

	ReturnValue(){
	}
	
	/**
	 * 获得一个成功的执行结果。
	 * @param <T>
	 * @param content
	 * @return
	 */
	static public final <T> ReturnValue<T> success(T content){
		return success(null, content);
	}
	/**
	 * 获得一个成功的执行结果。
	 * @param <T>
	 * @param content
	 * @return
	 */
	static public final <T> ReturnValue<T> success(String message, T content){
		ReturnValue<T> rv = new ReturnValue<T>();
		rv.isSuccess = true;
		rv.content = content;
		rv.message = message;
		return rv;
	}
	/**
	 * 获得一个失败的执行结果。
	 * @param <T>
	 * @param message
	 * @return
	 */
	static public final <T> ReturnValue<T> fail(String message){
		// Content is left null, so a plain failure carries only its message.
		return fail(message,null);
	}
	/**
	 * 获得一个失败的执行结果。
	 * @param <T>
	 * @param content
	 * @return
	 */
	static public final <T> ReturnValue<T> fail(String message, T content){
		ReturnValue<T> rv = new ReturnValue<T>();
		rv.isSuccess = false;
		rv.message = message;
		rv.content = content;
		return rv;
	}
	
	/**
	 * 转成{@link WebReturnValue WebReturnValue}。
	 * @param mime
	 * @return
	 */
	public WebReturnValue<E> toWebReturnValue(String mime){
		// The content reference is shared, not copied, so both objects see later changes to the
		// content.
		WebReturnValue<E> rv = new WebReturnValue<E>();
		rv.isSuccess = this.isSuccess;
		rv.mime=mime;
		rv.message = this.message;
		rv.content = this.content;
		return rv;
	}
	
	@Override
	public Object clone() {
		ReturnValue<E> rv = new ReturnValue<E>();
		rv.isSuccess = this.isSuccess;
		rv.message = this.message;
		// Copies the content reference, so the clone and the original share one content object.
		rv.content = this.content;
		return rv;
	}
	@Override
	public boolean equals(Object o) {
		if(!(o instanceof ReturnValue))
			return false;
		// The raw cast accepts any type argument, so two ReturnValue objects with different
		// declared types but equal runtime fields compare equal.
		ReturnValue realo = (ReturnValue)o;
		if(realo.isSuccess!=this.isSuccess)
			return false;
		// Each nullable field is compared in two steps: both null passes, one null fails,
		// otherwise the other object's equals decides.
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
		return ObjectPlayer.HashCode.getHashCode(isSuccess,content,message);
	}
	public int deepHashCode() {
		return ObjectPlayer.HashCode.getDeepHashCode(isSuccess,content,message);
	}
	
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append('{');
		sb.append(isSuccess);
		// Null parts are skipped, so success("ok") prints {true,ok} and fail("bad") prints
		// {false,bad}; a single trailing part may be either the content or the message.
		if(content!=null)
			sb.append(',').append(content);
		if(message!=null)
			sb.append(',').append(message);
		sb.append('}');
		return sb.toString();
	}
}
