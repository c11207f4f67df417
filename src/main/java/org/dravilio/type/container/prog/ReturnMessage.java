/*
 * Carries a success flag and an optional explanatory message as the outcome of an operation, built
 * through the static success and fail factories because the constructor is package-private.
 * toReturnValue and toWebReturnValue copy the flag and message into the sibling container types
 * and leave their content null. equals, hashCode and toString all work from the same two fields.
 */
package org.dravilio.type.container.prog;

import java.io.Serializable;

import elreren.lang.ObjectPlayer;
import elreren.lang.type.ability.DeepChangeListenable;

/**
 * 带返回信息的结果
 * <br><b>功能说明</b>:注意该容器类的属性与方法是公共的(public)。
 */
public class ReturnMessage implements Cloneable,Serializable,DeepChangeListenable {
	private static final long serialVersionUID = 333334365224663987L;
	/**
	 * 执行的结果。
	 */
	public boolean isSuccess = false;
	/**
	 * 执行的消息。说明原因。
	 */
	public String message = null;
	
	ReturnMessage(){
	}

	/**
	 * 获得一个成功的执行结果。
	 * @return
	 */
	static public final ReturnMessage success(){
		// Passes a null message; the overload that takes a message is private, so code outside
		// this class can only get a success with no text.
		return success(null);
	}
	static private final ReturnMessage success(String message){
		ReturnMessage rv = new ReturnMessage();
		rv.isSuccess = true;
		rv.message = message;
		return rv;
	}
	/**
	 * 获得一个失败的执行结果。
	 * @return
	 */
	static public final ReturnMessage fail(){
		return fail(null);
	}
	/**
	 * 获得一个失败的执行结果。
	 * @param message
	 * @return
	 */
	static public final ReturnMessage fail(String message){
		ReturnMessage rv = new ReturnMessage();
		rv.isSuccess = false;
		rv.message = message;
		return rv;
	}
	
	/**
	 * 转成{@link ReturnValue ReturnValue}。
	 * @param <T>
	 * @param contentClazz
	 * @return
	 */
	public <T> ReturnValue<T> toReturnValue(Class<T> contentClazz){
		// The class argument only fixes T; content keeps its default null.
		ReturnValue<T> rv = new ReturnValue<T>();
		rv.isSuccess = this.isSuccess;
		rv.message = this.message;
		return rv;
	}
	/**
	 * 转成{@link WebReturnValue WebReturnValue}。
	 * @param <T>
	 * @param contentClazz
	 * @return
	 */
	public <T> WebReturnValue<T> toWebReturnValue(String mime, Class<T> contentClazz){
		WebReturnValue<T> rv = new WebReturnValue<T>();
		rv.isSuccess = this.isSuccess;
		rv.mime = mime;
		rv.message = this.message;
		return rv;
	}

	@Override
	public Object clone() {
		// Builds a fresh object instead of calling super.clone, copying the flag and the message
		// reference.
		ReturnMessage rv = new ReturnMessage();
		rv.isSuccess = this.isSuccess;
		rv.message = this.message;
		return rv;
	}

	@Override
	public boolean equals(Object o) {
		if(!(o instanceof ReturnMessage))
			return false;
		ReturnMessage realo = (ReturnMessage) o;
		if(realo.isSuccess!=this.isSuccess)
			return false;
		// Two null messages pass both checks and compare equal; a null on just one side fails here
		// or, through equals(null), on the next check.
		if(realo.message==null && this.message!=null)
			return false;
		if(realo.message!=null && !realo.message.equals(message))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields that equals compares, keeping the two methods consistent.
		return ObjectPlayer.HashCode.getHashCode(isSuccess,message);
	}

	public int deepHashCode() {
		return ObjectPlayer.HashCode.getDeepHashCode(isSuccess,message);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append('{');
		sb.append(isSuccess);
		// A null message is left out, so success() prints {true} and fail("bad") prints
		// {false,bad}.
		if(message!=null)
			sb.append(',').append(message);
		sb.append('}');
		return sb.toString();
	}
}
