/*
 * Exercises FileTool's path splitting, writing, copying and renaming in a temporary folder made
 * for each test, and its loading of a named properties set. The first test splits a Windows-style
 * path with backslashes. The second builds its path with the platform separator, so splitting is
 * checked both ways.
 */
package org.dravilio.data.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.PrintWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileToolTest {
	/**
	 * TemporaryFolder makes a fresh directory before each test and deletes it afterwards, so no
	 * file written here outlives its test.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static String read(File f) throws Exception {
		return FileTool.readToStringBuilder(f).toString();
	}

	/** Paths, write and read, copy, rename and properties. */
	@Test
	public void pathsFilesAndProperties() throws Exception {
		// The path part keeps its trailing backslash, and the extension comes back without the
		// dot.
		assertEquals("C:\\a\\", FileTool.getPathFromFileLoc("C:\\a\\b.txt"));
		assertEquals("b.txt", FileTool.getFileNameFromFileLoc("C:\\a\\b.txt"));
		assertEquals("txt", FileTool.getExtNameFromFileLoc("C:\\a\\b.txt"));

		String dir = tmp.getRoot().getPath() + File.separator;
		PrintWriter w = FileTool.getPrintWriter(dir + "a.txt");
		w.print("hello");
		w.close();
		assertEquals("hello", read(new File(dir + "a.txt")));

		FileTool.ensureDirExist(dir + "out");
		// The destination is a directory ending in a separator, and the copy keeps the source's
		// file name.
		FileTool.copyFile(dir + "a.txt", dir + "out" + File.separator);
		assertEquals("hello", read(new File(dir + "out", "a.txt")));

		// With false as the third argument the source no longer exists afterwards, so this rename
		// is a plain move.
		assertTrue(FileTool.renameFile(dir + "a.txt", dir + "b.txt", false));
		assertFalse(new File(dir + "a.txt").exists());
		assertEquals("hello", read(new File(dir + "b.txt")));

		// Expects an integration properties set, reachable by the loader, whose control key holds
		// a slash.
		assertEquals("/", FileTool.loadDravilioProperties("integration").getProperty("control"));
	}

	@Test
	public void platformSeparatorAndRenameAsCopy() throws Exception {
		// The path goes through a subdirectory x that does not exist yet, so
		// ensureDirExistByFileLoc must create the parent of the file.
		String loc = tmp.getRoot().getPath() + File.separator + "x" + File.separator + "a.txt";
		assertEquals(tmp.getRoot().getPath() + File.separator + "x" + File.separator, FileTool.getPathFromFileLoc(loc));
		assertEquals("a.txt", FileTool.getFileNameFromFileLoc(loc));
		FileTool.ensureDirExistByFileLoc(loc);
		assertTrue(new File(tmp.getRoot(), "x").isDirectory());

		PrintWriter w = FileTool.getPrintWriter(loc);
		w.print("hi");
		w.close();
		// With true as the third argument the original stays in place, so both files hold the same
		// text.
		assertTrue(FileTool.renameFile(loc, loc + ".bak", true));
		assertEquals("hi", read(new File(loc)));
		assertEquals("hi", read(new File(loc + ".bak")));
	}
}
