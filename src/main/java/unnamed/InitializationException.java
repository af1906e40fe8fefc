/*
 * Unchecked exception that carries only a message string and no cause.
 */
package unnamed;

public final class InitializationException extends RuntimeException {
    public InitializationException(String message) {
        super(message);
    }
}
