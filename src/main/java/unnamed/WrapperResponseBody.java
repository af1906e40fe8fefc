package unnamed;

/**
 * Adds no behaviour of its own. It passes the message to the superclass and adds the lt00 type.
 */
public final class WrapperResponseBody extends zr00 implements lt00 {

    public WrapperResponseBody(hs00 message) {
        super(message);
    }
}
