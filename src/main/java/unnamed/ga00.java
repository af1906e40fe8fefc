package unnamed;

/**
 * Passes message on to zr00 and adds no state of its own.
 */
public final class ga00 extends zr00 implements lt00 {
    public ga00(hs00 message) {
        super(message);
    }
}
