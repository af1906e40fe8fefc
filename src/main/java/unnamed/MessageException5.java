/*
 * A MessageException subtype that only passes its message up.
 */
package unnamed;

public class MessageException5 extends MessageException {
    public MessageException5(String str) {
        super(str);
    }
}
