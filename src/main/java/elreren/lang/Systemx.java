/*
 * Reads facts about the host. System properties are cached in constants when the class loads.
 * Adapter hardware addresses come from the standard NetworkInterface API. The MAC address is read
 * by running ipconfig on Windows or ifconfig eth0 on other systems and parsing the output, and the
 * IP comes from resolving the local host.
 */
package elreren.lang;

import inner.elreren.lang.Systemx.SystemWrapper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;

public class Systemx extends SystemWrapper {

	/**系统换行符*/
	public static final String LineSeparator = System.getProperty("line.separator", "\n");

	/**文件分隔符*/
	public static final String FileSeparator = System.getProperty("file.separator");
	/**路径分隔符*/
	public static final String PathSeparator = System.getProperty("path.separator");

	/**操作系统对应的体系结构*/
	public static final String osArch = System.getProperty("os.arch");
	/**操作系统的名称 Linux or Windows*/
	public static final String osName = System.getProperty("os.name");
	/**操作系统的版本*/
	public static final String osVersion = System.getProperty("os.version");

	public static final String tmpDir = System.getProperty("java.io.tmpdir");
	public static final String userHome = System.getProperty("user.home");

	/**
	 * Formats each adapter address as lowercase hex pairs joined by dashes, so bytes 0x0A and 0xFF
	 * become 0a-ff. Adapters with a null or empty address are skipped, and the LinkedHashSet drops
	 * repeats while keeping enumeration order.
	 */
	public static final Set<String> getNetHardwareAddress() throws SocketException {
		Set<String> rv = new LinkedHashSet<>();

		Enumeration<NetworkInterface> el = NetworkInterface.getNetworkInterfaces();
		while (el.hasMoreElements()) {
			byte[] mac = el.nextElement().getHardwareAddress();
			if (mac == null || mac.length == 0) {
				continue;
			}
			StringBuilder sb = new StringBuilder();
			for (byte b : mac) {
				// Masking with 0xff maps the signed byte to the range 0..255, so a byte of -1
				// prints as ff and not as a sign-extended value.
				sb.append(String.format("%02x", (b & 0xff)));
				sb.append("-");
			}
			// Removes the trailing dash; mac has at least one byte here, so a dash is always
			// present.
			sb.deleteCharAt(sb.length() - 1);

			rv.add(sb.toString());
		}
		return rv;
	}

	/**
	 * 获得本机的MAC地址
	 * */
	public static final String getMAC() throws IOException {
		// Passing null leaves the charset to the platform default when the command output is
		// decoded.
		return getMAC(null);
	}

	/**
	 * 获取MAC
	 * 
	 */
	public static final String getMAC(String charsetName) throws IOException {

		if (osName == null) {
			throw new IllegalStateException("无法取得操作系统名称");
		}

		// If trim gives null, the Windows branch below decodes the command output with the default
		// charset.
		charsetName = StringPlayer.Transformer.trim(charsetName, null);

		if (osName.startsWith("Windows")) {

			BufferedReader br = null;
			try {
				//windows下的命令，显示信息中包含有mac地址信息
				String command = "cmd.exe /c ipconfig /all";
				Process p = Runtime.getRuntime().exec(command);

				InputStream pin = p.getInputStream();
				Reader preader = charsetName == null ? new InputStreamReader(pin) : new InputStreamReader(pin, charsetName);

				br = new BufferedReader(preader);

				String line = null;
				while ((line = br.readLine()) != null) {
					//寻找标示字符串[physical address]
					if (line.indexOf("Physical Address") <= 0 && line.indexOf("物理地址") <= 0) {
						continue;
					}

					// Takes the text after the first colon. If the line has no colon, inx is -1
					// and the whole trimmed line is returned.
					int inx = line.indexOf(":");
					String mac = line.substring(inx + 1).trim();
					if (mac.length() > 0) {
						return mac;
					}
				}

				throw new IllegalStateException("无法从系统读取MAC地址");
			} finally {
				if (br != null) {
					try {
						br.close();
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}
		}

		BufferedReader br = null;
		try {
			// Any non-Windows name reaches this branch, and output is always decoded with the
			// default charset, whatever charsetName was given.
			Process process = Runtime.getRuntime().exec("ifconfig eth0");    //linux下的命令，一般取eth0作为本地主网卡
			br = new BufferedReader(new InputStreamReader(process.getInputStream()));
			String line = null;
			while ((line = br.readLine()) != null) {
				//寻找标示字符串[hwaddr]
				if (line.toLowerCase().indexOf("hwaddr") > 0) {
					int inx = line.toLowerCase().indexOf("hwaddr");
					String mac = line.substring(inx + "hwaddr".length()).trim();
					if (mac.length() > 0) {
						return mac;
					}
				}
			}

			throw new IllegalStateException("无法从系统读取MAC地址");
		} finally {
			try {
				if (br != null) {
					br.close();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * 获取 ip
	 * */
	public static final String getIP() throws UnknownHostException {
		// Resolves the local host name and returns its textual address; a failed lookup throws
		// UnknownHostException.
		return InetAddress.getLocalHost().getHostAddress();
	}

}
