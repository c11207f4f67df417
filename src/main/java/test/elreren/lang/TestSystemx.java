/*
 * Prints separator, operating system and directory values read from Systemx fields. Then it calls
 * three Systemx lookups for the network hardware address, MAC and IP.
 */
package test.elreren.lang;

import elreren.lang.Systemx;

import test.TestObject;

public class TestSystemx extends TestObject{
	public static void main(String[] args) {
		println("行分隔符",Systemx.LineSeparator);
		println("文件目录的分隔符",Systemx.FileSeparator);
		println("多重路径的分隔符",Systemx.PathSeparator);
		
		println("操作系统结构",Systemx.osArch);
		println("操作系统名称",Systemx.osName);
		println("操作系统版本",Systemx.osVersion);
		
		println("临时文件夹", Systemx.tmpDir);
		println("我的文档", Systemx.userHome);
		
		// Each lookup has its own try block, so a failure prints its stack trace and the next
		// lookup still runs.
		try {
			println("本机网络硬件地址",Systemx.getNetHardwareAddress());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			println("本机网卡地址",Systemx.getMAC());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			println("本机IP地址",Systemx.getIP());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
	}

}
