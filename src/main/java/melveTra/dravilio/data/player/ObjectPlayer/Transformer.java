package melveTra.dravilio.data.player.ObjectPlayer;

import java.util.Iterator;

import elreren.lang.ObjectPlayer;
import elreren.lang.StringPlayer;

/**
 * 对象转换器
 */
public class Transformer{
	/**
	 * 检查某对象是否合法，即是否在某允许对象范围内
	 * @param <E1> 输入类型
	 * @param <E2> 不合法时返回类型
	 * @param <T> 方法返回类型，可能为E1也可能为E2
	 * @param obj_to_check 待检查对象
	 * @param obj_if_uncontains 不合法时返回对象
	 * @param allowedObj 允许对象序列
	 * @return 返回 obj_to_check 或者 obj_if_uncontains
	 */
	public final <T,E1 extends T,E2 extends T>T transNotAllow(E1 obj_to_check,E2 obj_if_uncontains,Object... allowedObj){
		// Returns obj_to_check when Checker.in finds it among allowedObj; otherwise returns the
		// replacement.
		if(ObjectPlayer.Checker.in(obj_to_check,allowedObj))return obj_to_check;
		return obj_if_uncontains;
	}

	/**<p>Description : 转换为标识值，等同于Object的toString</p>
	 */
	@Override
	@Deprecated
	public final String toString(){
		return super.toString();
	}
	
	/**
	 * <p>Description : 将对象转换成字符串</p>
	 * @param iterator 遍历参数对象
	 * @return 以分隔符“,”分隔的字符串
	 */
	public final String toString(Iterator<?> iterator){
		return toString(iterator,null,null,null,null,null);
	}
	
	/**
	 * <p>Description : 将对象转换成字符串</p>
	 * @param iterator 遍历参数对象
	 * @param delima 分隔字符串
	 * @return 以分隔符分隔的字符串
	 */
	public final String toString(Iterator<?> iterator,String delima){
		return toString(iterator, delima,null,null,null,null);
	}
	/**
	 * <p>Description : 将对象转换成字符串</p>
	 * @param iterator 遍历参数对象
	 * @param delima 分隔字符串
	 * @param pre 前缀字符串
	 * @param post 后缀字符串
	 * @param head 头字符串
	 * @param foot 尾字符串
	 * @return 以分隔符分隔的字符串
	 */
	public final String toString(Iterator<?> iterator,String delima,String pre,String post,String head,String foot){
		// A null iterator gives the literal "null", and an empty one gives "" without head or
		// foot.
		if(iterator==null)return "null";
		if(iterator==null||!iterator.hasNext())return "";
		// The delimiter defaults to ","; the other parts go through transNull.
		delima=StringPlayer.Blank.transNull(delima,",");
		pre=StringPlayer.Blank.transNull(pre);
		post=StringPlayer.Blank.transNull(post);
		head=StringPlayer.Blank.transNull(head);
		foot=StringPlayer.Blank.transNull(foot);
		StringBuilder rv=new StringBuilder();
		rv.append(head);
		// The first element is written before the loop so the delimiter falls only between
		// elements, and null elements print as "". For example, a, null, b with pre "[" and post
		// "]" gives "[a],[],[b]". The iterator is consumed.
		rv.append(pre).append(ObjectPlayer.Blank.transNull(iterator.next(),"")).append(post);
		while(iterator.hasNext()){
			rv.append(delima);
			rv.append(pre);
			rv.append(ObjectPlayer.Blank.transNull(iterator.next(),"")).append(post);
		}
		rv.append(foot);
		return rv.toString();
	}
	
	/**
	 * 计算最小值，所有元素需实现Comparable接口
	 * @param os 待比较序列
	 * @return 最小值
	 */
	public final Comparable min(Comparable... os){
		if(os==null||os.length==0)return null;
		Comparable min=null;
		// Leading nulls are skipped to find a starting value; if every element is null the result
		// is null.
		int i=0;
		while(i<os.length&&min==null){
			if(os[i]==null)i++;
			else min=os[i];
		}
		while(i<os.length){
			if(os[i]!=null){
				// Only a strictly smaller value replaces min, so among equal values the first
				// wins. Elements that cannot compare with each other throw ClassCastException.
				if(min.compareTo(os[i])>0)min=os[i];
			}
			i++;
		}
		return min;
	}
	
	/**
	 * 计算最大值，所有元素需实现Comparable接口
	 * @param os 待比较序列
	 * @return 最大值
	 */
	public final Comparable max(Comparable... os){
		if(os==null||os.length==0)return null;
		Comparable max=null;
		int i=0;
		while(i<os.length&&max==null){
			if(os[i]==null)i++;
			else max=os[i];
		}
		while(i<os.length){
			if(os[i]!=null){
				// Same scheme as min, so ties keep the first value.
				if(max.compareTo(os[i])<0)max=os[i];
			}
			i++;
		}
		return max;
	}

}
