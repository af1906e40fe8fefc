package unnamed;

public final class ZeroCheckPredicate implements IntPredicate {
    /**
     * A shared stateless instance. The test is true only for 0.
     */
    public static final ZeroCheckPredicate INSTANCE = new ZeroCheckPredicate();

    @Override
    public final boolean isZero(int i) {
        return i == 0;
    }
}
