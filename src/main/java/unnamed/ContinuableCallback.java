package unnamed;

/**
 * Adds no behaviour of its own; the message goes straight to the superclass.
 */
public final class ContinuableCallback extends BaseContinuation implements Stateful {
    public ContinuableCallback(hs00 message) {
        super(message);
    }
}
