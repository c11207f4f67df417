/*
 * Debug helpers that print the current call stack, write a value to one or more writers or
 * streams, and build title bars padded with a repeated character. println chooses how to write
 * from each target's runtime type and falls back to the console, while needHTML tells callers
 * whether a target gets the "<br />" form. Subclasses in this package build their text and send it
 * through println. The constructor is package-private, so only code in this package can create
 * instances.
 */
package melveTra.dravilio.util.dev.debug.DebuggerManager;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.Writer;

import javax.servlet.jsp.JspWriter;

import elreren.lang.StringPlayer;

public class Debugger {

    /**
     * 此方法用于Debugger内部及子类中调用，不对外开放
     * 
     */
    Debugger() {
    }

    public final void showFunctionStack(){
        // The cast selects the String overload instead of the Object one.
        showFunctionStack((String)null);
    }

    /**
     * 输出函数调用层次， 仅用于调试
     * 
     */
    public final void showFunctionStack(Object where) {
        // The runtime class name of where becomes the flag printed before the stack.
        this.showFunctionStack(where.getClass().getName());
    }

    /**
     * 输出函数调用层次，仅用于调试
     * 
     * @param flag
     */
    public final void showFunctionStack(String flag) {
        flag = StringPlayer.Transformer.trim(flag);

        // The exception is never thrown; printStackTrace writes its message and the current stack
        // to System.err, and the colon is added only when the trimmed flag is not empty.
        new Exception((flag.length() == 0 ? flag : flag + ":") + "调用层次：").printStackTrace();
    }

    /**
     * 向outs输出内容.
     * 
     * @param info
     *            输出目标所需输出的内容
     * @param outs
     *            输出目标, 可使用PrintWriter, JspWriter, OutputStream, PrintStream,
     *            Writer对象, 若有多个对象则挨个输出
     * @throws IOException
     */
    public final void println(Object info, Object... outs) throws IOException {
        int outCount = 0;
        if (outs != null) {
            for (Object out : outs) {
                if (out != null) {
                    outCount++;
                    // JspWriter is tested before Writer, and PrintStream before OutputStream,
                    // because each is a subclass of the later type; the subclasses get println,
                    // while a plain Writer or OutputStream gets the text plus "<br />" with no
                    // line break.
                    if (out instanceof JspWriter) {
                        ((JspWriter) out).println(info);
                    } else if (out instanceof Writer) {
                        ((Writer) out).write(info + "<br />");
                    } else if (out instanceof PrintStream) {
                        ((PrintStream) out).println(info);
                    } else if (out instanceof OutputStream) {
                        ((OutputStream) out).write((info + "<br />").getBytes());
                    } else {
                        // Unrecognized targets are taken back out of the count, so a call whose
                        // targets are all null or of other types, such as println("x", "y"),
                        // prints to the console instead.
                        outCount--;
                    }
                }
            }
        }
        if (outCount == 0) {
            System.out.println(info); // 没有可用的输出目标时输出到控制台
        }
    }

    /**
     * 判断目标是否需要"\n"转"<br />"等换行符
     * 
     * @param out
     * @return
     */
    public final boolean needHTML(Object out) {
        if (out == null) {
            return false;
        } else if (out instanceof Writer) {
            return true;
        } else if (out instanceof OutputStream) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 生成默认(两侧各11个"-")的标题栏
     * 
     * @return
     */
    public final StringBuilder genLine() {
        return genLine(null, '-');
    }

    /**
     * 生成默认(两侧各11个"-", 长22+标题长度个字符)的标题栏
     * 
     * @param info
     * @return
     */
    public final StringBuilder genLine(String info) {
        return genLine(info, '-');
    }

    /**
     * 生成默认(两侧各11个指定字符, 长22+标题长度个字符)的标题栏
     * 
     * @param info
     * @param lineChar
     * @return
     */
    public final StringBuilder genLine(String info, char lineChar) {
        return genLine(info, lineChar, 11);
    }

    /**
     * 生成指定(两侧各charNumber个指定字符, 长2*charNumber+标题长度个字符)的标题栏
     * 
     * @param info
     * @param lineChar
     * @param charNumber
     * @return
     */
    public final StringBuilder genLine(String info, char lineChar, int charNumber) {
        StringBuilder tmp = new StringBuilder();
        StringBuilder s = new StringBuilder();
        // With charNumber 0 or less, no padding is added and the result is just the trimmed title.
        for (int i = 0; i < charNumber; i++) {
            tmp.append(lineChar);
        }
        // The same padding is appended on both sides, so genLine("ab", '*', 2) yields "**ab**".
        s.append(tmp).append(StringPlayer.Transformer.trim(info)).append(tmp);
        return s;
    }
    
    /**
     * 此方法仅供测试, 系统中调用无效
     * @param obj
     */
    public final void seeInner(Object... obj) {
        int value = 10;
        
    }
}
