/*
 * Gives static access to three debugger objects: general, IO and network. They are read once, when
 * this class initializes, from the matching fields of _DebuggerManager in the melveTra package,
 * and the getters hand them out unchanged.
 */
package org.dravilio.util.dev.debug;

import melveTra.dravilio.util.dev.debug.DebuggerManager.Debugger;
import melveTra.dravilio.util.dev.debug.DebuggerManager.IODebugger;
import melveTra.dravilio.util.dev.debug.DebuggerManager.NetDebugger;
import melveTra.dravilio.util.dev.debug.DebuggerManager._DebuggerManager;

/**
 * {@code DebuggerManager}是软件运行期的调试器，提供通用、IO与网络调试器的静态获取入口。
 */
public class DebuggerManager {
	/**
	 * These fields are final, so the instances captured at class load are returned for the life of
	 * the class.
	 */
	final static melveTra.dravilio.util.dev.debug.DebuggerManager.Debugger debugger = _DebuggerManager.debugger;
	final static melveTra.dravilio.util.dev.debug.DebuggerManager.IODebugger ioDebugger = _DebuggerManager.ioDebugger;
	final static melveTra.dravilio.util.dev.debug.DebuggerManager.NetDebugger netDebugger = _DebuggerManager.netDebugger;
	
	/**
	 * @return {@link #debugger}
	 */
	public final static Debugger getDebugger(){
		return debugger;
	}

	/**
	 * @return {@link #ioDebugger}
	 */
	public final static IODebugger getIODebugger(){
		return ioDebugger;
	}

	/**
	 * @return {@link #netDebugger}
	 */
	public final static NetDebugger getNetDebugger(){
		return netDebugger;
	}
}
