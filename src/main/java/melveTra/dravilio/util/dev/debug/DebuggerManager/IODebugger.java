/*
 * A debugger that reads bytes from an input stream, either to its end or up to a limit, and prints
 * them through println to a given target or to System.out.
 */
package melveTra.dravilio.util.dev.debug.DebuggerManager;

import java.io.IOException;
import java.io.InputStream;

public class IODebugger extends Debugger {

    /**
     * 此方法用于Debugger内部及子类中调用，不对外开放
     * 
     */
    IODebugger() {
    }
    
    
    /**
     * 将输入流input中的内容显示出来
     * 
     * @param input
     */
    public final void ShowContent(InputStream input) {
        this.ShowContent(input, -1, System.out);
    }

    public final void ShowContent(InputStream input, Object out) {
        this.ShowContent(input, -1, out);
    }

    public final void ShowContent(InputStream input, long len) {
        this.ShowContent(input, len, System.out);
    }

    public final void ShowContent(InputStream input, long len, Object out) {
        StringBuffer rv = new StringBuffer();
        long count = 0;
        try {
            int c = 0;
            // count also rises on the final -1 read, and len 0 or less means read to the end; with
            // len 3 and input "abcd", the output is "abc".
            do {
                c = input.read();
                if (c != -1) {
                    // Each byte becomes one char of the same numeric value.
                    rv.append((char) c);
                }
                ++count;
            } while (c != -1 && (len <= 0 || count < len));
            this.println(rv, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
