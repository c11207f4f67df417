/*
 * A Socket whose constructors pass straight through to Socket and whose finalize closes the socket
 * before running the inherited finalizer.
 */
package org.dravilio.type.wrapper.net;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketImpl;
import java.net.UnknownHostException;

public class AutoCloseSocket extends Socket implements Closeable {


    public AutoCloseSocket() {
        super();
    }


    public AutoCloseSocket(Proxy proxy) {
        super(proxy);
    }


    /**
     * Protected, so only subclasses can supply a custom SocketImpl.
     */
    protected AutoCloseSocket(SocketImpl impl) throws SocketException {
        super(impl);
    }


    public AutoCloseSocket(String host, int port) throws UnknownHostException,
            IOException {
        super(host, port);
    }

    public AutoCloseSocket(InetAddress address, int port) throws IOException {
        super(address, port);
    }

    public AutoCloseSocket(String host, int port, InetAddress localAddr,
            int localPort) throws IOException {
        super(host, port, localAddr, localPort);
    }

    public AutoCloseSocket(InetAddress address, int port,
            InetAddress localAddr, int localPort) throws IOException {
        super(address, port, localAddr, localPort);
    }


    /**
     * Closes a socket that was not explicitly closed when it is garbage-collected; if close
     * throws, the exception leaves finalize and super.finalize is skipped.
     */
    @Override
    protected void finalize() throws Throwable {
        close();
        super.finalize();
    }


}
