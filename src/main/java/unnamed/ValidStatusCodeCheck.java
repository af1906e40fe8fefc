package unnamed;

/**
 * Singleton check that accepts only the codes 0, 1 and 2.
 */
public final class ValidStatusCodeCheck implements IntVerifier {
    public static final ValidStatusCodeCheck INSTANCE = new ValidStatusCodeCheck();

    @Override
    public final boolean isInRange(int i) {
        // For example, -1 and 3 both return false.
        return i == 0 || i == 1 || i == 2;
    }
}
