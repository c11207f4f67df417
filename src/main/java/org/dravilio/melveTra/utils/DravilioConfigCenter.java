/*
 * Loads the integration properties once, at class initialisation, and normalises each module's
 * path so it begins and ends with a slash.
 */
package org.dravilio.melveTra.utils;

import java.util.Properties;

import org.dravilio.data.file.FileTool;

/**
 * 配置中心：各模块的集成路径读自 /melveTra/dravilio/lang/integration.properties（键为模块名）
 */
public class DravilioConfigCenter {

	private static final Properties Integration = FileTool.loadDravilioProperties("integration");

	/**
	 * 模块的集成路径，以"/"开始并以"/"结束；未配置的模块为"/"
	 */
	public static String getIntegrationPath(String module) {
		// Example: " app " becomes "app", then "/app", then "/app/". An empty value becomes "/".
		String path = Integration.getProperty(module, "/").trim();
		if (!path.startsWith("/")) path = "/" + path;
		if (!path.endsWith("/")) path = path + "/";
		return path;
	}
}
