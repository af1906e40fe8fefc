package unnamed;

/**
 * Adds nothing beyond BaseContinuation; the subclass only marks the type as Stateful.
 */
public final class WrappedZrHolder extends BaseContinuation implements Stateful {
    public WrappedZrHolder(hs00 hs) {
        super(hs);
    }
}
