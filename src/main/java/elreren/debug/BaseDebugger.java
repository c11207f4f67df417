/*
 * Holds shared constants that debugger subclasses use to build their output: a banner wrapped
 * around a debugger name, the line separator, the " by " joiner, boolean aliases and a file path.
 */
package elreren.debug;

import elreren.lang.Const;

/**
 * 调试信息的一些基本属性
 * 
 */
public class BaseDebugger {
	protected static final boolean True = true;

	protected static final boolean False = false;

	protected static final String DebugInfoTitle1 = "*******[Debug Info - ";

	protected static final String DebugInfoTitle2 = "]******* ";

	protected static final String Enter = Const.Separator.Line;

	protected static final String MainDebugInfoFile = "c:\\joolsDebugInfo.txt";

	protected static final String By = " by ";
}
