package unnamed;

/**
 * Adds only the Stateful marker; all behaviour comes from BaseContinuation.
 */
public final class ContinuationWrapper2 extends BaseContinuation implements Stateful {
    public ContinuationWrapper2(hs00 generatedMessageLite) {
        super(generatedMessageLite);
    }
}
