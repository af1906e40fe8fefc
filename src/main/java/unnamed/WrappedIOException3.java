/*
 * An IOException that carries a message and the underlying cause.
 */
package unnamed;

import java.io.IOException;

public final class WrappedIOException3 extends IOException {
    public WrappedIOException3(String message, Throwable cause) {
        super(message, cause);
    }
}
