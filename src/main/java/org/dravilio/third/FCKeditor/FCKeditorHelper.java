/*
 * Builds an HTML script block that creates an FCKeditor instance and ends by calling
 * ReplaceTextarea. The three shorter overloads only fill in defaults, or turn a key/value varargs
 * list into an ordered map, and then delegate to the map overload. That overload validates and
 * normalises the paths, writes the FCKExtendInfo paths and emits each extra config entry in map
 * order. It then sets the toolbar, size and initial value. Every string placed inside a
 * single-quoted JavaScript literal passes through jsString.
 */
package org.dravilio.third.FCKeditor;

import org.apache.commons.lang.StringEscapeUtils;

import com.dratatra.common.data.container.OrderedHashMap;
import com.dratatra.common.data.container.OrderedMap;

import elreren.lang.StringPlayer;

public class FCKeditorHelper {

	/**
	 * 生成一个FCKeditor编辑框的客户端代码段
	 * 
	 * @param instanceName
	 *            编辑框名
	 * @param BasePath
	 *            基路径参数
	 * @param PathRelativeToFCK
	 *            相对路径参数
	 * 
	 * @return 返回客户端代码段字符串
	 * 
	 * @throws IllegalArgumentException
	 *             配置项错误
	 */
	public static String genEditor(String instanceName, String BasePath, String PathRelativeToFCK) {
		// Passes null for value, size and toolbar so the map overload applies its fallbacks, and
		// passes an empty config map.
		return genEditor(instanceName, BasePath, PathRelativeToFCK, null, null, null, null,
				new OrderedHashMap<String, String>());
	}

	/**
	 * 生成一个FCKeditor编辑框的客户端代码段
	 * 
	 * @param instanceName
	 *            编辑框名
	 * @param BasePath
	 *            基路径参数
	 * @param PathRelativeToFCK
	 *            相对路径参数
	 * @param Value
	 *            预设文本
	 * @param Width
	 *            UI宽度 <br>
	 *            (可以有'%'后缀)
	 * @param Height
	 *            UI高度 <br>
	 *            (不要有'%'后缀)
	 * @param ToolbarSet
	 *            工具条集合
	 * 
	 * @return 返回客户端代码段字符串
	 * 
	 * @throws IllegalArgumentException
	 *             配置项错误
	 */
	public static String genEditor(String instanceName, String BasePath, String PathRelativeToFCK, String Value,
			String Width, String Height, String ToolbarSet) {
		// Same as the full form, with no extra configuration entries.
		return genEditor(instanceName, BasePath, PathRelativeToFCK, Value, Width, Height, ToolbarSet,
				new OrderedHashMap<String, String>());
	}

	/**
	 * 生成一个FCKeditor编辑框的客户端代码段
	 * 
	 * @param instanceName
	 *            编辑框名
	 * @param BasePath
	 *            基路径参数
	 * @param PathRelativeToFCK
	 *            相对路径参数
	 * @param Value
	 *            预设文本
	 * @param Width
	 *            UI宽度 <br>
	 *            (可以有'%'后缀)
	 * @param Height
	 *            UI高度 <br>
	 *            (不要有'%'后缀)
	 * @param ToolbarSet
	 *            工具条集合
	 * @param configs
	 *            附加配置项<br>
	 *            按照 'key', 'value' 顺序排列
	 * 
	 * @return 返回客户端代码段字符串
	 * 
	 * @throws IllegalArgumentException
	 *             配置项错误
	 */
	public static String genEditor(String instanceName, String BasePath, String PathRelativeToFCK, String Value,
			String Width, String Height, String ToolbarSet, String... configs) {
		OrderedMap<String, String> configsMap=new OrderedHashMap<String, String>();
		// An odd count would leave a key without a value, so it is rejected before anything is
		// built; {"cmd:Bold", ""} is one pair, while {"x"} throws.
		if (configs.length % 2 != 0)
			throw new IllegalArgumentException("配置项应按 'key', 'value' 成对排列");
		// Keys keep their argument order, which is the order in which the entries are later
		// written into the script.
		for (int i = 0; i + 1 < configs.length; i += 2)
			configsMap.put(configs[i], configs[i + 1]);
		return genEditor(instanceName, BasePath, PathRelativeToFCK, Value, Width, Height, ToolbarSet, configsMap);
	}

	/**
	 * 生成一个FCKeditor编辑框的客户端代码段
	 * 
	 * @param instanceName
	 *            编辑框名
	 * @param BasePath
	 *            基路径参数
	 * @param PathRelativeToFCK
	 *            相对路径参数
	 * @param Value
	 *            预设文本
	 * @param Width
	 *            UI宽度 <br>
	 *            (可以有'%'后缀)
	 * @param Height
	 *            UI高度 <br>
	 *            (不要有'%'后缀)
	 * @param ToolbarSet
	 *            工具条集合
	 * @param configs
	 *            附加配置项
	 * 
	 * @return 返回客户端代码段字符串
	 * 
	 * @throws IllegalArgumentException
	 *             配置项错误
	 */
	public static String genEditor(String instanceName, String BasePath, String PathRelativeToFCK, String Value,
			String Width, String Height, String ToolbarSet, final OrderedMap<?, ?> configs) {

		// Each required argument is trimmed and rejected with IllegalArgumentException if nothing
		// remains.
		instanceName = StringPlayer.Transformer.trim(instanceName);
		if (instanceName.length() == 0)
			throw new IllegalArgumentException("名称参数不能为空");

		BasePath = StringPlayer.Transformer.trim(BasePath);
		if (BasePath.length() == 0)
			throw new IllegalArgumentException("基路径参数不能为空");
		// A trailing slash is added so the paths work as directory prefixes; "fck" becomes "fck/".
		if (!BasePath.endsWith("/"))
			BasePath += "/";

		PathRelativeToFCK = StringPlayer.Transformer.trim(PathRelativeToFCK);
		if (PathRelativeToFCK.length() == 0)
			throw new IllegalArgumentException("相对路径参数不能为空");
		if (!PathRelativeToFCK.endsWith("/"))
			PathRelativeToFCK += "/";
		String PathRelativeToEditor = PathRelativeToFCK;
		if (PathRelativeToFCK.indexOf(':') == -1 && (!PathRelativeToFCK.startsWith("/"))
				&& (!PathRelativeToFCK.startsWith("\\"))) {
			PathRelativeToEditor = "../" + PathRelativeToEditor;
		}

		Value = StringPlayer.Blank.transNull(Value);

		// Width, height and toolbar set are trimmed, with 100%, 200 and Default passed as fallback
		// values.
		Width = StringPlayer.Transformer.trim(Width, "100%");
		Height = StringPlayer.Transformer.trim(Height, "200");

		ToolbarSet = StringPlayer.Transformer.trim(ToolbarSet, "Default");

		StringBuffer rv = new StringBuffer();
		rv.append("<script type=\"text/javascript\">\r\n");

		rv.append("var oFCKeditor = new FCKeditor('" + jsString(instanceName) + "');\r\n");

		rv.append("oFCKeditor.BasePath = '" + jsString(BasePath) + "';\r\n");
		rv.append("FCKExtendInfo.PathRelativeToFCK = '" + jsString(PathRelativeToFCK) + "';\r\n");
		rv.append("FCKExtendInfo.PathRelativeToEditor = '" + jsString(PathRelativeToEditor) + "';\r\n");

		if (configs != null && configs.isNotEmpty()) {
			for (int i = 0; i < configs.size(); i++) {
				// String concatenation turns a null key or value into the text null instead of
				// failing.
				String configName = "" + configs.getKey(i);
				String configValue = "" + configs.getValue(i);
				// A key starting with cmd: (in any case) pushes a command string. Key "cmd: Bold"
				// with value "on" gives "Bold=on", and with a blank value just "Bold". A blank
				// name after the prefix skips the entry.
				if (configName.toLowerCase().startsWith("cmd:")) {
					String commandpre = StringPlayer.Transformer.trim(configName.substring(4));
					if (commandpre.length() == 0)
						continue;

					String commandpost = StringPlayer.Transformer.trim(configValue);
					String command = commandpost.length() == 0 ? commandpre : (commandpre + "=" + commandpost);
					rv.append("FCKExtendInfo.commands.push('" + jsString(command) + "');\r\n");
				} else {
					// insert: entries are written verbatim as script lines, as name=value or just
					// the name, with no escaping. Any other key becomes a Config assignment whose
					// value is emitted unquoted as a JavaScript expression, so a string value must
					// carry its own quotes, such as "'silver'".
					if (configName.toLowerCase().startsWith("insert:")) {
						String insertpre = StringPlayer.Transformer.trim(configName.substring(7));
						if (insertpre.length() == 0)
							continue;

						String insertpost = StringPlayer.Transformer.trim(configValue);
						String insert = insertpost.length() == 0 ? insertpre : (insertpre + "=" + insertpost);

						rv.append(insert);
						rv.append("\r\n");
					} else
						rv.append("oFCKeditor.Config['" + jsString(configName.trim()) + "'] = " + configValue.trim() + ";\r\n");
				}
			}
		}

		// These settings come after the config entries and before ReplaceTextarea, which builds
		// the editor from the values set so far.
		rv.append("oFCKeditor.ToolbarSet = '" + jsString(ToolbarSet) + "';\r\n");
		rv.append("oFCKeditor.Width = '" + jsString(Width) + "';\r\n");
		rv.append("oFCKeditor.Height = '" + jsString(Height) + "';\r\n");
		rv.append("oFCKeditor.Value = '" + jsString(Value) + "';\r\n");
		rv.append("oFCKeditor.ReplaceTextarea();\r\n");

		rv.append("</script>");

		return rv.toString();
	}

	/**
	 * Escapes quotes, backslashes and control characters so the text can sit inside the
	 * single-quoted literals above.
	 */
	private static String jsString(String s) {
		return StringEscapeUtils.escapeJavaScript(s);
	}
}
