/*
 * Extends FileInputStream so that close never throws and finalize closes the stream. When built
 * around another FileInputStream, it shares that stream's descriptor and forwards reads, skip,
 * available, mark/reset and getChannel to it until close clears the reference. After that, the
 * same calls go to the inherited implementation.
 */
package org.dravilio.type.wrapper.io;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class AutoCloseFileInputStream extends FileInputStream {

    /**
     * Throws NullPointerException for a null in, since getFD is called on it first.
     */
    public AutoCloseFileInputStream(FileInputStream in)
            throws IOException {
        super(in.getFD());
        this.in = in;
    }

    /**
     * Volatile so that close clearing it is seen by other threads; each method copies it to a
     * local before testing, so it cannot turn null between the check and the call.
     */
    protected volatile FileInputStream in = null;

    public AutoCloseFileInputStream(String name) throws FileNotFoundException {
        super(name);
    }


    public AutoCloseFileInputStream(File file) throws FileNotFoundException {
        super(file);
    }


    public AutoCloseFileInputStream(FileDescriptor fdObj) {
        super(fdObj);
    }


    /**
     * Closes the wrapped stream first, then the inherited one; IOExceptions from either are
     * printed, not thrown, so the second close still runs.
     */
    @Override
    public void close() {
        try {
            if (in != null) { 
                in.close();
                in = null;
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        try {
            super.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Releases the descriptor when the object is garbage-collected, through the same non-throwing
     * close.
     */
    @Override
    protected void finalize() throws IOException {
        close();
        super.finalize();
    }

    @Override
    public int read() throws IOException {
        // Same pattern for each override below: delegate to in while it is set, otherwise use the
        // inherited behaviour.
        FileInputStream in = this.in;
        if (in == null) {
            return super.read();
        }
        return in.read();
    }

    @Override
    public int read(byte[] b) throws IOException {
        FileInputStream in = this.in;
        if (in == null) {
            return super.read(b);
        }
        return in.read(b);
    }
    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        FileInputStream in = this.in;
        if (in == null) {
            return super.read(b, off, len);
        }
        return in.read(b, off, len);
    }


    @Override
    public long skip(long n) throws IOException {
        FileInputStream in = this.in;
        if (in == null) {
            return super.skip(n);
        }
        return in.skip(n);
    }


    @Override
    public int available() throws IOException {
        FileInputStream in = this.in;
        if (in == null) {
            return super.available();
        }
        return in.available();
    }


    @Override
    public synchronized void mark(int readlimit) {
        FileInputStream in = this.in;
        if (in == null) {
            super.mark(readlimit);
            return;
        }
        in.mark(readlimit);
    }
    @Override
    public synchronized void reset() throws IOException {
        FileInputStream in = this.in;
        if (in == null) {
            super.reset();
            return;
        }
        in.reset();
    }


    @Override
    public boolean markSupported() {
        FileInputStream in = this.in;
        if (in == null) {
            return super.markSupported();
        }
        return in.markSupported();
    }


    @Override
    public FileChannel getChannel() {
        FileInputStream in = this.in;
        if (in == null) {
            return super.getChannel();
        }
        return in.getChannel();
    }

}
