/*
 * A file stream that, on close, also closes the Closeable objects handed to its constructors. Each
 * closed slot is set to null, so a repeated close skips what was already closed.
 */
package org.dravilio.type.wrapper.io;

import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;

public class CloseAllFileInputStream extends AutoCloseFileInputStream {

    /**
     * Holds the caller's varargs array itself; close nulls its slots, and the getter returns that
     * same array.
     */
    private Closeable[] needCloseObject;
    public CloseAllFileInputStream(String name, Closeable... needCloseObject) throws FileNotFoundException {
        super(name);
        this.needCloseObject = needCloseObject;
    }

    public CloseAllFileInputStream(File file, Closeable... needCloseObject) throws FileNotFoundException {
        super(file);
        this.needCloseObject = needCloseObject;
    }

    public CloseAllFileInputStream(FileDescriptor fdObj, Closeable... needCloseObject) {
        super(fdObj);
        this.needCloseObject = needCloseObject;
    }

    @Override
    public void close() {
        // If this stream is listed, it is closed at its own position in the list; otherwise it is
        // closed before any listed object.
        boolean isIn = false;
        if (this.needCloseObject != null) {
            for (Closeable o:this.needCloseObject) {
                if (this == o) {
                    isIn = true;
                }
            }
        }
        if (isIn == false) {
            super.close();
        }
        if (this.needCloseObject != null) {
            for (int i=0;i<this.needCloseObject.length;++i) {
                Closeable o = this.needCloseObject[i];
                if (o != null) {
                    if (o == this) {
                        super.close();
                        this.needCloseObject[i] = null;
                    }
                    else {
                        // Exceptions from other objects are printed so the rest of the list still
                        // gets closed.
                        try {
                            o.close();
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                        this.needCloseObject[i] = null;
                    }
                }
            }
        }
    }

    public Closeable[] getNeedCloseObject() {
        return needCloseObject;
    }

    public void setNeedCloseObject(Closeable[] needCloseObject) {
        this.needCloseObject = needCloseObject;
    }


}
