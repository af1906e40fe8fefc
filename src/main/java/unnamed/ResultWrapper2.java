package unnamed;

public final class ResultWrapper2 extends BaseContinuation implements Stateful {
    public ResultWrapper2(hs00 source) {
        // Adds no behaviour; the source is handed to the base continuation.
        super(source);
    }
}
