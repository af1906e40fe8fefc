/*
 * RequestException subtype that carries only a message string.
 */
package unnamed;

public final class ErrorMessageException extends RequestException {
    public ErrorMessageException(String message) {
        super(message);
    }
}
