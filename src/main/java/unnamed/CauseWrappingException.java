/*
 * Checked exception holding a message and a public wrapped exception, which getCause returns in
 * place of the superclass cause.
 */
package unnamed;

public final class CauseWrappingException extends Exception {
    public final Exception cause;

    public CauseWrappingException(String message, Exception cause) {
        super(message);
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
