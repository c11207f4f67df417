/*
 * Runs a batch file or command through cmd.exe /c and wraps the started process in a
 * WindowsShellInputStream. main runs one batch file and prints every value it reads from that
 * stream.
 */
package org.dravilio.util.system;

import java.io.IOException;
import java.io.Serializable;

import melveTra.dravilio.util.system.WindowsShellInputStream;

/**
 * {@code WindowsShellCaller}是Windows的Shell调用器，将Shell的返回数据流反馈给调用者。
 */
public class WindowsShellCaller implements Cloneable,Serializable
{
	/**
	 * Serial version UID
	 */
	private static final long serialVersionUID = -8704087057041191426L;

	public static final WindowsShellInputStream callBat(String fileLoc)
	{
		Runtime run = Runtime.getRuntime();
		try
		{
			// fileLoc is concatenated into the command string, so paths with spaces need quotes,
			// as main supplies. Any exception here yields null.
			Process process = run.exec("cmd.exe /c " + fileLoc);
			return new WindowsShellInputStream(process);
		}
		catch (Exception e)
		{
			// 调用失败时返回null
		}
		return null;
	}
	
	public static void main(String[] args) throws IOException
	{
		WindowsShellInputStream in = WindowsShellCaller.callBat("\"C:\\Users\\exampleuser\\AppData\\Roaming\\Microsoft\\Windows\\Start Menu\\Programs\\Startup\\Not Share RPC.bat\"");
		int i;
		// Prints each byte value as an int on its own line until read returns -1.
		while ((i = in.read())!=-1)
			System.out.println(i);
		in.close();
	}
}
