/*
 * PrivilegedAction that loads the named native library with System.loadLibrary and returns null;
 * load errors propagate to the caller.
 */
package unnamed;

import java.security.PrivilegedAction;

public final class LoadLibraryAction implements PrivilegedAction<Object> {
    public final String libName;

    public LoadLibraryAction(String libName) {
        this.libName = libName;
    }

    @Override
    public final Object run() {
        System.loadLibrary(libName);
        return null;
    }
}
