package unnamed;

/**
 * Adds no behaviour; it only marks a BaseContinuation as Stateful.
 */
public final class WrappedStub extends BaseContinuation implements Stateful {

    public WrappedStub(final hs00 m) {
        super(m);
    }

}
