/*
 * Tests Dom read from a file or a string: lookups by path and attribute, left and right joins,
 * attribute access by index, and tag search. Also checks that the path index stays correct after
 * removing, moving, renaming and releasing nodes.
 */
package com.dratatra.common.melveTra.data.container.dom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.dratatra.common.data.container.Dom;
import com.dratatra.common.data.container.DomFactory;
import com.dratatra.common.data.type.DomNode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DomTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static Dom dom(String body) {
		// Prepends the XML declaration, so each test passes only the element markup.
		return DomFactory.createDom("<?xml version=\"1.0\"?>" + body);
	}

	/** A dom read from a file, looked up by path and attribute, left-joined and edited. */
	@Test
	public void readFindJoinAndEdit() throws Exception {
		File f = tmp.newFile("conf.xml");
		Files.write(f.toPath(), "<?xml version=\"1.0\"?><root><a id=\"1\"><b/></a><c id=\"2\"/></root>"
				.getBytes(StandardCharsets.UTF_8));
		Dom d = DomFactory.createDomFromFile(f.getPath());
		assertEquals("b", d.findByPath("/root/a/b").nodeName());
		assertEquals("c", d.findByAttribute("id", "2").get(0).nodeName());

		// The join adds the missing name attribute but keeps the existing id=1.
		d.leftJoin(dom("<root><a id=\"9\" name=\"x\"/></root>"));
		assertEquals("{id=1, name=x}", d.findByPath("/root/a").attributes().toString());

		d.getRoot().removeChild(d.findByPath("/root/a"));
		// Removing a also drops its child b from path lookups.
		assertNull(d.findByPath("/root/a/b"));
		assertEquals(1, d.getRoot().childNodes().size());
	}

	@Test
	public void attributeByIndexAndElementsByTagName() {
		Dom d = dom("<root><a x=\"1\" y=\"2\"><b/></a><b><c><b/></c></b></root>");
		// Attributes are indexed in document order, so index 1 is y.
		assertEquals("2", d.findByPath("/root/a").attribute(1));
		DomNode[] bs = d.getRoot().getElementsByTagName("b");
		// All descendants named b are found, nested ones included, in document order.
		assertEquals(3, bs.length);
		assertSame(d.findByPath("/root/a/b"), bs[0]);
		assertSame(d.findByPath("/root/b/c/b"), bs[2]);
	}

	@Test
	public void rightJoinMergesIntoTheOtherDom() {
		Dom left = dom("<root><a x=\"1\" y=\"2\"/><b/></root>");
		Dom right = dom("<root><a x=\"9\"/></root>");
		Dom joined = left.rightJoin(right);
		// rightJoin merges into the other dom and returns it. That dom's values win, and left-only
		// nodes such as b are not added.
		assertSame(right, joined);
		assertEquals("{x=9, y=2}", joined.findByPath("/root/a").attributes().toString());
		assertNull(joined.findByPath("/root/b"));
	}

	@Test
	public void pathsAfterRenameMoveAndAppendToLeaf() {
		Dom d = dom("<root><a><b/></a><a/><e/></root>");
		// the first a became a[1] when the second came: its child follows
		assertEquals("b", d.findByPath("/root/a[1]/b").nodeName());
		assertNull(d.findByPath("/root/a/b"));

		// moving an attached node keeps its children, onto a node that had none
		DomNode a1 = d.findByPath("/root/a[1]");
		d.findByPath("/root/e").appendChild(a1);
		// Appending an attached node moves it instead of copying it, so its path changes.
		assertSame(a1, d.findByPath("/root/e/a"));
		assertEquals("b", d.findByPath("/root/e/a/b").nodeName());
		assertNull(d.findByPath("/root/a[1]/b"));
	}

	@Test
	public void releasedChildrenLeaveTheIndex() {
		Dom d = dom("<root><a><b/></a></root>");
		// Releasing the children also removes them and their descendants from path lookups.
		d.getRoot().releaseAllChildren();
		assertNull(d.findByPath("/root/a"));
		assertNull(d.findByPath("/root/a/b"));
	}
}
