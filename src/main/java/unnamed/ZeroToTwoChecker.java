/*
 * Accepts only the integers 0, 1 and 2.
 */
package unnamed;

public final class ZeroToTwoChecker implements nb20 {
    public static final ZeroToTwoChecker INSTANCE = new ZeroToTwoChecker();

    @Override
    public final boolean zza(int value) {
        // For example, 1 gives true, while -1 and 3 give false.
        return value == 0 || value == 1 || value == 2;
    }
}
