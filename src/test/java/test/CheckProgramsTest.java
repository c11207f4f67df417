/*
 * Starts each main class in MAINS in its own JVM, with this test's class path, UTF-8 file encoding
 * and a \n line separator. It reads the merged output to the end, then requires exit code 0 and
 * the expected fragment in the output. The programs run one after another, and the first failure
 * stops the loop.
 */
package test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

import org.junit.Test;

/**
 * Every main under test/ started with java -cp runs to its end and prints what it checks.
 * (test.elreren.lang.StringPlayer.TestTransformer has no main.) None of them reaches the network.
 */
public class CheckProgramsTest {

	/**
	 * Each row pairs a fully qualified main class with a fragment its output must contain.
	 * Fragments with \n depend on the line.separator setting passed below.
	 */
	private static final String[][] MAINS = {
			{ "test.java.math.TestBigDecimal", "39756960.99759771022222222222" },
			{ "test.java.nio.charset.ViewCharsets", "UTF-8=UTF-8" },
			{ "test.java.lang.ViewSystemProperties", "java.class.path=" },
			{ "test.java.lang.TestInstanceof", "true\ntrue\ntrue\ntrue\ntrue\ntrue\n" },
			{ "test.java.lang.TestWhitespaceChar", "true127\tfalse\tfalse\n" },
			{ "test.java.lang.TestArrayCopy", "boolean[] -> Boolean[] fail.\nBoolean[] -> boolean[] fail.\n" },
			{ "test.java.lang.TestClassLoad", "12345" },
			{ "test.elreren.data.container.list.TestArrayListx", "29,30,31,32,33,34,35,36,37,38,39,40," },
			{ "test.elreren.data.container.iteration.TestNullIterator", "*************************\ntrue\n-3\nnull\n" },
			{ "test.elreren.data.container.iteration.TestArrayIterator", "16:q 17:- 18:r 19:s 20:t 21:null" },
			{ "test.elreren.lang.exception.TestExceptionx", "Caused by: elreren.lang.exception.Exceptionx: 信息1信息2信息3\n\t[a=aa]\n\t[b=2]" },
			{ "test.elreren.lang.TestSystemx", "本机IP地址" },
			{ "test.elreren.lang.time.TestWeekday", "Tuesday:2:Tues" },
			{ "test.elreren.lang.TestArrayType", "int[]:Int\n" }, };

	@Test
	public void everyMainRunsToItsEnd() throws Exception {
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		for (String[] m : MAINS) {
			Process p = new ProcessBuilder(java, "-Dfile.encoding=UTF-8", "-Dline.separator=\n", "-cp",
					System.getProperty("java.class.path"), m[0]).redirectErrorStream(true).start();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			InputStream in = p.getInputStream();
			// The output is drained before waitFor, so a child that fills the pipe cannot block
			// while the parent waits.
			for (int n; (n = in.read()) != -1;) {
				out.write(n);
			}
			String text = out.toString("UTF-8");
			// Failure messages carry the class name and the whole output.
			assertEquals(m[0] + ": " + text, 0, p.waitFor());
			assertTrue(m[0] + ": " + text, text.contains(m[1]));
		}
	}
}
