/*
 * IOException whose message and cause are both passed straight to the IOException constructor.
 */
package unnamed;

import java.io.IOException;

public final class WrappedIOException2 extends IOException {
    public WrappedIOException2(String message, Throwable cause) {
        super(message, cause);
    }
}
