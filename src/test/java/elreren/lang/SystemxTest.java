package elreren.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.InetAddress;

import org.junit.Test;

/** Separators, hardware addresses and the IP (getMAC reads the machine's ifconfig, so it is not tested). */
public class SystemxTest {

	@Test
	public void separatorsAddressesAndIp() throws Exception {
		assertEquals(File.separator, Systemx.FileSeparator);
		assertEquals(File.pathSeparator, Systemx.PathSeparator);
		assertEquals(System.lineSeparator(), Systemx.LineSeparator);
		for (String mac : Systemx.getNetHardwareAddress()) {
			assertTrue(mac, mac.matches("[0-9a-f]{2}(-[0-9a-f]{2})*"));
		}
		assertEquals(InetAddress.getLocalHost().getHostAddress(), Systemx.getIP());
	}
}
