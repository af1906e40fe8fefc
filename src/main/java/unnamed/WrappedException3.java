/*
 * Declares a checked exception built from either a message or a cause.
 */
package unnamed;

public final class WrappedException3 extends Exception {
    public WrappedException3(String message) {
        super(message);
    }

    public WrappedException3(Throwable cause) {
        super(cause);
    }
}
