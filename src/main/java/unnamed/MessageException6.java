/*
 * An exception subtype of BaseMessageException built from a message alone.
 */
package unnamed;

public final class MessageException6 extends BaseMessageException {
    public MessageException6(String message) {
        super(message);
    }
}
