/*
 * Accepts only the mode values 0, 1 and 2; every other int, negative included, is rejected.
 */
package unnamed;

public final class SupportedModeFilter implements IntCondition {
    public static final SupportedModeFilter INSTANCE = new SupportedModeFilter();

    @Override
    public final boolean test(int mode) {
        return mode == 0 || mode == 1 || mode == 2;
    }
}
