/*
 * Input stream wrapper whose close also closes an array of extra Closeable objects. If the wrapped
 * stream is not in the array, it is closed first through the superclass. Each non-null entry is
 * then closed in array order, exceptions are printed, and the slot is set to null so a later close
 * skips it.
 */
package elreren.io.input.feature;

import java.io.Closeable;
import java.io.InputStream;

public class CloseAllInputStream extends AutoCloseInputStream {
	private Closeable[] needCloseObjects;

	public CloseAllInputStream(
			InputStream in,
			Closeable... needCloseObjects) {
		super(in);
		this.needCloseObjects = needCloseObjects;
	}

	@Override
	public void close() {
		boolean isIn = false;
		if (needCloseObjects != null) {
			for (Closeable o : needCloseObjects) {
				// If the wrapped stream is itself in the array, it is not closed up front; instead
				// it is closed via super.close when the loop reaches its slot.
				if (o != null && this.in.equals(o)) {
					isIn = true;
				}
			}
		}
		if (!isIn) {
			super.close();
		}
		if (needCloseObjects != null) {
			for (int i = 0; i < needCloseObjects.length; i++) {
				Closeable o = needCloseObjects[i];
				if (o != null) {
					if (o.equals(this.in)) {
						super.close();
						needCloseObjects[i] = null;
					} else {
						try {
							o.close();
						} catch (Exception e) {
							e.printStackTrace();
						}
						needCloseObjects[i] = null;
					}
				}
			}
		}
	}

	public Closeable[] getNeedCloseObjects() {
		return needCloseObjects;
	}

	public void setNeedCloseObjects(Closeable[] needCloseObjects) {
		this.needCloseObjects = needCloseObjects;
	}

}
