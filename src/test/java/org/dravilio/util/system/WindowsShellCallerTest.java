/*
 * Writes a one-line batch file into a JUnit temporary folder and reads the first line from the
 * stream that WindowsShellCaller.callBat returns.
 */
package org.dravilio.util.system;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;

import melveTra.dravilio.util.system.WindowsShellInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WindowsShellCallerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** The stream callBat returns yields what the batch file prints (cmd.exe from stubs/bin). */
	@Test
	public void callBatYieldsOutputOfBatchFile() throws Exception {
		// The file name contains a space, so the path is wrapped in double quotes below to stay
		// one argument.
		File bat = new File(tmp.getRoot(), "say hello.bat");
		Files.write(bat.toPath(), "echo hello from bat\n".getBytes("UTF-8"));
		WindowsShellInputStream in = WindowsShellCaller.callBat("\"" + bat.getPath() + "\"");
		try (BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"))) {
			assertEquals("hello from bat", r.readLine());
		}
	}
}
