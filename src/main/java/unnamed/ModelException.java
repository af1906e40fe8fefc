/*
 * Checked exception carrying a message and, optionally, an underlying cause.
 */
package unnamed;

public final class ModelException extends Exception {
    public ModelException(String message) {
        super(message);
    }

    public ModelException(String message, Throwable cause) {
        super(message, cause);
    }
}
