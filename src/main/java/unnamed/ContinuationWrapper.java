package unnamed;

/**
 * Adds no state of its own; the message goes straight to BaseContinuation.
 */
public final class ContinuationWrapper extends BaseContinuation implements Stateful {
    public ContinuationWrapper(hs00 message) {
        super(message);
    }
}
