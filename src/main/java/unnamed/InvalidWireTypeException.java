/*
 * ProtocolException with a fixed message reporting a message tag whose wire type is invalid.
 */
package unnamed;

public final class InvalidWireTypeException extends ProtocolException {
    public InvalidWireTypeException() {
        super("Protocol message tag had invalid wire type.");
    }
}
