/*
 * Checked IOException that carries a RuntimeException as its cause. getCause returns that field,
 * because the superclass is given only the message.
 */
package unnamed;

import java.io.IOException;

public final class WrappedIOException extends IOException {
    public final RuntimeException runtimeCause;

    public WrappedIOException(String message, RuntimeException cause) {
        super(message);
        this.runtimeCause = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.runtimeCause;
    }
}
