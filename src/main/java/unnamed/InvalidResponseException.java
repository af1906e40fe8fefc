/*
 * IOException subclass that only passes its message to IOException.
 */
package unnamed;

import java.io.IOException;

public final class InvalidResponseException extends IOException {
    public InvalidResponseException(final String s) {
        super(s);
    }
}
