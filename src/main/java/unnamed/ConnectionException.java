/*
 * Checked IOException subtype carrying a message and, optionally, the underlying cause behind it.
 */
package unnamed;

import java.io.IOException;

public class ConnectionException extends IOException {
    public ConnectionException(String message) {
        super(message);
    }

    public ConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
