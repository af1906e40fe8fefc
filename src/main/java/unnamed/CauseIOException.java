/*
 * Wraps an IllegalArgumentException as the cause of an IOException; getCause returns the stored
 * field, which stays null when the one-argument constructor is used.
 */
package unnamed;

import java.io.IOException;

public final class CauseIOException extends IOException {
    public IllegalArgumentException cause;

    public CauseIOException(String message, IllegalArgumentException cause) {
        super(message);
        this.cause = cause;
    }

    public CauseIOException(String message) {
        super(message);
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
