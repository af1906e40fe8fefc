package unnamed;

public final class PairFactory {
    // The first value is constructed but only the second one is returned.
    public static PairValue createPair(String first, String second) {
        new PairValue(first, true);
        return new PairValue(second, true);
    }
}
