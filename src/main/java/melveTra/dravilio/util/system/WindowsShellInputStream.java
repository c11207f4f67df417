/*
 * Reads a process's standard output and ties the process's lifetime to the stream: closing the
 * stream closes the pipe and then destroys the process.
 */
package melveTra.dravilio.util.system;

import java.io.FilterInputStream;
import java.io.IOException;

/**
 * Shell进程输出的输入流，关闭时同时结束该进程
 */
public class WindowsShellInputStream extends FilterInputStream
{
	private Process process;

	public WindowsShellInputStream(Process process)
	{
		super(process.getInputStream());
		this.process = process;
	}

	@Override
	public void close() throws IOException
	{
		try
		{
			super.close();
		}
		finally
		{
			// This is in finally, so the process is destroyed even when closing the pipe throws.
			process.destroy();
		}
	}
}
