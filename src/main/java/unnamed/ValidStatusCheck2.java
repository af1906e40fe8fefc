package unnamed;

public final class ValidStatusCheck2 implements IntPredicate {
    public static final ValidStatusCheck2 INSTANCE = new ValidStatusCheck2();

    @Override // unnamed.IntPredicate
    public final boolean isValidStatus(int i) {
        // Only 0, 1 and 2 pass; negatives and anything above 2 fail.
        if (i == 0 || i == 1 || i == 2) {
            return true;
        }
        return false;
    }
}
