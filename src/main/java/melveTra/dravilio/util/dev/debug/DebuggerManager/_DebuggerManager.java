/*
 * Holds one shared instance of each debugger; their package-private constructors keep outside code
 * from creating others.
 */
package melveTra.dravilio.util.dev.debug.DebuggerManager;

public class _DebuggerManager {
    public static final Debugger        debugger   = new Debugger();
    public static final IODebugger      ioDebugger = new IODebugger();
    public static final NetDebugger     netDebugger = new NetDebugger();
    
}
