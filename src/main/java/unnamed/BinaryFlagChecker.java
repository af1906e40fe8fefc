/*
 * Stateless shared check that accepts an int only when it is exactly 0 or 1.
 */
package unnamed;

public final class BinaryFlagChecker
implements ks00 {
    public static final BinaryFlagChecker INSTANCE = new BinaryFlagChecker();

    @Override
    public final boolean isZeroOrOne(int value) {
        return value == 0 || value == 1;
    }
}
