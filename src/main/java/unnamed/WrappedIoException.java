/*
 * Unchecked carrier that lets an IOException cross code unable to declare checked exceptions;
 * getCause returns the wrapped exception.
 */
package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Wrapper class for {@link IOException}.
 */
public final class WrappedIoException extends UncheckedIOException {
    public WrappedIoException(IOException ex) {
        super(ex);
    }
}
