/*
 * Passes its message string unchanged to MessageError and adds no state of its own.
 */
package unnamed;

public final class MessageException7 extends MessageError {
    public MessageException7(String str) {
        super(str);
    }
}
