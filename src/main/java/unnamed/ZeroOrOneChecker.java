package unnamed;

public final class ZeroOrOneChecker implements IntPredicate {
    public static final ZeroOrOneChecker INSTANCE = new ZeroOrOneChecker();
    @Override
    public final boolean isKnownValue(int i) {
        // Only 0 and 1 pass; every other value, including negatives, is rejected.
        return i == 0 || i == 1;
    }
}
