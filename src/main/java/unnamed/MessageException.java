/*
 * An AppException that carries only the message given to it.
 */
package unnamed;

public final class MessageException extends AppException {
    public MessageException(String message) {
        super(message);
    }
}
