/*
 * Builds several snippets inside a request served by WebHost.call and checks the joined page for
 * fixed fragments: the content type, a script include, Tip's script, style and layer, an escaped
 * text input and FCKeditor setup. The second test checks Mask's info wrapper and that genEditor's
 * trailing arguments are taken as key/value pairs.
 */
package org.dravilio.ui.jsp;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.dravilio.net.WebHost;
import org.dravilio.third.FCKeditor.FCKeditorHelper;
import org.dravilio.ui.jsp.control.commonx.Mask;
import org.dravilio.ui.jsp.control.commonx.Tip;
import org.junit.Test;

import com.dratatra.common.ui.jsp.control.common.Input;
import com.dratatra.common.ui.jsp.css.Color;

/** The JSP snippet generators, Tip on a request the web host hands over. */
public class JspSnippetsTest {

	@Test
	public void generatesSnippets() throws Exception {
		String page = WebHost.call("", (req, resp) -> {
			Tip tip = new Tip();
			return CommonUtils.genContentTypeCode() + CommonUtils.genIncludeJsCode("a.js") + tip.init(req) + tip.apply()
					+ tip.genMemoButton("memo", "OK", "Note") + Input.genInput("v\"", "f", null, null)
					+ FCKeditorHelper.genEditor("ed", "/fck", "plugins");
		});
		assertTrue(page, page.contains("charset=GBK\">") && page.contains("src=\"a.js\"></script>"));
		assertTrue(page, page.contains("src=\"/commonx/tip.js\"") && page.contains("Style[2]=[") && page.contains("<div id=\"TipBgLayer\"")
				&& page.contains("background:" + Color.COLOR_LIGHTBLUE_1) && page.contains("function poptip(){"));
		// The double quote in the value comes out as &quot;, and both id and name take the field
		// name f.
		assertTrue(page, page.contains("<input type=\"text\" id=\"f\" name=\"f\" value=\"v&quot;\">"));
		// Each slash is written as \/ inside the JavaScript strings, and the plugins path is made
		// relative to the editor with ../.
		assertTrue(page, page.contains("oFCKeditor.BasePath = '\\/fck\\/';") && page.contains("FCKExtendInfo.PathRelativeToEditor = '..\\/plugins\\/';"));
	}

	@Test
	public void maskInfoAndEditorConfigPairs() {
		assertTrue(Mask.genMaskWithInfo("<b>wait</b>").contains(")\"><b>wait</b></div>"));
		// A key with the cmd: prefix becomes a command push (save=on). Any other key sets
		// oFCKeditor.Config with its value written as given, quotes included.
		String ed = FCKeditorHelper.genEditor("ed", "/fck", "p", null, null, null, null, "cmd:save", "on", "SkinPath", "'s/'");
		assertTrue(ed, ed.contains("FCKExtendInfo.commands.push('save=on');") && ed.contains("oFCKeditor.Config['SkinPath'] = 's/';"));
		try {
			FCKeditorHelper.genEditor("ed", "/fck", "p", null, null, null, null, "SkinPath");
			fail("a key without its value");
		} catch (IllegalArgumentException e) {
		}
	}
}
