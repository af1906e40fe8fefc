package unnamed;

/**
 * Declares no members and only passes the message to zr00.
 */
public final class DelegatingWrapper extends zr00 implements lt00 {
    public DelegatingWrapper(hs00 message) {
        super(message);
    }
}
