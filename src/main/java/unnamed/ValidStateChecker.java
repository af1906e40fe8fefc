package unnamed;

public final class ValidStateChecker implements IntPredicate {
    public static final ValidStateChecker INSTANCE = new ValidStateChecker();

    @Override // unnamed.IntPredicate
    public final boolean isValidCode(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3;
    }
}
