/*
 * An IOException that carries only a message.
 */
package unnamed;

import java.io.IOException;

public final class ShellIoException extends IOException {
    public ShellIoException(String message) {
        super(message);
    }
}
