/*
 * A deprecated sample of how a class implements TransferThroughWebable. A base class writes its
 * fields as name=value pairs joined by "&" and reads them back from request parameters. A subclass
 * extends both directions by calling super first and then handling its own fields. The no-argument
 * getFromRequest clones the current object as a blank to fill, so each instance acts as a
 * prototype.
 */
package com.dratatra.common.data.type;

import javax.servlet.http.HttpServletRequest;

import org.dravilio.net.request.RequestPlayer;

@Deprecated
public class CodeSamples {
	//==========================================================================================================================================================
	// TransferThroughWebable 接口的实现示例
	//==========================================================================================================================================================

	public final static String TransferThroughWebableSample = "TransferThroughWeb的示例";

	/**
	 * Cloneable is needed for Object.clone, which getFromRequest relies on, and the clone is
	 * shallow.
	 */
	abstract class PropBase implements TransferThroughWebable, Cloneable {
		protected String name;
		protected String caption;

		public String toUrlPara() {
			StringBuffer rv = new StringBuffer();
			// Values are appended as they are, so a null field appears as "null".
			rv.append("name=").append(this.name);
			rv.append("&caption=").append(this.caption);
			return rv.toString();
		}

		public <T> T getFromRequest(HttpServletRequest request){
			PropBase rv = null;
			try {
				// Cloning this gives a new object of the runtime subclass, so the overridden
				// two-argument getFromRequest fills the subclass fields too.
				rv = (PropBase) this.clone();
			} catch (CloneNotSupportedException e) {
				throw new RuntimeException("生成新对象失败", e);
			}
			return (T) getFromRequest(request, rv);
		}

		public <T> T getFromRequest(HttpServletRequest request, T returnObject) {
			// returnObject must be a PropBase, or the cast throws ClassCastException.
			PropBase rv = (PropBase)returnObject;
			rv.name 	= RequestPlayer.Parameter.getString(request, "name");
			rv.caption	= RequestPlayer.Parameter.getString(request, "caption");
			return (T)rv;
		}
	}

	class CommonProperty extends PropBase {
		protected String column;
	    protected String type;
	    protected String length;
	    protected String notnull;

		CommonProperty() {
			super();
		}

		@Override
		public String toUrlPara() {
			// This starts from the base string so its parameters come first, then adds four more.
			StringBuffer rv = new StringBuffer(super.toUrlPara());
			rv.append("&column=").append(this.column);
			rv.append("&type=").append(this.type);
			rv.append("&length=").append(this.length);
			rv.append("&notnull=").append(this.notnull);
			return rv.toString();
		}

		@Override
		public <T> T getFromRequest(HttpServletRequest request, T returnObject) {
			// super fills the base fields first, and this class then adds its own to the same
			// object.
			CommonProperty rv= (CommonProperty)super.getFromRequest(request, returnObject);
			rv.column	= RequestPlayer.Parameter.getString(request, "column");
			rv.type		= RequestPlayer.Parameter.getString(request, "type");
			rv.length	= RequestPlayer.Parameter.getString(request, "length");
			rv.notnull	= RequestPlayer.Parameter.getString(request, "notnull");
			return (T)rv;
		}
	}
}
