/*
 * IOException whose message carries retryMs; the cause is required, so a null cause throws
 * NullPointerException at construction.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;

public final class RetryException extends IOException {
    public RetryException(long retryMs, Throwable cause) {
        super("Secure handshake temporarily unavailable; retry after " + retryMs + "", Objects.requireNonNull(cause));
    }
}
