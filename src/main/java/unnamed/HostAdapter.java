package unnamed;

/**
 * Adds no behaviour of its own; everything comes from zr00 with the given message.
 */
public final class HostAdapter extends zr00 implements Stateful {
    public HostAdapter(hs00 message) {
        super(message);
    }
}
