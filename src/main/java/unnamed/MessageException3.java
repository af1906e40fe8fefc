/*
 * MessageException subclass that only passes its message string to the parent constructor.
 */
package unnamed;

public final class MessageException3 extends MessageException {
    public MessageException3(String str) {
        super(str);
    }
}
