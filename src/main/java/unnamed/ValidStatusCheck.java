package unnamed;

public final class ValidStatusCheck implements IntPredicate {
    public static final ValidStatusCheck INSTANCE = new ValidStatusCheck();

    @Override
    public final boolean accepts(int i) {
        return i == 0 || i == 1 || i == 2;
    }
}
